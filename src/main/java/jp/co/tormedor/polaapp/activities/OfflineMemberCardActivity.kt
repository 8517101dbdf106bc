package jp.co.tormedor.polaapp.activities

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import app.ui.listeners.BaseDialogActivity
import app.databinding.BaseRelativeToolbarAltBinding
import app.consultation2.MemberCardFragment
import app.di.AppContainerProvider
import jp.co.tormedor.polaapp.R
import app.navigation.BarcodeState

class OfflineMemberCardActivity : BaseDialogActivity() {

    lateinit var dataBinding : BaseRelativeToolbarAltBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.base_relative_toolbar_alt)
        dataBinding.listener = this
        setSupportActionBar(dataBinding.toolbar)
        applyEdgeToEdge(dataBinding.root)
        val polaId = AppContainerProvider.from(this).container().encryptedConfigRepository().polaId
        // The state is wrapped in BarcodeState so it can travel in the fragment's argument
        // bundle.
        val cardHolder = BarcodeState(polaId)
        supportActionBar?.let {
            it.elevation = resources.getDimension(R.dimen.smallest_padding)
        }
        // The fragment already in fragmentContainer and the container swap share one transaction, so
        // they commit together.
        supportFragmentManager.beginTransaction().also {
            supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.also { fragment -> it.remove(fragment) }
            // replace removes whatever the container holds. The transaction is not added to the
            // back stack, so back cannot undo it.
            it.replace(R.id.container, MemberCardFragment().apply {
                arguments = bundleOf(
                        "InvalidAppState" to cardHolder,
                        "fromMainScreen" to true,
                )
            }, MemberCardFragment::class.java.simpleName)
        }.commit()
    }

}
