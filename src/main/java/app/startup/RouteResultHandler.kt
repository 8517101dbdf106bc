/*
 * Handles both outcomes of the PIN request made in RoutePresenter.fetchSessionAndRoute. Kind 0 is
 * the error handler and receives a Throwable, and any other kind is the success handler and
 * receives a PinCodeInfo. Each path first hides the activity overlay. On a configuration or
 * validation error the stored idToken, polaId and PIN are blanked and the route is kept pending.
 * On success the PIN is stored, and the route is either opened directly or replayed through
 * routeTo.
 */
package app.startup

import app.consultation2.WebContentFragment
import app.error.AuthorizationException
import app.error.ConfigurationException
import app.error.ValidationException
import app.logging.AppLogs
import jp.co.tormedor.polaapp.models.PinCodeInfo
import jp.co.tormedor.polaapp.models.Route
import jp.co.tormedor.polaapp.models.RouteInfo

class RouteResultHandler(
    val presenter: RoutePresenter,
    val routeInfo: RouteInfo?,
    val loggedIn: Boolean,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                // The cast holds only while the kind 0 instance is wired as the error callback.
                val t = result as Throwable
                presenter.view.hideActivityOverlay()
                val appErr = presenter.mapError(t)
                // Only these two error types wipe the credentials, so the next routeTo call finds
                // no idToken and takes its login branch.
                if (appErr is ConfigurationException || appErr is ValidationException) {
                    // Reset the stored credentials before notifying
                    val cfg = presenter.encryptedConfigRepository
                    cfg.preferences?.let {
                        val editor = it.edit()
                        editor.putString("idToken", "")
                        editor.apply()
                    }
                    cfg.preferences?.let {
                        val editor = it.edit()
                        editor.putString("polaId", "")
                        editor.apply()
                    }
                    cfg.setPinCode("")
                    presenter.pendingRoute = routeInfo
                    presenter.view.handleError(appErr, false)
                } else if (appErr is AuthorizationException) {
                    // Authorization errors pass false, as the credential-reset case does, rather
                    // than the caller's loggedIn.
                    presenter.view.handleError(appErr, false)
                } else {
                    presenter.view.handleError(appErr, loggedIn)
                }
            }
            else -> {
                val pin = result as PinCodeInfo
                presenter.view.hideActivityOverlay()
                val cfg = presenter.encryptedConfigRepository
                cfg.setPinCode(pin.pinCode)
                presenter.pendingRoute = routeInfo
                // loggedIn is true only from routeTo's /app_members_card case, which routes
                // straight away with the stored polaId and idToken.
                if (loggedIn) {
                    if (routeInfo != null) {
                        presenter.view.handleRoute(
                            Route(routeInfo.nextScreenId, routeInfo.params, cfg.polaId, cfg.idToken)
                        )
                        presenter.pendingRoute = null
                    }
                } else {
                    AppLogs.configProvider.broadcastWarning()
                    val rInfo = presenter.pendingRoute
                    // An empty fetched PIN would bring routeTo back to the no-PIN fetch, again
                    // and again, so the route is then dropped.
                    if (rInfo != null && pin.pinCode.isNotEmpty()) {
                        // Re-enters routeTo with the saved route, which takes its PIN branch.
                        presenter.routeTo(rInfo)
                        presenter.pendingRoute = null
                    }
                }
            }
        }
    }
}
