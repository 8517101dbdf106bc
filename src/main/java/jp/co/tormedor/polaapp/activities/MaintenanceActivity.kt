/*
 * Shows the maintenance layout under a toolbar whose home indicator is the launcher icon instead
 * of the bar logo, with this activity bound as the layout's listener; no other behaviour is set up
 * here.
 */
package jp.co.tormedor.polaapp.activities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.ui.listeners.BaseDialogActivity
import app.databinding.BaseRelativeToolbarBinding
import jp.co.tormedor.polaapp.R

class MaintenanceActivity : BaseDialogActivity() {

    lateinit var dataBinding : BaseRelativeToolbarBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.base_relative_toolbar)
        dataBinding.listener = this
        setSupportActionBar(dataBinding.toolbar)
        applyEdgeToEdge(dataBinding.root)
        setToolbarEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.mipmap.ic_launcher)
    }

}
