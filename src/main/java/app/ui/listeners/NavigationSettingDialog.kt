package app.ui.listeners

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Asks whether to go on to a setting: [detail] explains it, [okButtonText] runs [onPositive] and
 * [cancelButtonText] closes the dialog.
 */
fun Activity.showNavigationSettingDialog(okButtonText: Int, cancelButtonText: Int, onPositive: () -> Unit, detail: Int) {
    AlertDialog.Builder(this)
        .setMessage(detail)
        .setPositiveButton(okButtonText) { _, _ -> onPositive() }
        .setNegativeButton(cancelButtonText, null)
        .show()
}
