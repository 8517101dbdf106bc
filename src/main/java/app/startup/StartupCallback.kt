/*
 * A no-argument callback for start-up outcomes, in which kind selects how payload is read: kinds 0
 * and 1 treat it as a Throwable, and any other kind treats it as SystemInfo. Kind 0 always shows
 * the generic error dialog. Kind 1 shows that dialog only when no idToken is stored, and otherwise
 * the BarcodeState error screen with the stored polaId. Other kinds show the maintenance title and
 * body. The error kinds return true and the maintenance kind returns false.
 */
package app.startup

import android.text.TextUtils
import app.navigation.BarcodeState
import app.navigation.TitledInfo
import app.ui.listeners.DialogClickListener
import jp.co.tormedor.polaapp.models.SystemInfo
import jp.co.tormedor.polaapp.R

class StartupCallback(
    val presenter: StartPresenter,
    val payload: Any,
    val kind: Int
) : () -> Boolean {

    override fun invoke(): Boolean {
        when (kind) {
            0 -> {
                val t = payload as Throwable
                presenter.view.showMessageDialog(
                    title = R.string.error_dialog_title,
                    message = R.string.error_dialog_message,
                    confirm = R.string.common_ok,
                    cancel = 0,
                    clickListener = DialogClickListener(presenter.view, 3)
                )
                return true
            }
            1 -> {
                val t = payload as Throwable
                return if (TextUtils.isEmpty(presenter.encryptedConfigRepository.idToken)) {
                    presenter.view.showMessageDialog(
                        title = R.string.error_dialog_title,
                        message = R.string.error_dialog_message,
                        confirm = R.string.common_ok,
                        cancel = 0,
                        clickListener = DialogClickListener(presenter.view, 3)
                    )
                    true
                } else {
                    presenter.view.showErrorScreen(BarcodeState(presenter.encryptedConfigRepository.polaId))
                    true
                }
            }
            else -> {
                val info = payload as SystemInfo
                // maintenanceInfo must be non-null here, because the !! throws
                // NullPointerException otherwise.
                presenter.view.showErrorScreen(TitledInfo(info.maintenanceInfo!!.title, info.maintenanceInfo!!.body))
                return false
            }
        }
    }
}
