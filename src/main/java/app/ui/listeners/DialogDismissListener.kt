package app.ui.listeners

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog; [kind] 1 is the one the screens use.
 */
class DialogDismissListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
