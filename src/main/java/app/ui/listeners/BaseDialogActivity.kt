/*
 * Gives its subclasses one way to show a blocking progress dialog and alert dialogs, and to set up
 * the toolbar and insets. The progress dialog lives in dialogLazy. Subclasses show it through
 * dialogLazy.value and hide it with dismissDialog. Every alert goes through showDialogRes or
 * showDialogText into the private showDialog, which leaves out the title or a button when its
 * resource id is zero.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.DialogInterface
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.callbacks.MultiCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The base of every screen: a progress dialog, message dialogs and the toolbar's settings.
 */
abstract class BaseDialogActivity : AppCompatActivity() {

    /** The progress dialog, made on first use; it can't be cancelled by the user. */
    val dialogLazy: Lazy<Dialog> = lazy {
        Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }
    }

    fun dismissDialog() {
        // Checking isInitialized first means a dismiss call made before any show does not build
        // the dialog only to close it.
        if (dialogLazy.isInitialized() && dialogLazy.value.isShowing) {
            dialogLazy.value.dismiss()
        }
    }

    /** Lays the screen out behind the system bars and pads [root] by them. */
    fun applyEdgeToEdge(root: View) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(root, MultiCallback(17))
    }

    fun setToolbarEnabled(enabled: Boolean) {
        supportActionBar?.setHomeButtonEnabled(enabled)
    }

    fun setHomeUpEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    fun toolbarActionBar(): ActionBar? = supportActionBar

    /** The toolbar's up arrow goes back. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item other than the up arrow goes to the default handling; the up arrow reports
        // itself handled by returning true.
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        @Suppress("DEPRECATION")
        onBackPressed()
        return true
    }

    /**
     * Glide requests made through this manager follow the activity's lifecycle.
     */
    fun requestManager(): RequestManager = Glide.with(this)

    /** A message with an OK button; 0 leaves the title out. */
    fun showMessage(titleRes: Int, messageRes: Int) {
        showDialogRes(titleRes, messageRes, android.R.string.ok, 0, null, null)
    }

    fun showMessageDialog(title: Int, message: Int, confirm: Int, cancel: Int, clickListener: DialogInterface.OnClickListener?) {
        showDialogRes(title, message, confirm, cancel, clickListener, null)
    }

    /** 0 for a title or a button leaves it out. */
    fun showDialogRes(
        titleRes: Int, messageRes: Int, positiveRes: Int, negativeRes: Int,
        positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?
    ) {
        // A zero title becomes a null string, which gives no title; the message id is always
        // resolved, so it must name a real resource.
        showDialog(
            if (titleRes != 0) getString(titleRes) else null, getString(messageRes),
            positiveRes, negativeRes, positiveListener, negativeListener
        )
    }

    fun showDialogText(
        title: String?, message: String?, positiveRes: Int, negativeRes: Int,
        positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?
    ) {
        showDialog(title, message, positiveRes, negativeRes, positiveListener, negativeListener)
    }

    private fun showDialog(
        title: String?, message: String?, positiveRes: Int, negativeRes: Int,
        positiveListener: DialogInterface.OnClickListener?, negativeListener: DialogInterface.OnClickListener?
    ) {
        // No dialog is built for an activity that is already finishing.
        if (isFinishing) return
        // The dialog is not cancellable, so back and outside taps leave it open and only a button
        // closes it; an AlertDialog button closes its dialog after calling its listener, even when
        // the listener is null.
        val builder = AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(false)
        // Example: showMessage(0, m) passes android.R.string.ok as the positive button and 0 as
        // the negative, so the dialog has one OK button and no title.
        if (positiveRes != 0) builder.setPositiveButton(positiveRes, positiveListener)
        if (negativeRes != 0) builder.setNegativeButton(negativeRes, negativeListener)
        builder.show()
    }
}
