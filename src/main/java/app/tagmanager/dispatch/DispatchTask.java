/*
 * Runnable that performs one of several deferred jobs, picked by the integer type given at
 * construction, with payload and target cast to whatever that branch expects. Branches complete a
 * result from a Callable, deliver an analytics hit to a bound service or store it in the local
 * hits2 table, react to service connect and disconnect, route tag events by container load state,
 * install a freshly loaded runtime and schedule its refresh, start a preview load, and fan an
 * event out to every container. Branch 7 builds type-4 tasks and runs them on each container's
 * executor. Branch 5 replays the events that branch 4 queued while the container was loading. Any
 * type outside 0 to 7 resumes a coroutine continuation with a failure.
 */
package app.tagmanager.dispatch;

import com.google.android.gms.common.internal.Preconditions;

import app.container.ContainerResult;
import app.core.AnalyticsServiceConnection;
import app.core.CountedWindowMonitor;
import app.runtime.RuntimeConfig;

import analytics.ThreadGuard;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import loader.ContainerLoaderSettings;

import measurement.MeasurementInterceptor;
import measurement.MeasurementProxy;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.gtm.AnalyticsComponentHolder;
import com.google.android.gms.internal.gtm.AnalyticsContext;
import com.google.android.gms.internal.gtm.AnalyticsPreferences;
import com.google.android.gms.internal.gtm.AnalyticsServiceBinding;
import com.google.android.gms.internal.gtm.AnalyticsServiceClient;
import com.google.android.gms.internal.gtm.AnalyticsSetting;
import com.google.android.gms.internal.gtm.HitDispatcher;
import com.google.android.gms.internal.gtm.HitRecord;
import com.google.android.gms.internal.gtm.HitStore;
import com.google.android.gms.internal.gtm.PreviewController;
import com.google.android.gms.internal.gtm.RuntimeHook;
import com.google.android.gms.internal.gtm.TagEvent;
import com.google.android.gms.internal.gtm.TagManagerBackend;
import com.google.android.gms.internal.gtm.TagManagerContainer;
import com.google.android.gms.internal.gtm.TagManagerHook;
import com.google.android.gms.internal.gtm.TagManagerServiceControl;
import com.google.android.gms.internal.gtm.TagManagerSettings;
import com.google.android.gms.internal.gtm.TagManagerUtils;
import com.google.android.gms.internal.gtm.TagRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * All three fields are final, so a task never changes after construction and the same object can
 * be queued again, as case 6 does when it defers itself.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the switch branch in run(). Values 0 to 7 are handled explicitly, and every other
     * value falls to the continuation branch.
     */
    public final int type;
    /**
     * Per branch this is the completer (0), hit record (1), service connection (2), component name
     * (3), tag event (4 and 7), load result (5), preview uri (6) or continuation (default).
     */
    public final Object payload;
    /**
     * Per branch this is the Callable (0), component holder (1), service binding (2), service
     * connection (3), container (4 and 5), preview controller (6), backend (7) or the Throwable to
     * resume with (default).
     */
    public final Object target;
    public DispatchTask(int type, Object payload, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }
    /**
     * Stores the same three fields as the other constructor, with target first and type third.
     * Case 7 builds its per-container type-4 tasks through this form.
     */
    public DispatchTask(Object target, Object payload, int type, boolean unused) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0:
                ResultCompleter completer = (ResultCompleter) payload;
                try {
                    // Whatever call() returns goes to complete(). An Exception is passed to fail()
                    // as is, while any other Throwable, such as an Error, is wrapped in a
                    // RuntimeException first. Either way run() returns normally.
                    completer.complete(((Callable<Object>) target).call());
                    return;
                } catch (Exception e) {
                    completer.fail(e);
                    return;
                } catch (Throwable error) {
                    completer.fail(new RuntimeException(error));
                    return;
                }
            case 1:
                HitDispatcher hitDispatcher = (HitDispatcher) ((AnalyticsComponentHolder) target).hitDispatcher;
                hitDispatcher.getClass();
                HitRecord hitRecord = (HitRecord) payload;
                ThreadGuard.check();
                hitDispatcher.checkInitialized();
                // Missing network permissions only change the log line. The hit still goes through
                // the same _m handling and delivery attempt below.
                if (hitDispatcher.networkPermissionsMissing) {
                    hitDispatcher.log(Log.DEBUG, "Hit delivery not possible. Missing network permissions. See http://goo.gl/8Rd3yj for instructions", null, null, null);
                } else {
                    hitDispatcher.debugValue(hitRecord, "Delivering hit");
                }
                Preconditions.checkNotEmpty("_m");
                Map<String, String> params = hitRecord.params;
                String existingValue = params.get("_m");
                // Without an "_m" parameter, attach the stored count and value of the elapsed window
                if (TextUtils.isEmpty(existingValue == null ? "" : existingValue)) {
                    CountedWindowMonitor windowMonitor = hitDispatcher.getPreferences().windowMonitor;
                    SharedPreferences prefs = ((AnalyticsPreferences) windowMonitor.store).preferences;
                    String key = windowMonitor.key;
                    // A start time of 0 means no window is recorded, so elapsed is taken as 0 and
                    // the branch below yields no pair without calling reset().
                    long startTime = prefs.getLong(key.concat(":start"), 0L);
                    AnalyticsPreferences store = (AnalyticsPreferences) windowMonitor.store;
                    long elapsed;
                    if (startTime == 0L) {
                        elapsed = 0L;
                    } else {
                        ((AnalyticsContext) store.analyticsContext).clock.getClass();
                        // Math.abs makes a start time in the future count the same as one equally
                        // far in the past.
                        elapsed = Math.abs(startTime - System.currentTimeMillis());
                    }
                    long interval = windowMonitor.interval;
                    Pair<String, Long> consumedPair;
                    // There are three outcomes, e.g. with interval 60000. An elapsed time of 30000
                    // leaves the stored window untouched. An elapsed time of 90000 reads value and
                    // count, then resets. An elapsed time of 150000, more than twice the interval,
                    // resets without reading, so the stored count is lost.
                    if (elapsed >= interval) {
                        if (elapsed > interval + interval) {
                            windowMonitor.reset();
                            consumedPair = null;
                        } else {
                            String value = store.preferences.getString(key.concat(":value"), null);
                            long count = store.preferences.getLong(key.concat(":count"), 0L);
                            // reset() runs before value and count are checked, so an empty window
                            // (null value or count 0) is cleared as well, yet produces no pair.
                            windowMonitor.reset();
                            if (value != null && count > 0L) {
                                consumedPair = new Pair<>(value, Long.valueOf(count));
                            } else {
                                consumedPair = null;
                            }
                        }
                    } else {
                        consumedPair = null;
                    }
                    if (consumedPair != null) {
                        // The id puts the count before the value, the reverse of the Pair's order.
                        // The hit is rebuilt from a copied map, so the original hitRecord.params is
                        // left unchanged.
                        String id = consumedPair.second + ":" + consumedPair.first;
                        HashMap<String, String> modifiedParams = new HashMap<>(params);
                        modifiedParams.put("_m", id);
                        hitRecord = new HitRecord(hitDispatcher, modifiedParams, hitRecord.time, hitRecord.secure, hitRecord.hitId, hitRecord.appId, hitRecord.commands);
                    }
                }
                hitDispatcher.beforeDelivery();
                // When sendHit() returns true the hit is handed to the connected service and
                // nothing is written locally. Otherwise the hit falls through to the database
                // path.
                if (hitDispatcher.serviceClient.sendHit(hitRecord)) {
                    hitDispatcher.log(Log.DEBUG, "Hit sent to the device AnalyticsService for delivery", null, null, null);
                } else {
                    ThreadGuard guard = ((AnalyticsContext) hitDispatcher.analyticsContext).threadGuard;
                    SQLiteException saveError;
                    // The labelled block routes an SQLiteException from either the checkInitialized() check or
                    // the save body to one shared failure report below. A successful path returns
                    // before reaching it.
                    save: {
                        HitStore hitDb;
                        try {
                            hitDb = hitDispatcher.hitStore;
                            ThreadGuard.check();
                            hitDb.checkInitialized();
                        } catch (SQLiteException e) {
                            saveError = e;
                            break save;
                        }
                        AnalyticsContext owner = (AnalyticsContext) hitDb.analyticsContext;
                        try {
                            Uri.Builder builder = new Uri.Builder();
                            // ht, qt and AppUID are left out of the stored string. Every other
                            // parameter is URL-encoded as key=value pairs joined by &.
                            for (Map.Entry<String, String> entry : hitRecord.params.entrySet()) {
                                String entryKey = entry.getKey();
                                if (!"ht".equals(entryKey) && !"qt".equals(entryKey) && !"AppUID".equals(entryKey)) {
                                    builder.appendQueryParameter(entryKey, entry.getValue());
                                }
                            }
                            String hitString = builder.build().getEncodedQuery();
                            // An empty parameter map gives a null encoded query, which is stored
                            // as an empty string.
                            if (hitString == null) {
                                hitString = "";
                            }
                            // A hit whose encoded string is longer than 8192 characters is
                            // discarded through the store's monitor and never inserted, but
                            // afterSaveAttempt() still runs.
                            if (hitString.length() > 8192) {
                                hitDb.monitor().discardHit(hitRecord, "Hit length exceeds the maximum allowed size");
                            } else {
                                ThreadGuard threadGuard = owner.threadGuard;
                                // MAX_STORED_HITS is read through get() on every save, so the cap
                                // follows the setting's current value.
                                int size = ((Integer) AnalyticsSetting.MAX_STORED_HITS.get()).intValue();
                                long count = hitDb.countHits();
                                // count > size - 1 means the table already holds at least size
                                // rows. With size 2000 and count 2000, hitsToDelete is 1, so one
                                // row is removed and the insert brings the table back to 2000.
                                if (count > size - 1) {
                                    ThreadGuard.check();
                                    hitDb.checkInitialized();
                                    long hitsToDelete = (count - size) + 1;
                                    List oldestHitIds;
                                    if (hitsToDelete <= 0L) {
                                        oldestHitIds = Collections.emptyList();
                                    } else {
                                        SQLiteDatabase database = hitDb.getDatabase();
                                        // The query orders by hit_id ascending and limits the
                                        // result to hitsToDelete rows, so the rows with the lowest
                                        // ids are the ones deleted.
                                        ArrayList<Long> hitIds = new ArrayList<>();
                                        Cursor cursor = null;
                                        try {
                                            // A select error only logs. deleteHits then receives whatever
                                            // ids were collected, possibly none, and the insert
                                            // below still runs.
                                            cursor = database.query("hits2", new String[]{"hit_id"}, null, null, null, null, new StringBuilder().append("hit_id").append(" ASC").toString(), Long.toString(hitsToDelete));
                                            if (cursor.moveToFirst()) {
                                                do {
                                                    hitIds.add(Long.valueOf(cursor.getLong(0)));
                                                } while (cursor.moveToNext());
                                            }
                                        } catch (SQLiteException selectError) {
                                            hitDb.debug("Error selecting hit ids", selectError);
                                        } finally {
                                            // The cursor is closed in finally whether the query
                                            // succeeded, threw, or returned no rows.
                                            if (cursor != null) {
                                                cursor.close();
                                            }
                                        }
                                        oldestHitIds = hitIds;
                                    }

                                    hitDb.debug("Store full, deleting hits to make room, count", Integer.valueOf(oldestHitIds.size()));
                                    hitDb.deleteHits(oldestHitIds);
                                }
                                SQLiteDatabase writableDatabase = hitDb.getDatabase();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("hit_string", hitString);
                                contentValues.put("hit_time", Long.valueOf(hitRecord.time));
                                contentValues.put("hit_app_id", Integer.valueOf(hitRecord.appId));
                                // The url stored with the hit comes from SECURE_HIT_URL or
                                // HIT_URL, depending on the record's secure flag.
                                contentValues.put("hit_url", hitRecord.secure ? (String) AnalyticsSetting.SECURE_HIT_URL.get() : (String) AnalyticsSetting.HIT_URL.get());
                                try {
                                    // insert() signals failure either by returning -1 or by
                                    // throwing. Both cases are only logged here and neither
                                    // reaches saveError, so the hit is not reported as discarded
                                    // and afterSaveAttempt() still runs.
                                    long insert = writableDatabase.insert("hits2", null, contentValues);
                                    if (insert == -1) {
                                        hitDb.error("Failed to insert a hit (got -1)");
                                    } else {
                                        hitDb.log(Log.DEBUG, "Hit saved to database. db-id, hit", Long.valueOf(insert), hitRecord, null);
                                    }
                                } catch (SQLiteException insertError) {
                                    hitDb.error("Error storing a hit", insertError);
                                }
                            }
                            hitDispatcher.afterSaveAttempt();
                            return;
                        } catch (SQLiteException e) {
                            saveError = e;
                        }
                    }

                    // Reached only when an SQLiteException escapes the initialization check,
                    // counting, deletion or database access above. The hit is then logged as an
                    // error and discarded through the dispatcher's monitor.
                    hitDispatcher.error("Delivery failed to save hit to a database", saveError);
                    hitDispatcher.monitor().discardHit(hitRecord, "deliver: failed to insert hit to database");
                }
                return;
            case 2:
                AnalyticsServiceConnection connection = (AnalyticsServiceConnection) payload;
                // Nothing happens if isConnected() already reports true, so a late connection does not
                // replace the service again.
                if (!((AnalyticsServiceClient) connection.client).isConnected()) {
                    ((AnalyticsServiceClient) connection.client).log(Log.DEBUG, "Connected to service after a timeout", null, null, null);
                    ThreadGuard.check();
                    AnalyticsServiceBinding service = (AnalyticsServiceBinding) target;
                    AnalyticsServiceClient client = (AnalyticsServiceClient) connection.client;
                    // client.service is set before onConnected() and before the dispatcher's
                    // onServiceConnected(), with a thread check between the two calls.
                    client.service = service;
                    client.onConnected();
                    AnalyticsComponentHolder holder = client.getHolder();
                    ThreadGuard.check();
                    ((HitDispatcher) holder.hitDispatcher).onServiceConnected();
                }
                return;
            case 3:
                AnalyticsServiceClient serviceClient = (AnalyticsServiceClient) ((AnalyticsServiceConnection) target).client;
                ThreadGuard.check();
                // The check on service means only the first disconnect clears it and logs. Later
                // calls do nothing.
                if (serviceClient.service != null) {
                    serviceClient.service = null;
                    serviceClient.debugValue((ComponentName) payload, "Disconnected from device AnalyticsService");
                    AnalyticsComponentHolder holder = serviceClient.getHolder();
                    // After the service reference is cleared, the holder and its dispatcher are
                    // both checked for initialization before the disconnect is logged on the
                    // dispatcher.
                    holder.checkInitialized();
                    ThreadGuard.check();
                    ThreadGuard.check();
                    HitDispatcher serviceDispatcher = (HitDispatcher) holder.hitDispatcher;
                    serviceDispatcher.checkInitialized();
                    serviceDispatcher.debug("Service disconnected");
                }
                return;
            case 4:
                TagManagerContainer tagContainer = (TagManagerContainer) target;
                // State 2 evaluates the event at once, state 1 queues it, and state 3 forwards it
                // or drops it. Any other state value falls through to the return, and the event is
                // ignored without a log line.
                if (tagContainer.state == 2) {
                    TagManagerUtils.verbose("Evaluating tags for event ".concat(String.valueOf(((TagEvent) payload).name)));
                    TagManagerContainer loadedContainer = (TagManagerContainer) target;
                    loadedContainer.runtime.evaluate((TagEvent) payload);
                } else if (tagContainer.state == 1) {
                    // The event is held in pendingEvents until case 5 replays it.
                    TagManagerContainer loadingContainer = (TagManagerContainer) target;
                    loadingContainer.pendingEvents.add((TagEvent) payload);
                    TagEvent queuedEvent = (TagEvent) payload;
                    TagManagerUtils.verbose("Added event " + queuedEvent.name + " to pending queue.");
                } else if (tagContainer.state == 3) {
                    TagEvent failedEvent = (TagEvent) payload;
                    TagManagerUtils.verbose("Failed to evaluate tags for event " + failedEvent.name + " (container failed to load)");
                    TagEvent unevaluatedEvent = (TagEvent) payload;
                    // When the container failed to load, only passthrough events are forwarded to
                    // the measurement proxy. Any other event is dropped with a log line.
                    if (unevaluatedEvent.passthrough) {
                        try {
                            MeasurementProxy proxy = ((TagManagerContainer) target).measurementProxy;
                            // The event's own timestamp, params and name are passed with the
                            // origin string app. A RemoteException from the proxy is logged and
                            // the event is not retried.
                            proxy.logEvent(unevaluatedEvent.timestamp.getTime(), unevaluatedEvent.params, "app", unevaluatedEvent.name);
                            TagEvent loggedEvent = (TagEvent) payload;
                            TagManagerUtils.verbose("Logged passthrough event " + loggedEvent.name + " to Firebase.");
                            return;
                        } catch (RemoteException e) {
                            TagManagerUtils.error("Error logging event with measurement proxy:", e, ((TagManagerContainer) target).context);
                            return;
                        }
                    }
                    TagManagerUtils.verbose("Discarded non-passthrough event ".concat(String.valueOf(unevaluatedEvent.name)));
                }
                return;
            case 5:
                // loadResult supplies the loader settings, runtime config, load time and source
                // used in the rest of this branch.
                ContainerResult loadResult = (ContainerResult) payload;
                ContainerLoaderSettings loaderSettings = (ContainerLoaderSettings) loadResult.container.config;
                TagManagerContainer loadedTagContainer = (TagManagerContainer) target;
                RuntimeConfig runtimeConfig = loadResult.runtimeConfig;
                TagRuntime previousRuntime = loadedTagContainer.runtime;
                TagManagerSettings settings = loadedTagContainer.settings;
                Context context = (Context) settings.context;
                String containerId = (String) settings.containerId;
                MeasurementProxy measurementProxy = (MeasurementProxy) settings.measurementProxy;
                // The new runtime is built from the container's settings plus the loader settings
                // and runtime config from the load result. The runtime held before this point is
                // kept in previousRuntime only to decide the quick reschedule below.
                TagRuntime runtime = new TagRuntime(context, containerId, loaderSettings, runtimeConfig, measurementProxy, (MeasurementInterceptor) settings.interceptor);
                TagManagerContainer initializedContainer = (TagManagerContainer) target;
                // The new runtime is installed and state set to 2 before the pending events are
                // replayed. Events arriving through case 4 from now on go straight to
                // runtime.evaluate instead of the queue pendingEvents.
                initializedContainer.runtime = runtime;
                initializedContainer.state = 2;
                TagManagerUtils.verbose("Container " + ((TagManagerContainer) target).containerId + " loaded during runtime initialization.");
                ArrayList<TagEvent> pending = ((TagManagerContainer) target).pendingEvents;
                // A null queue, for example after an earlier pass through this branch cleared it,
                // skips the replay entirely.
                if (pending != null) {
                    // Events replay in the order case 4 appended them, each through the runtime
                    // installed just above.
                    for (TagEvent pendingEvent : pending) {
                        TagManagerUtils.verbose("Evaluating tags for pending event ".concat(String.valueOf(pendingEvent.name)));
                        ((TagManagerContainer) target).runtime.evaluate(pendingEvent);
                    }
                    ((TagManagerContainer) target).pendingEvents = null;
                }
                RuntimeHook.run(((TagManagerContainer) target).runtime.handle);
                // The hook is created on first use, and the same instance is run again on later
                // loads.
                if (TagManagerHook.instance == null) {
                    TagManagerHook.instance = new TagManagerHook();
                }
                TagManagerHook.instance.run();
                TagManagerUtils.verbose("Runtime initialized successfully for container ".concat(String.valueOf(((TagManagerContainer) target).containerId)));
                long loadTime = ((ContainerResult) payload).container.loadTime;
                // The next refresh is due 12 h (43200000 ms) after the container's loadTime, plus
                // the amount loaderSettings.randomInRange gives for the 2 h and 72 h arguments.
                loadTime = ((TagManagerContainer) target).loaderSettings.randomInRange(7200000L, 259200000L) + 43200000L + loadTime;
                // A quick reschedule needs three things: this is the first runtime (no previous
                // runtime), quickRefreshAllowed is set, and the source is 1. The due time must
                // also already have passed.
                if (previousRuntime == null) {
                    TagManagerContainer firstLoadContainer = (TagManagerContainer) target;
                    if (firstLoadContainer.quickRefreshAllowed && ((ContainerResult) payload).source == 1) {
                        firstLoadContainer.clock.getClass();
                        // For example, a load time T and randomInRange returning 3600000 give a
                        // due time of T + 46800000. The quick path runs only if the current time
                        // is already past that.
                        if (loadTime < System.currentTimeMillis()) {
                            TagManagerContainer retryContainer = (TagManagerContainer) target;
                            ContainerLoaderSettings retrySettings = retryContainer.loaderSettings;
                            // FORBIDDEN_COUNT is clamped at 0. Any positive count delays the
                            // refresh by randomInRange(10000, 600000) plus 10000 ms, and otherwise
                            // the refresh is scheduled with no delay. Returning here skips the
                            // normal scheduling below.
                            boolean forbidden = Math.max(0L, retrySettings.prefs().getLong("FORBIDDEN_COUNT", 0L)) != 0;
                            TagManagerContainer.scheduleRefresh(retryContainer, forbidden ? retrySettings.randomInRange(10000L, 600000L) + 10000L : 0L);
                            return;
                        }
                    }
                }
                TagManagerContainer refreshContainer = (TagManagerContainer) target;
                refreshContainer.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The delay is the time left until the due time, but never less than 15 minutes. A
                // due time 5 minutes away and one already past both give 900000 ms, and one 20
                // hours away gives 72000000 ms.
                TagManagerContainer.scheduleRefresh(refreshContainer, Math.max(900000L, loadTime - currentTimeMillis));
                return;
            case 6:
                StringBuilder sb = new StringBuilder("Preview requested to uri ");
                sb.append((Uri) payload);
                TagManagerUtils.verbose(sb.toString());
                Object lock = ((PreviewController) target).lock;
                PreviewController loadingController;
                // All state checks and changes happen under the controller's lock, in a fixed
                // order. A state of 2 defers first. After that, a missing container, a uri that
                // fails canPreview, and an uninitialized controller each end the request with only
                // a log line.
                synchronized (lock) {
                    PreviewController previewController = (PreviewController) target;
                    if (previewController.state == 2) {
                        TagManagerUtils.verbose("Still initializing. Defer preview container loading.");
                        ((PreviewController) target).deferredTasks.add(this);
                        return;
                    }
                    String currentContainerId = (String) previewController.currentContainer().first;
                    if (currentContainerId == null) {
                        TagManagerUtils.warn("Preview failed (no container found)");
                        return;
                    } else if (!((PreviewController) target).previewCheck.canPreview((Uri) payload, currentContainerId)) {
                        TagManagerUtils.warn("Cannot preview the app with the uri: " + payload + ". Launching current version instead.");
                        return;
                    } else if (!((PreviewController) target).initialized) {
                        TagManagerUtils.verbose("Deferring container loading for preview uri: " + payload + "(Tag Manager has not been initialized).");
                        return;
                    }
                    TagManagerUtils.info("Starting to load preview container: ".concat(String.valueOf((Uri) payload)));
                    TagManagerServiceControl resetController = ((PreviewController) target).serviceControl;
                    // The service must be connected and its reset() must succeed. Otherwise the
                    // request ends with a warning and initialized and state keep their values.
                    if (!resetController.isConnected()) {
                        TagManagerUtils.warn("Failed to reset TagManager service for preview");
                        return;
                    }
                    try {
                        resetController.service.reset();
                    } catch (RemoteException e) {
                        TagManagerUtils.error("Error in resetting service", e);
                        TagManagerUtils.warn("Failed to reset TagManager service for preview");
                        return;
                    }
                    ((PreviewController) target).initialized = false;
                    loadingController = (PreviewController) target;
                    loadingController.state = 1;
                }
                // loadPreviewContainer() runs outside the lock, after initialized is cleared and
                // state is set to 1 under it.
                loadingController.loadPreviewContainer();
                return;
            case 7:
                TagManagerBackend backend = (TagManagerBackend) target;
                // With no containers the event is only logged as an error and is not kept for
                // later.
                if (backend.containers.isEmpty()) {
                    TagManagerUtils.error("TagManagerBackend emit called without loaded container.");
                } else {
                    for (TagManagerContainer container : backend.containers.values()) {
                        container.getClass();
                        // Each container gets its own type-4 task on its executor. Events are
                        // therefore handled per container, in the order each executor runs them.
                        DispatchTask dispatchTask = new DispatchTask(container, (TagEvent) payload, 4, false);
                        container.executor.execute(dispatchTask);
                    }
                }
                return;
            default:
                // Any type not matched above treats payload as a Continuation, intercepts it, and
                // resumes it with a failed Result whose exception is target, so the suspended
                // caller sees target thrown.
                Continuation continuation = IntrinsicsKt.intercepted((Continuation) payload);
                continuation.resumeWith(ResultKt.createFailure((Throwable) target));
        }
    }
}
