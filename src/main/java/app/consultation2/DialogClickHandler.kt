/*
 * Dialog button listener chosen by caseIndex. Case 0 logs out through the MainActivity presenter,
 * then selects main tab 2. Case 1 clears the owner's pending route, then calls the activity's
 * logout. Any other index only calls logout. Logout steps are skipped when the host is not a
 * MainActivity.
 */
package app.consultation2

import android.content.DialogInterface
import jp.co.tormedor.polaapp.activities.MainActivity

class DialogClickHandler(
    val owner: WebContentFragment,
    val caseIndex: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseIndex) {
            0 -> {
                val activity = owner.activity
                if (activity is MainActivity) {
                    activity.presenter.logout()
                }
                // Runs even when the host is not a MainActivity.
                owner.selectMainTab(2)
            }
            1 -> {
                owner.presenter.pendingRoute = null
                val activity = owner.activity
                if (activity is MainActivity) {
                    activity.logout()
                }
            }
            else -> {
                val activity = owner.activity
                if (activity is MainActivity) {
                    activity.logout()
                }
            }
        }
    }
}
