package app.tagmanager.dispatch;

import com.google.android.gms.common.internal.Preconditions;

import app.core.AnalyticsServiceConnection;
import app.core.CountedWindowMonitor;
import app.core.ContainerSource;

import analytics.ThreadGuard;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import loader.ConsultationViewRunnable;
import loader.LoadRequest;

import measurement.MeasurementInterceptor;
import measurement.MeasurementProxy;

import runtime.RuntimeConfig;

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
import com.google.android.gms.internal.gtm.M_2;
import com.google.android.gms.internal.gtm.N_2;
import com.google.android.gms.internal.gtm.O_2;
import com.google.android.gms.internal.gtm.d0_2;
import com.google.android.gms.internal.gtm.f0_2;
import com.google.android.gms.internal.gtm.m0_2;
import com.google.android.gms.internal.gtm.n0_2;
import com.google.android.gms.internal.gtm.o0_2;
import com.google.android.gms.internal.gtm.q0_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * This Runnable picks its action from type. What payload and target hold, and their casts, depend
 * on that type.
 */
public final class DispatchTask implements Runnable {
    public final int type;
    public final Object payload;
    public final Object target;
    public DispatchTask(int type, Object payload, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }
    /**
     * This constructor takes target first and payload second, the reverse of the three-argument
     * constructor. Case 7 relies on this order.
     */
    public DispatchTask(Object obj, Object obj2, int i, boolean z) {
        type = i;
        payload = obj2;
        target = obj;
    }
    @Override
    public final void run() {
        switch (type) {
            case 0:
                ResultCompleter completer = (ResultCompleter) payload;
                try {
                    // A checked Exception fails the completer as is. Any other Throwable, such as
                    // an Error, is wrapped in a RuntimeException first, so the completer only ever
                    // receives an Exception.
                    completer.complete(((Callable<Object>) target).call());
                    return;
                } catch (Exception e) {
                    completer.fail(e);
                    return;
                } catch (Throwable e2) {
                    completer.fail(new RuntimeException(e2));
                    return;
                }
            case 1:
                HitDispatcher hitDispatcher = (HitDispatcher) ((AnalyticsComponentHolder) target).hitDispatcher;
                hitDispatcher.getClass();
                HitRecord hitRecord = (HitRecord) payload;
                ThreadGuard.check();
                hitDispatcher.checkInitialized();
                if (hitDispatcher.networkPermissionsMissing) {
                    hitDispatcher.log(3, "Hit delivery not possible. Missing network permissions. See http://goo.gl/8Rd3yj for instructions", null, null, null);
                } else {
                    hitDispatcher.debugValue(hitRecord, "Delivering hit");
                }
                Preconditions.checkNotEmpty("_m");
                Map map = hitRecord.params;
                String existingValue = (String) map.get("_m");
                // Without an "_m" parameter, attach the stored count and value of the elapsed window
                if (TextUtils.isEmpty(existingValue == null ? "" : existingValue)) {
                    CountedWindowMonitor windowMonitor = hitDispatcher.getPreferences().windowMonitor;
                    SharedPreferences prefs = ((AnalyticsPreferences) windowMonitor.store).preferences;
                    String key = windowMonitor.key;
                    long startTime = prefs.getLong(key.concat(":start"), 0L);
                    AnalyticsPreferences store = (AnalyticsPreferences) windowMonitor.store;
                    long elapsed;
                    if (startTime == 0L) {
                        elapsed = 0L;
                    } else {
                        ((AnalyticsContext) store.analyticsContext).clock.getClass();
                        // The absolute difference keeps elapsed non-negative even if the clock
                        // moved backwards past the stored start. A start of 0 means nothing was
                        // recorded, so elapsed stays 0 and nothing is consumed.
                        elapsed = Math.abs(startTime - System.currentTimeMillis());
                    }
                    long interval = windowMonitor.interval;
                    Pair<String, Long> consumedPair;
                    // The window check uses two thresholds. Under one interval, nothing is
                    // consumed and the stored state is kept. From one to two intervals, the stored
                    // value and count are read and the state is reset. Past two intervals, the
                    // state is reset and discarded. For example, with interval 60000 and elapsed
                    // 90000, a stored count of 3 and value "a" yield "_m" = "3:a".
                    if (elapsed >= interval) {
                        if (elapsed > interval + interval) {
                            windowMonitor.reset();
                            consumedPair = null;
                        } else {
                            String value = store.preferences.getString(key.concat(":value"), null);
                            long count = store.preferences.getLong(key.concat(":count"), 0L);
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
                        HashMap<String, String> modifiedParams = new HashMap<>(map);
                        modifiedParams.put("_m", id);
                        hitRecord = new HitRecord(hitDispatcher, modifiedParams, hitRecord.time, hitRecord.secure, hitRecord.hitId, hitRecord.appId, hitRecord.commands);
                    }
                }
                hitDispatcher.beforeDelivery();
                if (hitDispatcher.serviceClient.sendHit(hitRecord)) {
                    hitDispatcher.log(3, "Hit sent to the device AnalyticsService for delivery", null, null, null);
                } else {
                    ThreadGuard guard = ((AnalyticsContext) hitDispatcher.analyticsContext).threadGuard;
                    SQLiteException th3;
                    // The labelled block routes an SQLiteException from either the checkInitialized() check or
                    // the save body to one shared failure report below. A successful path returns
                    // before reaching it.
                    save: {
                        HitStore hitDb;
                        try {
                            hitDb = hitDispatcher.hitStore;
                            ThreadGuard.check();
                            hitDb.checkInitialized();
                        } catch (SQLiteException e3) {
                            th3 = e3;
                            break save;
                        }
                        AnalyticsContext owner = (AnalyticsContext) hitDb.analyticsContext;
                        try {
                            Uri.Builder builder = new Uri.Builder();
                            for (Map.Entry<?, ?> entry : ((Map<?, ?>) hitRecord.params).entrySet()) {
                                String entryKey = (String) entry.getKey();
                                // ht, qt and AppUID stay out of the stored query string. hit_time
                                // and hit_app_id are stored in their own columns.
                                if (!"ht".equals(entryKey) && !"qt".equals(entryKey) && !"AppUID".equals(entryKey)) {
                                    builder.appendQueryParameter(entryKey, (String) entry.getValue());
                                }
                            }
                            String uri = builder.build().getEncodedQuery();
                            if (uri == null) {
                                uri = "";
                            }
                            // The limit applies to the encoded query, so percent-escaping counts
                            // towards the 8192 characters.
                            if (uri.length() > 8192) {
                                hitDb.monitor().discardHit(hitRecord, "Hit length exceeds the maximum allowed size");
                            } else {
                                ThreadGuard threadGuard = owner.threadGuard;
                                int size = ((Integer) AnalyticsSetting.MAX_STORED_HITS.get()).intValue();
                                long count = hitDb.countHits();
                                // The store is full once count reaches size. The oldest hits, by
                                // ascending hit_id, are deleted so the new insert leaves exactly
                                // size rows. For example, size 2000 and count 2005 delete 6.
                                if (count > size - 1) {
                                    ThreadGuard.check();
                                    hitDb.checkInitialized();
                                    long maxHits = (count - size) + 1;
                                    List leastRecentlyUsedItemRetriever;
                                    if (maxHits <= 0L) {
                                        leastRecentlyUsedItemRetriever = Collections.emptyList();
                                    } else {
                                        SQLiteDatabase database = hitDb.getDatabase();
                                        ArrayList<Long> hitIds = new ArrayList<>();
                                        Cursor cursor = null;
                                        try {
                                            // A select error only logs. deleteHits then receives whatever
                                            // ids were collected, possibly none, and the insert
                                            // below still runs.
                                            cursor = database.query("hits2", new String[]{"hit_id"}, null, null, null, null, new StringBuilder().append("hit_id").append(" ASC").toString(), Long.toString(maxHits));
                                            if (cursor.moveToFirst()) {
                                                do {
                                                    hitIds.add(Long.valueOf(cursor.getLong(0)));
                                                } while (cursor.moveToNext());
                                            }
                                        } catch (SQLiteException selectError) {
                                            hitDb.debug("Error selecting hit ids", selectError);
                                        } finally {
                                            if (cursor != null) {
                                                cursor.close();
                                            }
                                        }
                                        leastRecentlyUsedItemRetriever = hitIds;
                                    }

                                    hitDb.debug("Store full, deleting hits to make room, count", Integer.valueOf(leastRecentlyUsedItemRetriever.size()));
                                    hitDb.deleteHits(leastRecentlyUsedItemRetriever);
                                }
                                SQLiteDatabase writableDatabase = hitDb.getDatabase();
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("hit_string", uri);
                                contentValues.put("hit_time", Long.valueOf(hitRecord.time));
                                contentValues.put("hit_app_id", Integer.valueOf(hitRecord.appId));
                                contentValues.put("hit_url", hitRecord.secure ? (String) AnalyticsSetting.SECURE_HIT_URL.get() : (String) AnalyticsSetting.HIT_URL.get());
                                try {
                                    long insert = writableDatabase.insert("hits2", null, contentValues);
                                    // SQLiteDatabase.insert returns -1 instead of throwing on some
                                    // failures, so both outcomes are handled.
                                    if (insert == -1) {
                                        hitDb.error("Failed to insert a hit (got -1)");
                                    } else {
                                        hitDb.log(3, "Hit saved to database. db-id, hit", Long.valueOf(insert), hitRecord, null);
                                    }
                                } catch (SQLiteException e4) {
                                    hitDb.error("Error storing a hit", e4);
                                }
                            }
                            // This runs after every path through the block: oversized rejection,
                            // insert returning -1, and a caught insert error. Only an
                            // SQLiteException escaping to the outer catch skips it.
                            hitDispatcher.afterSaveAttempt();
                            return;
                        } catch (SQLiteException e5) {
                            th3 = e5;
                        }
                    }

                    hitDispatcher.error("Delivery failed to save hit to a database", th3);
                    hitDispatcher.monitor().discardHit(hitRecord, "deliver: failed to insert hit to database");
                }
                return;
            case 2:
                AnalyticsServiceConnection connection = (AnalyticsServiceConnection) payload;
                // Nothing happens if isConnected() already reports true, so a late connection does not
                // replace the service again.
                if (!((AnalyticsServiceClient) connection.client).isConnected()) {
                    ((AnalyticsServiceClient) connection.client).log(3, "Connected to service after a timeout", null, null, null);
                    ThreadGuard.check();
                    AnalyticsServiceBinding service = (AnalyticsServiceBinding) target;
                    AnalyticsServiceClient client = (AnalyticsServiceClient) connection.client;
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
                    AnalyticsComponentHolder holder2 = serviceClient.getHolder();
                    holder2.checkInitialized();
                    ThreadGuard.check();
                    ThreadGuard.check();
                    HitDispatcher hitDispatcher2 = (HitDispatcher) holder2.hitDispatcher;
                    hitDispatcher2.checkInitialized();
                    hitDispatcher2.debug("Service disconnected");
                }
                return;
            case 4:
                M_2 passwordFieldHolder = (M_2) target;
                if (passwordFieldHolder.m == 2) {
                    o0_2.E("Evaluating tags for event ".concat(String.valueOf(((O_2) payload).b)));
                    M_2 passwordFieldHolder2 = (M_2) target;
                    passwordFieldHolder2.l.b((O_2) payload);
                } else if (passwordFieldHolder.m == 1) {
                    // The event is held in n until case 5 replays it.
                    M_2 passwordFieldHolder3 = (M_2) target;
                    passwordFieldHolder3.n.add((O_2) payload);
                    O_2 tagEventRecord = (O_2) payload;
                    o0_2.E("Added event " + tagEventRecord.b + " to pending queue.");
                } else if (passwordFieldHolder.m == 3) {
                    O_2 tagEventRecord2 = (O_2) payload;
                    o0_2.E("Failed to evaluate tags for event " + tagEventRecord2.b + " (container failed to load)");
                    O_2 tagEventRecord3 = (O_2) payload;
                    // When the container failed to load, only events flagged f are forwarded to
                    // the measurement proxy. Any other event is dropped with a log line.
                    if (tagEventRecord3.f) {
                        try {
                            MeasurementProxy proxy = ((M_2) target).i;
                            proxy.logEvent(tagEventRecord3.c.getTime(), tagEventRecord3.a, "app", tagEventRecord3.b);
                            O_2 tagEventRecord5 = (O_2) payload;
                            o0_2.E("Logged passthrough event " + tagEventRecord5.b + " to Firebase.");
                            return;
                        } catch (RemoteException e6) {
                            o0_2.r("Error logging event with measurement proxy:", e6, ((M_2) target).a);
                            return;
                        }
                    }
                    o0_2.E("Discarded non-passthrough event ".concat(String.valueOf(tagEventRecord3.b)));
                }
                return;
            case 5:
                LoadRequest loadRequest = (LoadRequest) payload;
                ConsultationViewRunnable consultationViewRunnable = (ConsultationViewRunnable) ((ContainerSource) loadRequest.container).config;
                M_2 passwordFieldHolder5 = (M_2) target;
                RuntimeConfig runtimeConfig = (RuntimeConfig) loadRequest.runtimeConfig;
                d0_2 previousRuntime = passwordFieldHolder5.l;
                com.google.firebase.messaging.x_2 messagingConfig = passwordFieldHolder5.e;
                Context context = (Context) messagingConfig.e;
                String containerId = (String) messagingConfig.d;
                MeasurementProxy measurementProxy = (MeasurementProxy) messagingConfig.f;
                d0_2 runtime = new d0_2(context, containerId, consultationViewRunnable, runtimeConfig, measurementProxy, (MeasurementInterceptor) messagingConfig.g);
                M_2 passwordFieldHolder6 = (M_2) target;
                // The new runtime is installed and m set to 2 before the pending events are
                // replayed. Events arriving through case 4 from now on go straight to l.b instead
                // of the queue n.
                passwordFieldHolder6.l = runtime;
                passwordFieldHolder6.m = 2;
                o0_2.E("Container " + ((M_2) target).b + " loaded during runtime initialization.");
                ArrayList pending = ((M_2) target).n;
                if (pending != null) {
                    for (O_2 tagEventRecord7 : (ArrayList<O_2>) pending) {
                        o0_2.E("Evaluating tags for pending event ".concat(String.valueOf(tagEventRecord7.b)));
                        ((M_2) target).l.b(tagEventRecord7);
                    }
                    ((M_2) target).n = null;
                }
                N_2.a(((M_2) target).l.a);
                if (f0_2.m == null) {
                    f0_2.m = new f0_2();
                }
                f0_2.m.a();
                o0_2.E("Runtime initialized successfully for container ".concat(String.valueOf(((M_2) target).b)));
                long loadTime = ((ContainerSource) ((LoadRequest) payload).container).loadTime;
                // The next refresh is due 12 h (43200000 ms) after the container's loadTime, plus
                // the amount k.randomInRange gives for the 2 h and 72 h arguments.
                loadTime = ((M_2) target).k.randomInRange(7200000L, 259200000L) + 43200000L + loadTime;
                // A quick reschedule needs three things: this is the first runtime (no previous
                // l), p is set, and loadSource is 1. The due time must also already have passed.
                if (previousRuntime == null) {
                    M_2 passwordFieldHolder7 = (M_2) target;
                    if (passwordFieldHolder7.p && ((LoadRequest) payload).loadSource == 1) {
                        passwordFieldHolder7.j.getClass();
                        if (loadTime < System.currentTimeMillis()) {
                            M_2 passwordFieldHolder8 = (M_2) target;
                            ConsultationViewRunnable consultationViewRunnable2 = passwordFieldHolder8.k;
                            boolean forbidden = Math.max(0L, consultationViewRunnable2.prefs().getLong("FORBIDDEN_COUNT", 0L)) != 0;
                            // With a non-zero FORBIDDEN_COUNT, the retry waits 10 s plus a random
                            // amount from the 10 s to 600 s range. Otherwise it runs with no
                            // delay. Math.max treats a negative stored count as zero.
                            M_2.a(passwordFieldHolder8, forbidden ? consultationViewRunnable2.randomInRange(10000L, 600000L) + 10000L : 0L);
                            return;
                        }
                    }
                }
                M_2 passwordFieldHolder9 = (M_2) target;
                passwordFieldHolder9.j.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                // The delay never drops below 15 min (900000 ms). For example, a due time already
                // passed still waits 900000, and one due in 2 h waits 7200000.
                M_2.a(passwordFieldHolder9, Math.max(900000L, loadTime - currentTimeMillis));
                return;
            case 6:
                StringBuilder sb = new StringBuilder("Preview requested to uri ");
                sb.append((Uri) payload);
                o0_2.E(sb.toString());
                Object lock = ((m0_2) target).h;
                m0_2 previewController2;
                synchronized (lock) {
                    m0_2 previewController = (m0_2) target;
                    if (previewController.k == 2) {
                        o0_2.E("Still initializing. Defer preview container loading.");
                        ((m0_2) target).l.add(this);
                        return;
                    }
                    String first = (String) previewController.c().first;
                    if (first == null) {
                        o0_2.I("Preview failed (no container found)");
                        return;
                    } else if (!((m0_2) target).f.b((Uri) payload, first)) {
                        o0_2.I("Cannot preview the app with the uri: " + payload + ". Launching current version instead.");
                        return;
                    } else if (!((m0_2) target).m) {
                        o0_2.E("Deferring container loading for preview uri: " + payload + "(Tag Manager has not been initialized).");
                        return;
                    }
                    o0_2.y("Starting to load preview container: ".concat(String.valueOf((Uri) payload)));
                    q0_2 resetController = ((m0_2) target).c;
                    if (!resetController.a()) {
                        o0_2.I("Failed to reset TagManager service for preview");
                        return;
                    }
                    try {
                        resetController.e.h();
                    } catch (RemoteException e7) {
                        o0_2.K("Error in resetting service", e7);
                        o0_2.I("Failed to reset TagManager service for preview");
                        return;
                    }
                    ((m0_2) target).m = false;
                    previewController2 = (m0_2) target;
                    previewController2.k = 1;
                }
                // b() runs outside the lock, after m is cleared and k is set to 1 under it.
                previewController2.b();
                return;
            case 7:
                n0_2 backend = (n0_2) target;
                if (backend.a.isEmpty()) {
                    o0_2.j("TagManagerBackend emit called without loaded container.");
                } else {
                    for (M_2 container : (Collection<M_2>) backend.a.values()) {
                        container.getClass();
                        // Each container gets its own type-4 task on its executor g. Events are
                        // therefore handled per container, in the order each executor runs them.
                        DispatchTask dispatchTask = new DispatchTask(container, (O_2) payload, 4, false);
                        container.g.execute(dispatchTask);
                    }
                }
                return;
            default:
                // Every type not listed above lands here. payload must be a Continuation and
                // target a Throwable. The continuation is resumed with that failure.
                Continuation continuation = IntrinsicsKt.intercepted((Continuation) payload);
                Result.Companion companion = Result.Companion;
                continuation.resumeWith(ResultKt.createFailure((Throwable) target));
        }
    }
}
