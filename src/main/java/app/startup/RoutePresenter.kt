/*
 * Chooses how a RouteInfo is opened, based on the stored idToken and pinCode. routeTo either
 * routes at once through view.handleRoute, parks the route in pendingRoute and selects tab 2, or
 * calls fetchSessionAndRoute. That method requests a PIN and hands the outcome to two
 * RouteResultHandler instances on the main thread, and those handlers may clear pendingRoute or
 * call routeTo again.
 */
package app.startup

import android.text.TextUtils
import app.consultation2.WebContentFragment
import app.consultation2.WindowActionHandler
import app.keymanager.KeyTypeManager
import app.logging.AppLogs
import app.network.mapping.ResponseMapper
import app.repository.ApiRepository
import app.repository.EncryptedConfigRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import jp.co.tormedor.polaapp.models.Route
import jp.co.tormedor.polaapp.models.RouteInfo

class RoutePresenter(
    view: WebContentFragment,
    val encryptedConfigRepository: EncryptedConfigRepository,
    val apiRepository: ApiRepository
) : KeyTypeManager<WebContentFragment>(view) {

    var pendingRoute: RouteInfo? = null

    /**
     * loggedIn true makes the success handler route directly, while false makes it replay
     * pendingRoute through routeTo.
     */
    fun fetchSessionAndRoute(routeInfo: RouteInfo?, loggedIn: Boolean) {
        val d = apiRepository.getPinCode(encryptedConfigRepository.idToken)
            .map(ResponseMapper)
            .doOnSubscribe(CallbackAdapter(3, WindowActionHandler(3, this)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                RouteResultHandler(this, routeInfo, loggedIn, 0),
                RouteResultHandler(this, routeInfo, loggedIn, 1)
            )
        disposables.add(d)
    }

    fun routeTo(routeInfo: RouteInfo) {
        AppLogs.configProvider.broadcastWarning()
        val cfg = encryptedConfigRepository
        // Example: with idToken set and pinCode empty, any screen leads to a PIN fetch with
        // loggedIn false.
        if (TextUtils.isEmpty(cfg.idToken)) {
            // Not logged in
            if (routeInfo.loginRequired) {
                pendingRoute = routeInfo
                view.selectMainTab(2)
            } else {
                view.handleRoute(Route(routeInfo.nextScreenId, routeInfo.params, cfg.polaId, cfg.idToken))
            }
        } else if (!TextUtils.isEmpty(cfg.pinCode)) {
            // Already logged in with PIN
            if (routeInfo.nextScreenId == "/app_members_card") {
                pendingRoute = routeInfo
                fetchSessionAndRoute(routeInfo, true)
            } else {
                view.handleRoute(Route(routeInfo.nextScreenId, routeInfo.params, cfg.polaId, cfg.idToken))
            }
        } else {
            // Logged in but no PIN
            pendingRoute = routeInfo
            fetchSessionAndRoute(routeInfo, false)
        }
    }
}
