/*
 * Runs one of many small jobs, picked by an integer kind and applied to a target object with one
 * argument, so a single Runnable type can stand in for many posted callbacks. run() casts target
 * and argument to the types each branch expects, so a mismatched pair fails with
 * ClassCastException before any work is done. Kinds 0 to 15 each match one branch and else takes
 * every other value. Branches turn a call's outcome into a completed task or future, forward data
 * to an in-app overlay, store an event record in a database, or react to route info parsed from
 * web content.
 */
package app.tasks2

import android.app.Activity
import android.app.job.JobParameters
import android.database.sqlite.SQLiteException
import android.graphics.Typeface
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.text.TextUtils

import androidx.activity.BackDispatcher
import androidx.activity.BackHandlingActivity

import app.callbacks.MultiCallback
import app.consultation2.BaseFragment
import app.consultation2.DialogClickHandler
import app.consultation2.WebContentFragment
import app.prefs.PrefStore

import com.appsflyer.internal.PostedTask
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.ResultSupplier
import com.google.firebase.messaging.blockingGetToken
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyHandler

import io.karte.android.inappmessaging.internal.IAMProcessor
import io.karte.android.inappmessaging.internal.IAMWebView
import io.karte.android.tracking.BaseEventName

import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.MainActivity

import org.json.JSONObject

import executors.ScopeReleaser
import concurrent.ThreadConfig
import work.TaskHolder
import components.ResultCollector
import components.DeferredProvider
import com.google.firebase.inject.Provider
import io.karte.android.tracking.queue.EventDatabase
import io.karte.android.KarteApp
import io.karte.android.instance
import io.karte.android.KarteLog
import typefaces.TypefaceConsumer

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

/**
 * Runnable that performs one of several small tasks, chosen by [kind],
 * on [target] with [argument].
 */
