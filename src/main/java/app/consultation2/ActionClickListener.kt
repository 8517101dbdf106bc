/*
 * Handles one click for MemberCardFragment by branching on an integer kind fixed at construction,
 * delegating either to the fragment's start presenter or to activities launched through the
 * fragment.
 */
package app.consultation2

import android.content.Intent
import android.net.Uri
import android.view.View
import jp.co.tormedor.polaapp.activities.StartActivity

/**
 * kind 0 runs the maintenance check, 1 opens the store page, and any other kind depends on
 * fromMainScreenLazy.
 */
class ActionClickListener(
    private val owner: MemberCardFragment,
    private val kind: Int
): View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // startPresenter is nullable; when it is null the click has no effect.
                owner.startPresenter?.checkMaintenance()
            }
            1 -> {
                val appPackageName = owner.requireContext().getPackageName()
                try {
                    // The market: scheme targets an installed store app by package name; with no
                    // such app startActivity throws and the catch leaves the click without effect.
                    owner.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (e: android.content.ActivityNotFoundException) {
                    // No store app available; ignore
                }
            }
            else -> {
                // Any value other than true, including a null or absent argument, takes the
                // maintenance-check path.
                if (owner.fromMainScreenLazy.value != true) {
                    owner.startPresenter?.checkMaintenance()
                } else {
                    val ctx = owner.requireContext()
                    val i = Intent(ctx, StartActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK clears the existing task before
                    // StartActivity starts, relaunching the app as from the launcher.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    i.setAction(Intent.ACTION_MAIN)
                    i.addCategory(Intent.CATEGORY_LAUNCHER)
                    owner.startActivity(i)
                    owner.requireActivity().finish()
                }
            }
        }
    }
}
