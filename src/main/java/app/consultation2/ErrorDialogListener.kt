/*
 * Handles a click on a consultation error dialog by finishing the hosting activity with a
 * RESULT_OK intent whose extra tells the caller what to do next. A ValidationException only
 * signals NEED_TO_LOGOUT, while a requested logout first wipes local tracking state through the
 * fragment's presenter and then signals NEED_POP_LOGIN.
 */
package app.consultation2

import android.app.Activity
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.widget.Toast
import app.analytics.AnalyticsLogger
import app.callbacks.MultiCallback
import app.error.AppError
import app.error.ValidationException
import jp.co.tormedor.polaapp.models.AnalyticsConstants
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import jp.co.tormedor.polaapp.R

/**
 * ValidationException takes precedence over logoutRequested; when neither holds, the click does
 * nothing here.
 */
class ErrorDialogListener(
    private val error: AppError,
    private val owner: ConsultationFragment,
    private val logoutRequested: Boolean
): android.content.DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (error is ValidationException) {
            val intent = Intent().apply {
                putExtra("NEED_TO_LOGOUT", true)
            }
            // The result is set before finish(), so the caller receives the extra when this
            // activity closes.
            owner.requireActivity().setResult(Activity.RESULT_OK, intent)
            owner.requireActivity().finish()
        } else if (logoutRequested) {
            // Clear the local session before returning to the login screen
            val presenter = owner.presenter
            // The SFMC request is handed to MultiCallback kind 26, then both tracking repositories
            // are cleared.
            SFMCSdk.requestSdk(MultiCallback(26))
            presenter.treasureDataRepository.clear()
            presenter.karteRepository.clear()
            val notificationManager = presenter.view.requireContext().getSystemService(NotificationManager::class.java)
            // cancelAll removes every notification this app has posted; a null manager skips it.
            notificationManager?.cancelAll()
            Toast.makeText(presenter.view.requireContext(), R.string.logout_message, Toast.LENGTH_SHORT).show()
            // The logout event is logged after the local data is cleared and the toast is shown.
            AnalyticsLogger.logEvent(presenter.view, AnalyticsConstants.EVENT_LOGOUT.value, null)
            val intent = Intent().apply {
                putExtra("NEED_POP_LOGIN", true)
            }
            owner.requireActivity().setResult(Activity.RESULT_OK, intent)
            owner.requireActivity().finish()
        }
    }
}
