/*
 * Shows the UserPolicy extra as text and wires the button to TermsAcceptListener with the Version
 * extra. When NeedToAgree is true, the agree buttons are shown and no up arrow is offered.
 * Otherwise, up navigation is enabled.
 */
package jp.co.tormedor.polaapp.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.BaseButtonToolbarBinding
import jp.co.tormedor.polaapp.R
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.TermsAcceptListener

/**
 * 利用規約画面を表示するアクティビティです。
 */
class TermsOfServiceActivity : BaseDialogActivity() {

    private lateinit var binding: BaseButtonToolbarBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.aacl_base_button_toolbar)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        applyEdgeToEdge(binding.root)
        // A missing Version extra becomes 0 and is still passed to the listener.
        val version = intent.getIntExtra("Version", DEFAULT_VALUE)
        val userPolicy = intent.getStringExtra("UserPolicy")
        val needToAgree = intent.getBooleanExtra("NeedToAgree", false)
        // A null UserPolicy leaves the label empty.
        binding.label.text = userPolicy
        binding.button.setOnClickListener(TermsAcceptListener(this, version))
        if (needToAgree) {
            binding.agreeButtonGroup.visibility = View.VISIBLE
        } else {
            setHomeUpEnabled(true)
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
