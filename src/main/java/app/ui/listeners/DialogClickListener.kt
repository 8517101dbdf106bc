package app.ui.listeners

import android.content.DialogInterface
import jp.co.tormedor.polaapp.activities.MainActivity
import jp.co.tormedor.polaapp.activities.StartActivity

/**
 * The button of a request's error dialog: it makes the request again. Kind 2 loads the terms for
 * the main screen; any other kind checks the server again from the start screen.
 */
class DialogClickListener(private val activity: BaseDialogActivity, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            2 -> (activity as MainActivity).presenter.loadUserPolicy()
            else -> (activity as StartActivity).presenter.checkMaintenance()
        }
    }
}
