package app.consultation2

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import jp.co.tormedor.polaapp.activities.MainActivity

/**
 * caseIndex picks the action: 0 logs out through the activity's presenter, then selects main tab
 * 2; 1 clears the pending route, then logs out; any other value only logs out.
 */
class DialogClickHandler(
    val owner: WebContentFragment,
    val caseIndex: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (caseIndex) {
            0 -> {
                val fragment = owner
                val activity = fragment.activity
                // Logout is skipped when the fragment is detached or hosted elsewhere, but tab
                // selection still runs.
                if (activity is MainActivity) {
                    activity.presenter.logout()
                }
                fragment.selectMainTab(2)
            }
            1 -> {
                val fragment = owner
                fragment.presenter.pendingRoute = null
                val activity = fragment.activity
                if (activity is MainActivity) {
                    activity.logout()
                }
            }
            else -> {
                val fragment: Fragment = owner
                val activity = fragment.activity
                if (activity is MainActivity) {
                    activity.logout()
                }
            }
        }
    }
}
