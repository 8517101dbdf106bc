/*
 * Abstract fragment base whose helpers forward dialog, overlay, progress and toolbar requests to
 * the host activity, acting only when it is a BaseDialogActivity and doing nothing otherwise.
 * Companion methods take the fragment explicitly, and the instance methods pass this. Back presses
 * are offered to visible child fragments, and the progress indicator is hidden after each view is
 * created.
 */
package app.consultation2

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.listeners.BaseDialogActivity
import jp.co.tormedor.polaapp.R

abstract class BaseFragment : Fragment() {
    companion object {
        @JvmStatic
        fun showErrorDialog(fragment: BaseFragment) {
            val activity = fragment.activity
            if (activity is BaseDialogActivity) {
                activity.showDialogRes(0, R.string.error, R.string.ok, 0, null, null)
            }
        }

        @JvmStatic
        fun showDialog(fragment: BaseFragment, title: String, message: String,
                       listener: DialogInterface.OnClickListener?) {
            val activity = fragment.activity
            if (activity is BaseDialogActivity) {
                activity.showDialogText(title, message, R.string.ok, 0, listener, null)
            }
        }
    }

    fun showErrorDialog() = showErrorDialog(this)

    /**
     * A null message becomes an empty string before the companion showDialog is called.
     */
    fun showDialog(title: String, message: String?, listener: DialogInterface.OnClickListener?) =
        showDialog(this, title, message.orEmpty(), listener)

    fun hideActivityOverlay() {
        val activity = activity
        if (activity is BaseDialogActivity) {
            activity.dismissDialog()
        }
    }

    /**
     * Returns true at the first visible child BaseFragment that consumes the press, which recurses
     * into that child's own children. Hidden and non-BaseFragment children are skipped, and the
     * result is false if none consumes it.
     */
    open fun handleBackPress(): Boolean {
        val fm = childFragmentManager
        val fragments= fm.getFragments()

        for ( fragment in fragments) {
            if (fragment != null && fragment.isVisible) {
                if (fragment is BaseFragment) {
                    if (fragment.handleBackPress()) {
                        return true
                    }
                }
            }
        }

        return false
    }

    /**
     * The flag goes to setHomeUpEnabled on the host.
     */
    fun setProgressVisible(visible: Boolean) {
        val activity = activity
        if (activity is BaseDialogActivity) {
            activity.setHomeUpEnabled(visible)
        }
    }

    fun resetToolbar(iconResId: Int) {
        val activity = activity
        // toolbar is null when the host is not a BaseDialogActivity or has no action bar, and then
        // nothing changes.
        val toolbar = if (activity is BaseDialogActivity) activity.toolbarActionBar() else null
        if (toolbar != null) {
            toolbar.hide()
            toolbar.setDisplayShowTitleEnabled(false)
            toolbar.setDisplayHomeAsUpEnabled(true)
            toolbar.show()
        }
    }

    fun setToolbarTitle(titleResId: Int) {
        val activity = activity
        val toolbar = if (activity is BaseDialogActivity) activity.toolbarActionBar() else null
        if (toolbar != null) {
            // This is the reverse of resetToolbar: the title is shown and the up arrow is removed.
            toolbar.setDisplayShowTitleEnabled(true)
            toolbar.setDisplayHomeAsUpEnabled(false)
            toolbar.setTitle(titleResId)
        }
    }

    /**
     * Open so subclasses can replace it; the default calls setProgressVisible(false).
     */
    open fun hideProgress() {
        setProgressVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super<Fragment>.onViewCreated(view, savedInstanceState)
        // The check covers hideProgress overrides too, so they run only under a BaseDialogActivity
        // host.
        if (activity is BaseDialogActivity) {
            hideProgress()
        }
    }
}
