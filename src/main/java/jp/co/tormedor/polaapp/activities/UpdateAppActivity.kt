/*
 * Shows a fixed layout under a toolbar titled with the app name, with edge-to-edge insets and up
 * navigation. It reads no extras and holds no state beyond its binding.
 */
package jp.co.tormedor.polaapp.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.databinding.BaseRelativeToolbarTwoBinding
import jp.co.tormedor.polaapp.R
import app.ui.listeners.BaseDialogActivity

class UpdateAppActivity : BaseDialogActivity() {

    private lateinit var binding: BaseRelativeToolbarTwoBinding

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.aacl_base_relative_toolbar_two)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)

        applyEdgeToEdge(binding.root)

        setHomeUpEnabled(true)
        supportActionBar?.setTitle(R.string.app_name)
    }
}
