/*
 * Handles the login presenter's request results. Kinds 0 and 3 show loading. Kind 1 takes an
 * AccessTokenInfo, writes its idToken, tokenExpire and polaId to the encrypted preferences, and
 * sets the AppsFlyer customer user id. It may then log a registration event, and finishes a
 * LoginActivity host with RESULT_OK. Kind 2 and any other kind log, hide the overlay and show the
 * mapped error.
 */
package app.startup

import android.app.Activity
import android.content.Intent
import app.di.AppContainerProvider
import app.logging.AppLogs
import com.appsflyer.AppsFlyerLib
import jp.co.tormedor.polaapp.activities.LoginActivity
import jp.co.tormedor.polaapp.models.AccessTokenInfo

/**
 * Callback for the login presenter's requests; [kind] selects whether it handles
 * a subscription start, the issued token or a failure.
 */
class LoginResultHandler(
    val presenter: LoginPresenter,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                presenter.view.showLoading()
            }
            1 -> {
                // Throws ClassCastException if kind 1 receives anything other than an
                // AccessTokenInfo.
                val token = result as AccessTokenInfo
                presenter.view.hideActivityOverlay()

                val repository = presenter.encryptedConfigRepository
                val idToken = token.idToken
                // Each write is skipped when preferences is null, but tracking and finishing the
                // activity still run.
                val preferences = repository.preferences
                if (preferences != null) {
                    val editor = preferences.edit()
                    editor.putString("idToken", idToken)
                    editor.apply()
                }

                val tokenExpire = token.tokenExpire
                val preferences2 = repository.preferences
                if (preferences2 != null) {
                    val editor = preferences2.edit()
                    editor.putLong("tokenExpire", tokenExpire)
                    editor.apply()
                }

                val polaId = token.polaId
                val preferences3 = repository.preferences
                if (preferences3 != null) {
                    val editor = preferences3.edit()
                    editor.putString("polaId", polaId.toString())
                    editor.apply()
                }

                AppsFlyerLib.getInstance().setCustomerUserId(polaId.toString())
                val view = presenter.view
                val viewPresenter = view.presenter
                // Both registrationFlag and trackingEnabled must be true. When eventValues is
                // null, the event is sent with an empty map.
                if (viewPresenter.registrationFlag && viewPresenter.trackingEnabled) {
                    if (AppContainerProvider.from(view.requireContext()).container().registrationInfo().eventValues == null) {
                        AppsFlyerLib.getInstance().logEvent(
                            view.requireContext().applicationContext,
                            "complete_registration_ppp", LinkedHashMap<String, Any>()
                        )
                    } else {
                        AppsFlyerLib.getInstance().logEvent(
                            view.requireContext().applicationContext,
                            "complete_registration_ppp",
                            AppContainerProvider.from(view.requireContext()).container().registrationInfo().eventValues
                        )
                    }
                }

                (view.activity as? LoginActivity)?.run {
                    // Runs only when the host is a LoginActivity. An empty Intent is returned with
                    // RESULT_OK before finishing.
                    setResult(Activity.RESULT_OK, Intent())
                    finish()
                }
            }
            2 -> {
                // The same handling as the else branch: the Throwable is mapped through
                // presenter.mapError and shown.
                val throwable = result as Throwable
                AppLogs.error()
                presenter.view.hideActivityOverlay()
                presenter.view.showError(presenter.mapError(throwable))
            }
            3 -> {
                presenter.view.showLoading()
            }
            else -> {
                val throwable = result as Throwable
                AppLogs.error()
                presenter.view.hideActivityOverlay()
                presenter.view.showError(presenter.mapError(throwable))
            }
        }
    }
}
