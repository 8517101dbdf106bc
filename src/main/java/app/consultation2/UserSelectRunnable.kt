/*
 * Performs the user-select actions that UserSelectClickListener hands to its UserSelectFragment.
 * Social and support actions go through openUrl. Join and transfer log an event, set
 * registrationFlag, clear trackingEnabled on the presenter and then open a registration page in
 * the browser. Login sets trackingEnabled and starts the login request through the presenter's API
 * service.
 */
package app.consultation2

import app.analytics.AnalyticsLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.startup.LoginResultHandler
import app.startup.AuthUrlHandler
import com.appsflyer.AppsFlyerLib
import io.reactivex.rxkotlin.subscribeBy

class UserSelectRunnable(private val owner: UserSelectFragment, private val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> { // facebook
                owner.openUrl("https://www.facebook.com/brand.page")
            }
            1 -> { // Join
                // The event goes to both AppsFlyer and AnalyticsLogger under the same name.
                AppsFlyerLib.getInstance().logEvent(owner.requireContext().applicationContext, "new_registration_userselect", linkedMapOf())
                AnalyticsLogger.logEvent(owner, "new_registration_userselect", null)

                val presenter = owner.presenter
                // Join and transfer set the same two flags; they differ only in the event name and
                // the page that opens.
                presenter.registrationFlag = true
                presenter.trackingEnabled = false

                owner.openInBrowser("https://login.brand.example/register-member/input?transition_type=1")
            }
            2 -> { // Transfer
                AppsFlyerLib.getInstance().logEvent(owner.requireContext().applicationContext, "tfr_registration_userselect", linkedMapOf())
                AnalyticsLogger.logEvent(owner, "tfr_registration_userselect", null)

                val presenter = owner.presenter
                presenter.registrationFlag = true
                presenter.trackingEnabled = false

                owner.openInBrowser("https://login.brand.example/transfer-member/select/confirm?transition_type=4")
            }
            3 -> { // instagram
                owner.openUrl("https://www.instagram.com/brand_official")
            }
            4 -> { // Youtube
                owner.openUrl("https://www.youtube.com/channel/CHANNEL_ID")
            }
            5 -> { // Login
                AppsFlyerLib.getInstance().logEvent(owner.requireContext().applicationContext, "login_userselect", linkedMapOf())
                AnalyticsLogger.logEvent(owner, "login_userselect", null)

                val presenter = owner.presenter
                presenter.trackingEnabled = true

                // checkNotNull throws IllegalStateException if the repository has no apiService;
                // this happens after the login event is logged but before the request is built.
                val loginService = checkNotNull(presenter.appContainer.apiRepository().apiService)
                // The request runs on the io scheduler and delivers its result on the main thread.
                // LoginResultHandler kind 3 runs on subscribe, and AuthUrlHandler receives the
                // success value.
                val request = loginService.requestLogin()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(LoginResultHandler(presenter, 3)::invoke)
                        .doOnSuccess(AuthUrlHandler(presenter, false, 0)::invoke)
                // Errors go to LoginResultHandler kind 4. The subscription is added to the presenter's
                // disposables so it is disposed along with them.
                val observer = request.subscribeBy(onError = LoginResultHandler(presenter, 4))
                presenter.disposables.add(observer)
            }
            else -> { // Support program
                owner.openUrl("https://www.brand.example/support/program/")
            }
        }
    }
}
