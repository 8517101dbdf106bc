/*
 * Opens TermsOfServiceActivity with the policy taken from userPolicy, the version and a
 * NeedToAgree flag set to true, then finishes the start screen and returns false.
 */
package app.startup

import android.content.Intent
import jp.co.tormedor.polaapp.activities.TermsOfServiceActivity
import jp.co.tormedor.polaapp.models.UserPolicy

class TermsNavigation(
    val presenter: StartPresenter,
    val userPolicy: UserPolicy,
    val version: Int
) : () -> Boolean {

    override fun invoke(): Boolean {
        val policy = userPolicy.userPolicy
        // Boxed, so the version goes in as a Serializable extra
        val boxedVersion: Int? = version
        val intent = Intent(presenter.view, TermsOfServiceActivity::class.java)
        intent.putExtra("UserPolicy", policy)
        intent.putExtra("Version", boxedVersion)
        intent.putExtra("NeedToAgree", true)
        presenter.view.startActivity(intent)
        // Finishing after starting the terms screen keeps the start screen off the back stack.
        presenter.view.finish()
        return false
    }
}
