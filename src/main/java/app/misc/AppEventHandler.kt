/*
 * One class acts as several unrelated callbacks, with kind and the runtime type of target choosing
 * the role. Each override casts target to the type its role needs, so a handler built for one role
 * throws ClassCastException if it is invoked in another. As a Retrofit callback it forwards
 * results either to a completable future (kind 6) or to a suspended coroutine. As a menu hover
 * listener it schedules and cancels delayed tasks on a CascadingMenuPopup's handler, and as a
 * Provider it builds an EventStoreDatabase. The secondary constructors fix kind at 1, 3 or 4.
 */
package app.misc

import android.content.Context
import android.os.SystemClock
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.MenuItemHoverListener
import app.callbacks.MenuModeCallback
import app.common.MenuHoverTask
import app.inject.InstanceHolder
import io.karte.android.KarteLog
import app.network.adapter.DateSpinnerListener
import app.persistence.EventStoreDatabase
import app.plugins.VisitorIdListener
import app.prefs.PrefStore
import app.routing.RouteStrategy
import io.karte.android.KarteApp
import io.karte.android.instance
import io.karte.android.track
import java.util.UUID
import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import retrofit2.HttpException
import retrofit2.Response

class AppEventHandler(
    val kind: Int,
    val target: Any
) : MenuItemHoverListener,
    DateSpinnerListener,
    MenuModeCallback,
    retrofit2.Callback<Any?>,
    javax.inject.Provider<Any> {
    override fun onMenuModeChange(menu: MenuBuilder) {
        // empty
    }

    /**
     * Each call builds a new database object; target must be an InstanceHolder whose instance is a
     * Context.
     */
    override fun get(): Any {
        return EventStoreDatabase(
            (target as InstanceHolder).instance as Context,
            "com.google.android.datatransport.events",
            EventStoreDatabase.VERSION
        )
    }

    override fun onResponse(call: retrofit2.Call<Any?>, response: Response<Any?>) {
        when (kind) {
            // Kind 6 hands the response to complete(). Any other kind wraps it in a Result and
            // passes that to resumeWith().
            6 -> {
                val target = target as retrofit2.CallCancelCompletableFuture
                target.complete(response)
            }

            else -> {
                val target = target as kotlinx.coroutines.CancellableContinuation<Any?>
                // When isSuccessful is false, the response becomes a failure that carries
                // HttpException instead of a success.
                if (response.raw().isSuccessful) {
                    target.resumeWith(Result.success(response.body()))
                } else {
                    target.resumeWith(Result.failure<Any?>(HttpException(response)))
                }
            }
        }
    }

    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItem) {
        val target = target as CascadingMenuPopup
        // The null token drops pending tasks for every token, so at most one hover task is queued.
        target.handler.removeCallbacksAndMessages(null)
        target.entries.run {
            val index = indexOfFirst { it.menu === menu }
            // A menu that is not in entries posts nothing, although earlier hover tasks were
            // already cancelled above.
            if (index == -1) return
            // next is the entry after the hovered one, or null for the last: with three entries
            // and index 2, lastIndex 2 is below 3, so next is null.
            val next = if (lastIndex >= index + 1) {
                get(index + 1)
            } else {
                null
            }
            // Passing menu as the message token lets onItemHoverExit cancel just this task. It runs
            // 200 ms after now.
            target.handler.postAtTime(
                MenuHoverTask(this@AppEventHandler, next, item, menu, 10),
                menu,
                SystemClock.uptimeMillis() + 200L
            )
        }
    }

    /**
     * Transport-level failures reach the future or continuation as the original throwable, not
     * wrapped.
     */
    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        when (kind) {
            6 -> {
                val target = target as retrofit2.CallCancelCompletableFuture
                target.completeExceptionally(t)
            }

            else -> {
                val target = target as kotlinx.coroutines.CancellableContinuation<Any?>
                target.resumeWith(Result.failure(t))
            }
        }
    }

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItem) {
        (target as CascadingMenuPopup).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * Kind 1 with the store as target. The elvis operator calls createVisitorId only when no id is
     * stored, and that first-time call saves an id without sending events.
     */
    constructor(repository: PrefStore) : this(1, repository) {
        KarteLog.log(
            "Karte.VisitorId",
            "Visitor id: ${(repository.get(null, "visitor_id") as String?) ?: createVisitorId()}"
        )
    }

    /**
     * Kind 3; the pool keeps up to 5 idle connections alive for 5 minutes.
     */
    constructor() : this(3, RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES))

    constructor(routePlanner: RouteStrategy) : this(4, routePlanner)

    /**
     * Always stores a fresh UUID, replacing any existing id. When an id already existed, two
     * renewal events are tracked, the first carrying the new id and the second the old one. Then
     * every plugin that implements VisitorIdListener is told both ids.
     */
    fun createVisitorId(): String {
        val target = target as PrefStore
        val oldVisitorId = target.get(null, "visitor_id") as String?
        val newVisitorId = UUID.randomUUID().toString()
        target.set(newVisitorId, "visitor_id")
        if (oldVisitorId == null) return newVisitorId // 初回起動時は migrate は行わない
        KarteApp.track(io.karte.android.tracking.RenewVisitorIdEvent(newVisitorId, null, 2), oldVisitorId)
        KarteApp.track(io.karte.android.tracking.RenewVisitorIdEvent(null, oldVisitorId, 1), null)
        for (plugin in KarteApp.instance.plugins) {
            if (plugin is VisitorIdListener) {
                plugin.onVisitorIdRenewed(newVisitorId, oldVisitorId)
            }
        }
        return newVisitorId
    }
}
