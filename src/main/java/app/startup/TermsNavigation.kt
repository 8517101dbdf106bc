package app.startup

import android.content.Intent
import jp.co.tormedor.polaapp.activities.StartActivity
import jp.co.tormedor.polaapp.activities.TermsOfServiceActivity
import jp.co.tormedor.polaapp.models.UserPolicy

class TermsNavigation(
    val presenter: StartPresenter,
    val userPolicy: UserPolicy,
    val version: Int
) : () -> Boolean {

    /**
     * Always returns false. finish() takes the start screen off the back stack, so leaving the
     * terms screen does not return to it.
     */
    override fun invoke(): Boolean {
        val view = presenter.keyClass as StartActivity
        val policy = userPolicy.userPolicy
        // Boxed, so the version goes in as a Serializable extra
        val boxedVersion: Int? = version
        val intent = Intent(view, TermsOfServiceActivity::class.java)
        intent.putExtra("UserPolicy", policy)
        intent.putExtra("Version", boxedVersion)
        intent.putExtra("NeedToAgree", true)
        view.startActivity(intent)
        view.finish()
        return false
    }
}
