/*
 * Routes the outcomes of MainPresenter's Rx requests to the screen and to the repositories, with
 * the kind fixed at construction choosing the branch. MainPresenter builds one instance per role.
 * Kinds 1, 6 and any unlisted kind show the loading indicator. Kind 2 opens the terms screen from
 * a UserPolicy, 3 shows an error dialog, 4 and 5 clear or set the member's name and customer id,
 * and 0 and 7 handle request errors. Each branch works only through the presenter's view and its
 * public repositories.
 */
package app.startup

import android.content.Intent
import app.ui.listeners.DialogClickListener
import app.error.AuthorizationException
import app.error.ConfigurationException
import app.error.ValidationException
import app.logging.AppLogs
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import jp.co.tormedor.polaapp.activities.TermsOfServiceActivity
import jp.co.tormedor.polaapp.models.UserInfo
import jp.co.tormedor.polaapp.models.UserPolicy
import java.io.Serializable
import jp.co.tormedor.polaapp.R

/**
 * Callbacks of the requests made by [MainPresenter]; [kind] selects which one runs.
 */
class FlowCallback(
    val presenter: MainPresenter,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * result's type depends on kind: kinds 0 and 7 expect a Throwable, 2 a UserPolicy and 5 a
     * UserInfo, while the others ignore it. A value of the wrong type throws ClassCastException.
     */
    override fun invoke(result: Any?) {
        // Each branch casts result only where it uses it, so kinds 1, 3, 4, 6 and the else branch
        // accept null.
        when (kind) {
            0 -> {
                val error = result as Throwable
                AppLogs.record()
                presenter.view.hideLoading()
                // The branch below depends on the class of the error returned by mapError, not on
                // the class of the raw throwable.
                val mapped = presenter.mapError(error)
                val isConfiguration = mapped is ConfigurationException
                // Configuration and validation errors mean the stored credentials are cleared
                // before the error is shown. Every other mapped error is only shown. Both paths
                // pass false as the second flag, where kind 7 passes true.
                if (!isConfiguration && mapped !is ValidationException) {
                    if (mapped is AuthorizationException) {
                        presenter.view.showError(mapped, false)
                    } else {
                        presenter.view.showError(mapped, false)
                    }
                } else {
                    // The stored credentials are no longer valid, so they are cleared first.
                    val config = presenter.encryptedConfigRepository
                    val idTokenPreferences = config.preferences
                    if (idTokenPreferences != null) {
                        val editor = idTokenPreferences.edit()
                        // An empty string is stored rather than the key being removed. apply
                        // updates the in-memory preferences at once and writes to disk in the
                        // background.
                        editor.putString("idToken", "")
                        editor.apply()
                    }
                    val polaIdPreferences = config.preferences
                    if (polaIdPreferences != null) {
                        val editor = polaIdPreferences.edit()
                        editor.putString("polaId", "")
                        editor.apply()
                    }
                    // The pin code is blanked as well. PushRegistrationListener reads it as the
                    // push contact key, and PinCodeCallback stores it for the members card.
                    config.setPinCode("")
                    presenter.view.showError(mapped, false)
                }
            }
            1 -> {
                presenter.view.showLoading()
            }
            2 -> {
                // Kind 2 runs as a doOnSuccess side effect of loadUserPolicy, so it sees the
                // policy before subscribeBy completes.
                val info = result as UserPolicy
                presenter.view.hideLoading()
                val userPolicy = info.userPolicy
                val intent = Intent(presenter.view, TermsOfServiceActivity::class.java)
                intent.putExtra("UserPolicy", userPolicy)
                // The null is cast to Serializable so that the putExtra overload taking a
                // Serializable is chosen. An uncast null would be ambiguous between the overloads.
                // Together with NeedToAgree false, the terms are opened for reading only.
                intent.putExtra("Version", null as Serializable?)
                intent.putExtra("NeedToAgree", false)
                presenter.view.startActivity(intent)
            }
            // Kind 3 is the error path of loadUserPolicy. It logs, hides loading and shows a
            // dialog whose clicks go to DialogClickListener kind 2 on the activity.
            3 -> {
                AppLogs.record()
                presenter.view.hideLoading()
                presenter.view.showDialogRes(
                    R.string.error_dialog_title,
                    R.string.error_dialog_message,
                    R.string.common_ok,
                    R.string.common_cancel,
                    DialogClickListener(presenter.view, 2),
                    null
                )
            }
            // Kind 4 is invoked directly by requestUserInfo when there is no id token. It empties
            // the user name and customer id so that neither repository keeps the previous member.
            4 -> {
                presenter.karteRepository.setUserName("")
                presenter.treasureDataRepository.setCustomerId("")
            }
            5 -> {
                val info = result as UserInfo
                // Push setup is requested here. PushRegistrationListener later reads the pin code
                // as the contact key, so it relies on a pin code stored earlier.
                SFMCSdk.requestSdk(PushRegistrationListener(presenter))
                // The name is customerSei followed by customerMei with no separator. For example,
                // "A" and "B" give "AB".
                val memberName = StringBuilder()
                memberName.append(info.customerSei)
                memberName.append(info.customerMei)
                presenter.karteRepository.setUserName(memberName.toString())
                presenter.encryptedConfigRepository.setMemberName(memberName.toString())
                presenter.treasureDataRepository.setCustomerId(info.customerCode)
            }
            6 -> {
                presenter.view.showLoading()
            }
            // Kind 7 is the error path of the pin code and questionnaire requests. It repeats kind
            // 0 step for step, except that it passes true as showError's second argument.
            7 -> {
                val error = result as Throwable
                AppLogs.record()
                presenter.view.hideLoading()
                val mapped = presenter.mapError(error)
                val isConfiguration = mapped is ConfigurationException
                if (!isConfiguration && mapped !is ValidationException) {
                    if (mapped is AuthorizationException) {
                        presenter.view.showError(mapped, true)
                    } else {
                        presenter.view.showError(mapped, true)
                    }
                } else {
                    // The stored credentials are no longer valid, so they are cleared first.
                    val config = presenter.encryptedConfigRepository
                    val idTokenPreferences = config.preferences
                    if (idTokenPreferences != null) {
                        val editor = idTokenPreferences.edit()
                        editor.putString("idToken", "")
                        editor.apply()
                    }
                    val polaIdPreferences = config.preferences
                    if (polaIdPreferences != null) {
                        val editor = polaIdPreferences.edit()
                        editor.putString("polaId", "")
                        editor.apply()
                    }
                    config.setPinCode("")
                    presenter.view.showError(mapped, true)
                }
            }
            else -> {
                // Any kind above 7 falls through to showing the loading indicator.
                presenter.view.showLoading()
            }
        }
    }
}
