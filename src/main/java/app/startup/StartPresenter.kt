/*
 * Runs the start screen's readiness gate and its maintenance check. runWhenReady runs an action at
 * once when ready is true, and otherwise stores it in pendingAction. checkMaintenance fetches
 * system info, maps it with ResponseMapper, switches to the main thread and wires StartCallback
 * instances for subscribe, success and error.
 */
package app.startup

import app.keymanager.KeyTypeManager
import app.links.AnimStartAction
import app.network.mapping.ResponseMapper
import app.repository.ApiRepository
import app.repository.ConfigRepository
import app.repository.EncryptedConfigRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import jp.co.tormedor.polaapp.activities.StartActivity

class StartPresenter(
    view: StartActivity,
    val apiRepository: ApiRepository,
    val configRepository: ConfigRepository,
    val encryptedConfigRepository: EncryptedConfigRepository
) : KeyTypeManager<StartActivity>(view) {

    var finished = false

    var ready = false

    /** A start action waits in [pendingAction] for the logo to finish. */
    var pending = false

    /**
     * Starts as AnimStartAction(14) and is replaced by runWhenReady whenever ready is false, so a
     * later call overwrites an earlier pending action.
     */
    var pendingAction: () -> Any? = AnimStartAction(14)

    // Runs the action now if ready, otherwise keeps it for later
    fun runWhenReady(action: () -> Any?) {
        if (ready) {
            action.invoke()
        } else {
            pendingAction = action
        }
    }

    fun checkMaintenance() {
        val service = checkNotNull(apiRepository.apiService)
        val d = service.fetchSystemInfo()
            .map(ResponseMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(CallbackAdapter(1, StartCallback(this, 0)))
            .doOnSuccess(CallbackAdapter(2, StartCallback(this, 3)))
            .subscribeBy(
                onError = StartCallback(this, 4)
            )
        disposables.add(d)
    }
}
