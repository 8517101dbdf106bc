package app.measurement;

import app.consultation.ConsultationCallback;
import app.core.MeasurementApi;
import app.steps.StepClickListener;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.N_2;
import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Implements MeasurementApi by handing each call to the wrapped g0_2 through its b method. Getters
 * read their result from an N_2 receiver, passing a different long to e per call.
 */
public final class MeasurementServiceBridge implements MeasurementApi {

    public final g0_2 delegate;

    public MeasurementServiceBridge(g0_2 gmp) {
        this.delegate = gmp;
    }

    @Override
    public final int getLimit(String key) {
        g0_2 gmp = this.delegate;
        N_2 receiver = new N_2();
        gmp.b(new i0_2(gmp, key, receiver, 1));
        Integer num = (Integer) N_2.f(receiver.e(10000L), Integer.class);
        // A missing result from the receiver gives the default limit of 25.
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final void beginEvent(String name) {
        g0_2 gmp = this.delegate;
        gmp.b(new h0_2(gmp, name, 1));
    }

    @Override
    public final String getAppId() {
        g0_2 gmp = this.delegate;
        N_2 receiver = new N_2();
        gmp.b(new n0_2(gmp, receiver, 4));
        return (String) N_2.f(receiver.e(500L), String.class);
    }

    @Override
    public final String getCurrentName() {
        g0_2 gmp = this.delegate;
        N_2 receiver = new N_2();
        gmp.b(new n0_2(gmp, receiver, 1));
        return (String) N_2.f(receiver.e(500L), String.class);
    }

    @Override
    public final String getCurrentClass() {
        g0_2 gmp = this.delegate;
        N_2 receiver = new N_2();
        gmp.b(new n0_2(gmp, receiver, 2));
        return (String) N_2.f(receiver.e(500L), String.class);
    }

    @Override
    public final void logEventAt(long timestamp, Bundle params, String origin, String name) {
        g0_2 gmp = this.delegate;
        gmp.b(new p0_2(gmp, Long.valueOf(timestamp), origin, name, params, true, false));
    }

    @Override
    public final void setParameters(Bundle params) {
        g0_2 gmp = this.delegate;
        gmp.b(new k0_2(gmp, params, 0));
    }

    @Override
    public final long nextEventId() {
        g0_2 gmp = this.delegate;
        N_2 receiver = new N_2();
        gmp.b(new n0_2(gmp, receiver, 3));
        Long l = (Long) N_2.f(receiver.e(500L), Long.class);
        if (l == null) {
            // Fall back to a locally generated id when the service gives none in time.
            long nanoTime = System.nanoTime();
            gmp.b.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The seed mixes wall-clock time with nanoTime. Each fallback call also increments
            // gmp.f and adds it to the random value.
            return new Random(currentTimeMillis ^ nanoTime).nextLong() + ++gmp.f;
        }
        return l.longValue();
    }

    @Override
    public final void removeEntry(String name, String origin, Bundle params) {
        g0_2 gmp = this.delegate;
        gmp.b(new j0_2(gmp, name, origin, params, 0));
    }

    @Override
    public final void setEventInterceptor(ConsultationCallback interceptor) {
        g0_2 gmp = this.delegate;
        e0_2 wrapper = new e0_2(1, interceptor);
        // When gmp.h is set, the interceptor is installed directly on the calling thread. Any of
        // the listed exceptions is only logged, and the same wrapper is then queued through gmp.b.
        if (gmp.h != null) {
            try {
                gmp.h.setEventInterceptor(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(gmp.a, "Failed to set event interceptor on calling thread. Trying again on the dynamite thread.");
            }
        }
        gmp.b(new k0_2(gmp, wrapper, 3));
    }

    @Override
    public final List getEntries(String name, String origin) {
        g0_2 gmp = this.delegate;
        N_2 receiver = new N_2();
        gmp.b(new j0_2(gmp, name, origin, receiver, 1));
        List list = (List) N_2.f(receiver.e(5000L), List.class);
        // Never returns null: a missing result becomes an immutable empty list.
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void endEvent(String name) {
        g0_2 gmp = this.delegate;
        gmp.b(new h0_2(gmp, name, 2));
    }

    @Override
    public final Map getProperties(String origin, String prefix, boolean includeAll) {
        g0_2 gmp = this.delegate;
        N_2 receiver = new N_2();
        gmp.b(new o0_2(gmp, origin, prefix, includeAll, receiver));
        Bundle bundle = receiver.e(5000L);
        // A null or empty bundle yields an immutable empty map. Otherwise callers get a new
        // HashMap sized to the bundle.
        if (bundle != null && bundle.size() != 0) {
            HashMap map = new HashMap(bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only Double, Long and String values are kept. Entries holding any other type are
                // dropped without notice.
                if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                    map.put(key, value);
                }
            }
            return map;
        }
        return Collections.emptyMap();
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params) {
        g0_2 gmp = this.delegate;
        gmp.b(new p0_2(gmp, null, origin, name, params, true, true));
    }

    @Override
    public final void registerOnEventListener(StepClickListener listener) {
        g0_2 gmp = this.delegate;
        e0_2 wrapper;
        // The duplicate check and the add happen under the lock on gmp.e, so two threads cannot
        // both register the same listener. Listeners match by equals against each pair's first
        // element.
        synchronized (gmp.e) {
            for (int i = 0; i < gmp.e.size(); i++) {
                if (listener.equals(((Pair) gmp.e.get(i)).first)) {
                    Log.w(gmp.a, "OnEventListener already registered.");
                    return;
                }
            }
            // The pair is stored before any registration is attempted. It stays in gmp.e whether
            // the direct call below succeeds or falls back to the queue.
            wrapper = new e0_2(0, listener);
            gmp.e.add(new Pair(listener, wrapper));
        }
        // Registration runs outside the lock. Any listed exception on the direct call falls back
        // to queuing the same wrapper through gmp.b.
        if (gmp.h != null) {
            try {
                gmp.h.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(gmp.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        gmp.b(new k0_2(gmp, wrapper, 4));
    }

    @Override
    public final String getInstanceId() {
        g0_2 gmp = this.delegate;
        N_2 receiver = new N_2();
        gmp.b(new n0_2(gmp, receiver, 0));
        return (String) N_2.f(receiver.e(50L), String.class);
    }
}
