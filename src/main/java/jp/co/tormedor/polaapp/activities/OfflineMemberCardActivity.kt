package jp.co.tormedor.polaapp.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.ui.listeners.BaseDialogActivity
import app.databinding.BaseRelativeToolbarAltBinding
import app.consultation2.MemberCardFragment
import jp.co.tormedor.polaapp.R
import state.AppStateHolder

class OfflineMemberCardActivity : BaseDialogActivity() {

    lateinit var dataBinding : BaseRelativeToolbarAltBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.base_relative_toolbar_alt)
        dataBinding.listener = this
        setSupportActionBar(dataBinding.toolbar)
        applyEdgeToEdge(dataBinding.rootView)
        val appState = com.bumptech.glide.c_2.j(this).a().c().c()
        // The state is wrapped in AppStateHolder so it can travel in the fragment's argument
        // bundle.
        val cardHolder = AppStateHolder(appState)
        supportActionBar?.let {
            it.elevation = resources.getDimension(R.dimen.smallest_padding)
        }
        // The fragment already in bottomArea and the placeholder swap share one transaction, so
        // they commit together.
        supportFragmentManager.beginTransaction().also {
            supportFragmentManager.findFragmentById(R.id.bottomArea)?.also { fragment -> it.h(fragment) }
            // replace removes whatever the placeholder holds. The transaction is not added to the
            // back stack, so back cannot undo it.
            it.replace(R.id.placeholder, MemberCardFragment().apply {
                arguments = bundleOf(
                        "InvalidAppState" to cardHolder,
                        "fromMainScreen" to true,
                )
            }, MemberCardFragment::class.java.simpleName)
        }.commit()
    }

}
