/*
 * Drives MainActivity's navigation choices, the requests for the member's data, logout and the
 * terms-of-service screen. Most requests follow one chain: an ApiRepository call, then
 * map(ResponseMapper), an optional doOnSubscribe that shows loading, observeOn the main thread,
 * and subscribeBy with FlowCallback, PinCodeCallback or AuthUrlHandler instances picked by kind.
 * Each subscription is added to the inherited disposables. Login state is judged each time by
 * whether encryptedConfigRepository's id token is empty.
 */
package app.startup

import android.app.NotificationManager
import android.text.TextUtils
import android.widget.Toast
import app.analytics.AnalyticsLogger
import app.callbacks.ConsumerAdapter
import app.callbacks.MultiCallback
import app.keymanager.KeyTypeManager
import app.network.mapping.ResponseMapper
import app.repository.ApiRepository
import app.repository.ConsultationQuestionsData
import app.repository.ConsultationStepsData
import app.repository.EncryptedConfigRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.rxkotlin.subscribeBy
import jp.co.tormedor.polaapp.activities.MainActivity
import jp.co.tormedor.polaapp.models.AnalyticsConstants
import jp.co.tormedor.polaapp.R

/**
 * view goes straight to KeyTypeManager and is read back as view below. The repositories are public
 * because the callbacks reach them through the presenter.
 */
class MainPresenter(
    view: MainActivity,
    val apiRepository: ApiRepository,
    val treasureDataRepository: ConsultationStepsData,
    val karteRepository: ConsultationQuestionsData,
    val encryptedConfigRepository: EncryptedConfigRepository
) : KeyTypeManager<MainActivity>(view) {
    var navigated: Boolean = false
    var loading: Boolean = false
    var ready: Boolean = false

    /** The tab on screen was picked again: it opens anew. */
    var reselected: Boolean = false

    /**
     * Info and home open directly. The members card and the member page need an id token; without
     * one, login is opened with request code 6 for the card and 4 for the page.
     */
    fun onMenuItemClick(itemId: Int) {
        if ((itemId == R.id.navigation_info || itemId == R.id.navigation_home)) {
            view.openMenuItem(itemId, null, null)
        } else if (itemId == R.id.navigation_members_card) {
            if (TextUtils.isEmpty(encryptedConfigRepository.getIdToken())) {
                view.openLoginForResult(6)
            } else {
                val idToken = encryptedConfigRepository.getIdToken()
                // The members card needs a pin code, so it is fetched first. PinCodeCallback kind
                // 0 stores it and opens the item, receiving itemId as its code.
                val subscribed = apiRepository.getPinCode(idToken).map(ResponseMapper)
                // doOnSubscribe shows the loading indicator when the subscription starts, before
                // any response arrives.
                val withLoading = subscribed.doOnSubscribe(ConsumerAdapter(27, FlowCallback(this, 6)))
                val observed = withLoading.observeOn(AndroidSchedulers.mainThread())
                val request = observed.subscribeBy(
                    onError = FlowCallback(this, 7),
                    onSuccess = PinCodeCallback(this, itemId, 0)
                )
                // Keeping the subscription in disposables means that clearing them stops its
                // callbacks from running.
                disposables.add(request)
            }
        } else if (itemId == R.id.navigation_member_page) {
            if (TextUtils.isEmpty(encryptedConfigRepository.getIdToken())) {
                view.openLoginForResult(4)
            } else {
                view.openMemberPage()
            }
        }
    }

    /**
     * Names the member to the analytics from their user info (FlowCallback 5), or, without an id
     * token, forgets them there (kind 4). Errors go to kind 0.
     */
    fun requestUserInfo() {
        if (TextUtils.isEmpty(encryptedConfigRepository.getIdToken())) {
            FlowCallback(this, 4).invoke(null)
        } else {
            val subscribed = apiRepository.getUserInfo(encryptedConfigRepository.getIdToken()).map(ResponseMapper)
            val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
            val request = observed.subscribeBy(onError = FlowCallback(this, 0), onSuccess = FlowCallback(this, 5))
            disposables.add(request)
        }
    }

    /**
     * The member's earlier answers, with the loading shown (FlowCallback 6); then the consultation,
     * whose introduction [skip] leaves out (AuthUrlHandler 1). Errors go to kind 7.
     */
    fun requestPreConsultation(skip: Boolean) {
        // There is no id-token check here, so the request is sent with whatever getIdToken
        // returns.
        val subscribed = apiRepository.getQuestionnaire(encryptedConfigRepository.getIdToken()).map(ResponseMapper)
        val withLoading = subscribed.doOnSubscribe(ConsumerAdapter(27, FlowCallback(this, 6)))
        val observed = withLoading.observeOn(AndroidSchedulers.mainThread())
        val request = observed.subscribeBy(onError = FlowCallback(this, 7), onSuccess = AuthUrlHandler(this, skip, 1))
        disposables.add(request)
    }

    /**
     * Clears both repositories, cancels notifications, shows a toast and logs the event. The
     * Firebase token lookup completes into MultiCallback 28.
     */
    fun logout() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(MultiCallback(28))
        treasureDataRepository.clear()
        karteRepository.clear()
        // getSystemService may return null, hence the safe call. cancelAll removes only this app's
        // notifications.
        view.getSystemService(NotificationManager::class.java)?.cancelAll()
        Toast.makeText(
            view.applicationContext,
            R.string.logout_message,
            Toast.LENGTH_SHORT
        ).show()
        AnalyticsLogger.logEvent(view, AnalyticsConstants.EVENT_LOGOUT.value, null)
    }

    /**
     * Loading and the policy are handled as doOnSubscribe and doOnSuccess side effects, so
     * subscribeBy gets only an error handler.
     */
    fun loadUserPolicy() {
        // A null apiService throws IllegalStateException on the caller's thread before any request
        // starts.
        val api = apiRepository.apiService
            ?: throw IllegalStateException("Required value was null.")
        val subscribed = api.getUserPolicy().map(ResponseMapper)
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        val withLoading = observed.doOnSubscribe(ConsumerAdapter(25, FlowCallback(this, 1)))
        val withPolicy = withLoading.doOnSuccess(ConsumerAdapter(26, FlowCallback(this, 2)))
        val request = withPolicy.subscribeBy(onError = FlowCallback(this, 3))
        disposables.add(request)
    }
}