class SwitchTask(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {

    /**
     * Holds no state of its own; every effect lands on target or argument, so running the same
     * instance twice repeats the work, except kind 1, whose second run throws because delegate is
     * no longer EMPTY_PROVIDER, unless the provider passed was EMPTY_PROVIDER itself.
     */
    override fun run() {
        // Any kind outside 0..15, including negative values, falls to the else branch and is
        // treated as a typeface hand-off.
        when (kind) {

            // -----------------------------------------------------------------------------------------
            // Forward the event's values to the in-app overlay
            // Target: InAppController controller, Argument: tracking event
            // -----------------------------------------------------------------------------------------
            0 -> {
                val controller = (target as InAppController)
                val event = argument as io.karte.android.tracking.Event
                val processor = controller.processor
                val payload = event.values
                // The overlay is looked up when the task runs, not when it is built, so the
                // payload goes to whichever overlay webView() returns at that moment.
                val overlay = processor.webView()
                // When webView() gives no overlay, the payload is dropped.
                if (overlay != null) {
                    overlay.queueEventValues(payload)
                }
            }

            // -----------------------------------------------------------------------------------------
            // Provide the value once and hand it over in place of the pending handler
            // Target: DeferredProvider holder, Argument: Provider
            // -----------------------------------------------------------------------------------------
            1 -> {
                val holder = (target as DeferredProvider)
                val provider = argument as Provider<Any?>
                // This once-only check is read before the lock is taken; the synchronized block
                // below guards only the swap of handler and delegate.
                if (holder.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the holder's lock the pending handler is taken, the field cleared and the
                // delegate set as one step, so code that also locks the holder sees either the old
                // handler with the empty provider or no handler with the new provider.
                val callbacks = synchronized(holder) {
                    val c: MultiCallback? = holder.handler
                    holder.handler = null
                    holder.delegate = provider
                    c
                }
                // Throws NullPointerException when no handler was pending at the time of the swap.
                callbacks!!
            }

            // -----------------------------------------------------------------------------------------
            // Queue the provider, or add its value once the values are available
            // Target: ResultCollector collector, Argument: Provider
            // -----------------------------------------------------------------------------------------
            2 -> {
                val collector = (target as ResultCollector)
                val provider = argument as Provider<Any?>
                // Reading values and adding happen under the collector's lock, so for any code
                // that also locks the collector, values cannot change between the null check and
                // the add.
                synchronized(collector) {
                    if (collector.values == null) {
                        // Until values exists the provider is only queued, and its get() is not
                        // called here.
                        collector.pendingProviders.add(provider)
                    } else {
                        // Once values exists, get() runs at once while the lock is held, so a slow
                        // provider blocks every other thread waiting on the collector.
                        collector.values!!.add(provider.get())
                    }
                }
            }

            // -----------------------------------------------------------------------------------------
            // Configure the thread, then run the wrapped task
            // Target: ThreadConfig config, Argument: Runnable innerRunnable
            // -----------------------------------------------------------------------------------------
            3 -> {
                val config = (target as ThreadConfig)
                val innerRunnable = argument as Runnable
                // Priority and StrictMode policy are set on the current thread before the inner
                // task runs, and nothing resets them, so they stay in effect on that thread after
                // the task returns.
                Process.setThreadPriority(config.priority)
                val policy = config.threadPolicy
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                innerRunnable.run()
            }

            // -----------------------------------------------------------------------------------------
            // Call the callable and complete the holder's future with its result or failure
            // Target: Callable<*>, Argument: TaskHolder
            // -----------------------------------------------------------------------------------------
            4 -> {
                val callable = (target as Callable<*>)
                val holder = argument as TaskHolder
                val future = holder.future
                // Only Exception is caught; an Error thrown by call() escapes run() and the future
                // is left incomplete.
                try {
                    val result = callable.call()
                    // Because setResult is inside the try, an Exception it throws is also passed
                    // to setException.
                    future.setResult(result)
                } catch (e: Exception) {
                    future.setException(e)
                }
            }

            // -----------------------------------------------------------------------------------------
            // Add the back-invoker observer
            // Target: BackHandlingActivity, Argument: BackDispatcher
            // -----------------------------------------------------------------------------------------
            5 -> {
                BackHandlingActivity.addObserverForBackInvoker(
                    target as BackHandlingActivity,
                    argument as BackDispatcher
                )
            }

            // -----------------------------------------------------------------------------------------
            // Fetch the FCM token and resolve the completion source
            // Target: FirebaseMessaging, Argument: TaskCompletionSource
            // -----------------------------------------------------------------------------------------
            6 -> {
                val source = (argument as TaskCompletionSource<Any?>)
                val messaging = target as FirebaseMessaging
                // Any Exception from fetching the token, or from setResult, is handed to
                // setException instead of escaping run(), so callers waiting on the source's task
                // see the failure.
                try {
                    val token = messaging.blockingGetToken()
                    source.setResult(token)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            // -----------------------------------------------------------------------------------------
            // Fetch the result and resolve the completion source
            // Target: ResultSupplier, Argument: TaskCompletionSource
            // -----------------------------------------------------------------------------------------
            7 -> {
                val source = (argument as TaskCompletionSource<Any?>)
                val supplier = target as ResultSupplier
                // Same completion pattern as kind 6, with the value taken from the supplier's
                // get().
                try {
                    val result = supplier.get()
                    source.setResult(result)
                } catch (e: Exception) {
                    source.setException(e)
                }
            }

            // -----------------------------------------------------------------------------------------
            // Notify the ready handler about the module
            // Target: ModuleReadyHandler, Argument: ModuleInterface module
            // -----------------------------------------------------------------------------------------
            8 -> {
                ModuleReadyHandler.notifyReady(
                    target as ModuleReadyHandler,
                    argument as ModuleInterface
                )
            }

            // -----------------------------------------------------------------------------------------
            // Run the task, always releasing afterwards
            // Target: ScopeReleaser releaser, Argument: Runnable task
            // -----------------------------------------------------------------------------------------
            9 -> {
                val releaser = (target as ScopeReleaser)
                val task = argument as Runnable
                // finally runs release() whether the task returns or throws; the task's exception
                // still propagates afterwards, unless release() itself throws, in which case that
                // exception replaces it.
                try {
                    task.run()
                } finally {
                    releaser.release()
                }
            }

            // -----------------------------------------------------------------------------------------
            // Activity resumed: remember it and show the overlay there if it is visible
            // Target: in-app processor, Argument: Activity activity
            // -----------------------------------------------------------------------------------------
            10 -> {
                val proc = (target as IAMProcessor)
                val activity = argument as Activity
                // This first webView() read only feeds the log line, which prints the overlay's
                // visible flag, or null when there is no overlay.
                val overlay = proc.webView()
                KarteLog.debug(
                    "Karte.IAMProcessor", "onActivityResumed: visible? " + (if (overlay != null) overlay.visible else null)
                )
                // The activity is held through a WeakReference, so storing it here does not keep a
                // finished activity alive.
                proc.currentActivity = WeakReference(activity)
                // webView() is read again after the activity is stored, and show(activity) runs
                // only when that overlay exists and is visible.
                val currentOverlay = proc.webView()
                if (currentOverlay != null && currentOverlay.visible) {
                    proc.show(activity)
                }
            }

            // -----------------------------------------------------------------------------------------
            // Queue a string message on the overlay
            // Target: overlay, Argument: String message
            // -----------------------------------------------------------------------------------------
            11 -> {
                val overlay = (target as IAMWebView)
                val message = argument as String
                // The message is only appended to the overlay's messages; kind 12 appends JSON
                // messages to the same collection.
                overlay.messages.add(io.karte.android.inappmessaging.internal.StringMessage(message))
            }

            // -----------------------------------------------------------------------------------------
            // Queue a JSON message on the overlay
            // Target: overlay, Argument: JSONObject message
            // -----------------------------------------------------------------------------------------
            12 -> {
                val overlay = (target as IAMWebView)
                val json = argument as JSONObject
                overlay.messages.add(io.karte.android.inappmessaging.internal.JsonMessage(json))
            }

            // -----------------------------------------------------------------------------------------
            // Validate the event and store its record in the events table
            // Target: event dispatcher, Argument: event record
            // -----------------------------------------------------------------------------------------
            13 -> {
                val dispatcher = (target as io.karte.android.tracking.queue.Dispatcher)
                val eventRecord = argument as io.karte.android.tracking.queue.EventRecord
                val eventOrIdentify = eventRecord.event()
                val handler: Handler = dispatcher.handler
                // An event whose isRetryable flag is false is not stored when isOnline(context) returns false;
                // the warning calls this an unretryable event while offline.
                if (!eventOrIdentify.isRetryable && !com.bumptech.glide.Connectivity.isOnline(KarteApp.instance.getContext())) {
                    KarteLog.warn(
                        "Karte.Dispatcher", "Failed to push Event to queue because unretryable event was detected while offline"
                    )
                    // Dropping the event still posts PostedTask(1) to the dispatcher's handler; no
                    // record is validated or written.
                    handler.post(PostedTask(1))
                } else {
                    // event() is called again on the record, and validation below uses this
                    // result.
                    val event = eventRecord.event()
                    val errors = ArrayList<String>()
                    val eventName = event.eventName
                    val nameValue = eventName.value
                    val values = event.values
                    // return@run leaves validation early: a View event needs a non-empty
                    // view_name, an Identify event that has user_id needs it non-empty, other
                    // events pass, and events with empty values skip all checks. For example, an
                    // Identify event with values {"user_id":""} adds one error, while the same
                    // event without user_id adds none.
                    run {
                        if (values.length() != 0) {
                            if (nameValue == BaseEventName.View.value) {
                                // optString gives an empty string for a missing key, so a missing
                                // view_name is treated the same as an empty one.
                                if (values.optString("view_name").length == 0) {
                                    errors.add(
                                        "view_name or user_id is empty: EventName=" +
                                            eventName.value +
                                            ",FieldName=" +
                                            values
                                    )
                                    return@run
                                }
                            } else {
                                if (nameValue != BaseEventName.Identify.value || !values.has("user_id")) {
                                    return@run
                                }
                                if (values.optString("user_id").length == 0) {
                                    errors.add(
                                        "view_name or user_id is empty: EventName=" +
                                            eventName.value +
                                            ",FieldName=" +
                                            values
                                    )
                                }
                            }
                        }
                    }
                    // Validation errors are only logged; the record still goes on to the size
                    // check and insert below.
                    if (!errors.isEmpty()) {
                        val messages = errors.iterator()
                        while (messages.hasNext()) {
                            val msg = messages.next()
                            KarteLog.warn(
                                "Karte.Dispatcher", msg
                            )
                        }
                    }
                    val lazySize = eventRecord.size
                    // The size comes from a lazy value and must not exceed maxSize; with maxSize
                    // 100, a size of 100 is stored and 101 is rejected with an error log.
                    val size = (lazySize.value as Number).toInt()
                    val instance = EventDatabase.instance
                    if (size > instance.maxSize) {
                        KarteLog.error(
                            "Karte.DataStore", "Too big: persistable size: " + (lazySize.value as Number).toInt() + ".", null
                        )
                    } else {
                        // -1 marks a failed insert: SQLiteDatabase.insert returns -1 on error, and
                        // a SQLiteException thrown while opening the database or inserting is
                        // mapped to the same value.
                        val failedId: Long = -1L
                        val id = try {
                            val db = instance.openHelper.writableDatabase
                            eventRecord.owner.javaClass
                            val contentValues = EventDatabase.contentValues(EventDatabase.instance, eventRecord)
                            db.insert("events", null, contentValues)
                        } catch (insertError: SQLiteException) {
                            failedId
                        }
                        // Only a successful insert has its row id written back into the record and
                        // is put into records under that id.
                        if (id != failedId) {
                            eventRecord.id = id
                            EventDatabase.instance.records.put(id, eventRecord)
                            val listenerIterator = EventDatabase.instance.listeners.iterator()
                            if (listenerIterator.hasNext()) {
                                throw IllegalStateException("Unexpected: $listenerIterator")
                            }
                        }
                    }
                }
            }

            // -----------------------------------------------------------------------------------------
            // Parse route info from the web content and react to its error code
            // Target: WebContentFragment fragment, Argument: String route info JSON
            // -----------------------------------------------------------------------------------------
            14 -> {
                val fragment = (target as WebContentFragment)
                val jsonString = argument as String
                // When fromJson returns null, the task ends with no dialog, no credential change
                // and no routing.
                val info = fragment.getWebContent().lazyCategory.value.fromJson(jsonString)
                if (info != null) {
                    // The error code picks one of three paths: E2009 shows the session-lost
                    // dialog, E1001 or E1002 clears stored credentials and logs out, and any other
                    // value, including null, routes to the parsed info.
                    if (TextUtils.equals(info.error, "E2009")) {
                        BaseFragment.showDialog(
                            fragment,
                            fragment.getString(R.string.session_lost_all_title),
                            fragment.getString(R.string.session_lost_all_messages),
                            DialogClickHandler(fragment, 2)
                        )
                    } else if (TextUtils.equals(info.error, "E1001") ||
                        TextUtils.equals(info.error, "E1002")
                    ) {
                        val presenter = fragment.presenter
                        val prefStore = presenter.encryptedConfigRepository
                        val prefs = prefStore.preferences
                        // preferences is read separately for each edit, and each null check skips
                        // only its own write; apply() saves the change asynchronously.
                        if (prefs != null) {
                            val editor = prefs.edit()
                            // The stored values are overwritten with empty strings rather than
                            // removed.
                            editor.putString("idToken", "")
                            editor.apply()
                        }
                        val samePrefs = prefStore.preferences
                        if (samePrefs != null) {
                            val editor = samePrefs.edit()
                            editor.putString("polaId", "")
                            editor.apply()
                        }
                        // The PIN is reset through setPinCode even when preferences was null and
                        // both writes above were skipped.
                        prefStore.setPinCode("")
                        val activity = fragment.activity
                        // Logout runs only when the hosting activity is a MainActivity, but
                        // selectMainTab(3) runs in every case of this branch.
                        if (activity is MainActivity) {
                            activity.presenter.logout()
                        }
                        fragment.selectMainTab(3)
                    } else {
                        val presenter = fragment.presenter
                        presenter.routeTo(info)
                    }
                }
            }

            // -----------------------------------------------------------------------------------------
            // Finish the job on the service
            // Target: JobInfoSchedulerService service, Argument: JobParameters params
            // -----------------------------------------------------------------------------------------
            15 -> {
                val service = (target as JobInfoSchedulerService)
                val params = argument as JobParameters
                // Passing false as the second argument tells JobScheduler the finished job does
                // not need to be rescheduled.
                service.jobFinished(params, false)
            }

            // -----------------------------------------------------------------------------------------
            // Hand the loaded typeface to the consumer
            // Target: TypefaceConsumer, Argument: Typeface font
            // -----------------------------------------------------------------------------------------
            else -> {
                // A kind outside 0..15 whose target is not a TypefaceConsumer fails here with
                // ClassCastException.
                val consumer = (target as TypefaceConsumer)
                val font = argument as Typeface
                consumer.consume(font)
            }
        }
    }
}
