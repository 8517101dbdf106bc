/*
 * Handles the outcomes of StartPresenter's startup requests, with kind choosing the branch. The
 * SystemInfo branch decides where startup goes: a maintenance notice, MainNavigation kind 0 or 1,
 * or a further terms-of-service request. Each final outcome sets owner.pending and passes its
 * action to runWhenReady rather than acting at once.
 */
package app.startup

import app.callbacks.ConsumerAdapter
import app.logging.AppLogs
import app.network.mapping.ResponseMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import jp.co.tormedor.polaapp.models.SystemInfo

/**
 * Callbacks of the requests made by [StartPresenter]; [kind] selects which one runs.
 */
class StartCallback(val owner: StartPresenter, val kind: Int) : Function1<Any?, Unit> {
    /**
     * Kinds 0 and 1 show loading. Kind 2 and unlisted kinds handle errors, using StartupCallback
     * codes 0 and 1. Kind 3 handles SystemInfo.
     */
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                owner.view.showLoading()
            }
            1 -> {
                owner.view.showLoading()
            }
            2 -> {
                val it = result as Throwable
                AppLogs.record()
                owner.view.hideLoading()
                owner.pending = true
                owner.runWhenReady(StartupCallback(owner, it, 0))
            }
            3 -> {
                val it = result as SystemInfo
                owner.view.hideLoading()
                // The checks run in order, so maintenance info overrides everything else. For
                // example, version 70 without maintenance info goes to MainNavigation 0 without
                // the terms version being read.
                if (it.maintenanceInfo != null) {
                    owner.pending = true
                    owner.runWhenReady(StartupCallback(owner, it, 2))
                } else if (68 < it.version) {
                    owner.pending = true
                    owner.runWhenReady(MainNavigation(owner, 0))
                } else if (owner.configRepository.preferences.getInt("TermsVersion", 0) < it.userPolicyVersion) {
                    // Newer terms of service: load them so that they can be agreed to.
                    val userPolicyVersion = it.userPolicyVersion
                    // With no TermsVersion stored, the default of 0 means any positive
                    // userPolicyVersion reaches this request.
                    val api = owner.apiRepository.apiService
                        ?: throw IllegalStateException("Required value was null.")
                    val subscribed = api.getUserPolicy().map(ResponseMapper)
                    val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
                    // This request reuses StartCallback 1 for loading and 2 for errors. Its
                    // success goes through CallbackAdapter 0 to PinCodeCallback kind 1, which
                    // receives the policy version as code.
                    val withLoading = observed.doOnSubscribe(ConsumerAdapter(29, StartCallback(owner, 1)))
                    val withPolicy = withLoading.doOnSuccess(
                        CallbackAdapter(0, PinCodeCallback(owner, userPolicyVersion, 1))
                    )
                    val request = withPolicy.subscribeBy(onError = StartCallback(owner, 2))
                    owner.disposables.add(request)
                } else {
                    owner.pending = true
                    owner.runWhenReady(MainNavigation(owner, 1))
                }
            }
            else -> {
                val it = result as Throwable
                AppLogs.record()
                owner.view.hideLoading()
                owner.pending = true
                owner.runWhenReady(StartupCallback(owner, it, 1))
            }
        }
    }
}
