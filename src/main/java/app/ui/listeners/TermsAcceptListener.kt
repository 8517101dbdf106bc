/*
 * Accepting the terms stores the version under "TermsVersion" in the config preferences, then
 * opens MainActivity and finishes the terms screen so Back does not return to it.
 */
package app.ui.listeners

import android.content.Intent
import android.view.View
import app.di.AppContainerProvider
import jp.co.tormedor.polaapp.activities.MainActivity
import jp.co.tormedor.polaapp.activities.TermsOfServiceActivity

class TermsAcceptListener(val activity: TermsOfServiceActivity, val version: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        val editor = AppContainerProvider.from(activity).container().configRepository().preferences.edit()
        editor.putInt("TermsVersion", version)
        editor.apply()
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
