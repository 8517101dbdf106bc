/*
 * Each method turns one API call into a call object, tagged with an integer code that picks the
 * operation, and hands it to the shared MeasurementClient. Event, parameter and removal methods
 * return as soon as the call is queued. Queries make a fresh BundleReceiver per call, block the
 * calling thread for up to their timeout, and convert the result with BundleReceiver.unwrap, some
 * substituting a default. The interceptor and listener setters try client.service directly and
 * queue only when it is unset or the call throws, while registered listeners are kept in
 * client.listeners.
 */
package app.measurement;

import app.core.EventInterceptor;
import app.core.MeasurementApi;
import app.core.OnEventListener;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.ArgumentCall;
import com.google.android.gms.internal.measurement.BundleReceiver;
import com.google.android.gms.internal.measurement.EntryCall;
import com.google.android.gms.internal.measurement.EventListenerWrapper;
import com.google.android.gms.internal.measurement.LimitQueryCall;
import com.google.android.gms.internal.measurement.LogEventCall;
import com.google.android.gms.internal.measurement.MeasurementClient;
import com.google.android.gms.internal.measurement.NamedEventCall;
import com.google.android.gms.internal.measurement.PropertiesQueryCall;
import com.google.android.gms.internal.measurement.ValueQueryCall;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Implements MeasurementApi by handing each call to the wrapped MeasurementClient through its enqueue
 * method. Getters read their result from a BundleReceiver, passing a different timeout to await per
 * call.
 */
public final class MeasurementServiceBridge implements MeasurementApi {

    /**
     * Shared client for every call; besides enqueue, this class reads its service, listeners,
     * clock and logTag fields and increments its eventIdCounter.
     */
    public final MeasurementClient delegate;

    public MeasurementServiceBridge(MeasurementClient client) {
        this.delegate = client;
    }

    @Override
    public final int getLimit(String key) {
        MeasurementClient client = this.delegate;
        BundleReceiver receiver = new BundleReceiver();
        // A new receiver per call keeps the results of concurrent queries apart; code 1 selects
        // the LimitQueryCall operation, and the queued call fills the receiver when it runs.
        client.enqueue(new LimitQueryCall(client, key, receiver, 1));
        // Waits up to 10000 ms, the longest timeout in this class; a null unwrap result is
        // replaced by 25 below.
        Integer limit = (Integer) BundleReceiver.unwrap(receiver.await(10000L), Integer.class);
        if (limit == null) {
            return 25;
        }
        return limit.intValue();
    }

    @Override
    public final void beginEvent(String name) {
        MeasurementClient client = this.delegate;
        // Queued without waiting; beginEvent and endEvent share NamedEventCall and differ only in
        // code 1 here versus 2.
        client.enqueue(new NamedEventCall(client, name, 1));
    }

    @Override
    public final String getAppId() {
        MeasurementClient client = this.delegate;
        BundleReceiver receiver = new BundleReceiver();
        // ValueQueryCall codes select the value read: 0 for getInstanceId, 1 for getCurrentName, 2
        // for getCurrentClass, 3 for nextEventId and 4 here.
        client.enqueue(new ValueQueryCall(client, receiver, 4));
        // Unlike getLimit, no default replaces a null result, so callers of the three 500 ms
        // String getters must handle null.
        return (String) BundleReceiver.unwrap(receiver.await(500L), String.class);
    }

    @Override
    public final String getCurrentName() {
        MeasurementClient client = this.delegate;
        BundleReceiver receiver = new BundleReceiver();
        client.enqueue(new ValueQueryCall(client, receiver, 1));
        return (String) BundleReceiver.unwrap(receiver.await(500L), String.class);
    }

    @Override
    public final String getCurrentClass() {
        MeasurementClient client = this.delegate;
        BundleReceiver receiver = new BundleReceiver();
        client.enqueue(new ValueQueryCall(client, receiver, 2));
        return (String) BundleReceiver.unwrap(receiver.await(500L), String.class);
    }

    @Override
    public final void logEventAt(long timestamp, Bundle params, String origin, String name) {
        MeasurementClient client = this.delegate;
        // The boxed timestamp sits where logEvent passes null, and the last flag is false here but
        // true in logEvent.
        client.enqueue(new LogEventCall(client, Long.valueOf(timestamp), origin, name, params, true, false));
    }

    @Override
    public final void setParameters(Bundle params) {
        MeasurementClient client = this.delegate;
        // ArgumentCall code 0 carries a Bundle; codes 3 and 4 carry an EventListenerWrapper
        // instead.
        client.enqueue(new ArgumentCall(client, params, 0));
    }

    @Override
    public final long nextEventId() {
        MeasurementClient client = this.delegate;
        BundleReceiver receiver = new BundleReceiver();
        client.enqueue(new ValueQueryCall(client, receiver, 3));
        Long eventId = (Long) BundleReceiver.unwrap(receiver.await(500L), Long.class);
        if (eventId == null) {
            // Fall back to a locally generated id when the service gives none in time.
            long nanoTime = System.nanoTime();
            // Dereferencing client.clock throws NullPointerException if it is null, though the
            // time itself comes straight from System.currentTimeMillis.
            client.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // The seed mixes wall-clock time with nanoTime. Each fallback call also increments
            // client.eventIdCounter and adds it to the random value.
            return new Random(currentTimeMillis ^ nanoTime).nextLong() + ++client.eventIdCounter;
        }
        return eventId.longValue();
    }

    @Override
    public final void removeEntry(String name, String origin, Bundle params) {
        MeasurementClient client = this.delegate;
        // EntryCall code 0 takes the Bundle; getEntries reuses EntryCall with code 1 and a
        // BundleReceiver in that position.
        client.enqueue(new EntryCall(client, name, origin, params, 0));
    }

    @Override
    public final void setEventInterceptor(EventInterceptor interceptor) {
        MeasurementClient client = this.delegate;
        // Code 1 wraps an interceptor, while registerOnEventListener builds code 0 wrappers for
        // listeners.
        EventListenerWrapper wrapper = new EventListenerWrapper(1, interceptor);
        // When client.service is set, the interceptor is installed directly on the calling thread. Any
        // of the listed exceptions is only logged, and the same wrapper is then queued through
        // client.enqueue.
        if (client.service != null) {
            try {
                client.service.setEventInterceptor(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.logTag, "Failed to set event interceptor on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Also reached directly when client.service is null; ArgumentCall code 3 queues the
        // interceptor wrapper.
        client.enqueue(new ArgumentCall(client, wrapper, 3));
    }

    @Override
    public final List getEntries(String name, String origin) {
        MeasurementClient client = this.delegate;
        BundleReceiver receiver = new BundleReceiver();
        client.enqueue(new EntryCall(client, name, origin, receiver, 1));
        // Waits up to 5000 ms; a null result becomes an immutable empty list, so this method never
        // returns null.
        List list = (List) BundleReceiver.unwrap(receiver.await(5000L), List.class);
        return list == null ? Collections.emptyList() : list;
    }

    @Override
    public final void endEvent(String name) {
        MeasurementClient client = this.delegate;
        client.enqueue(new NamedEventCall(client, name, 2));
    }

    @Override
    public final Map getProperties(String origin, String prefix, boolean includeAll) {
        MeasurementClient client = this.delegate;
        BundleReceiver receiver = new BundleReceiver();
        client.enqueue(new PropertiesQueryCall(client, origin, prefix, includeAll, receiver));
        // Reads the raw bundle with the same 5000 ms wait instead of using unwrap; a null or empty
        // bundle gives an immutable empty map.
        Bundle bundle = receiver.await(5000L);
        if (bundle != null && bundle.size() != 0) {
            HashMap map = new HashMap(bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only Double, Long and String values are copied, so a bundle holding an Integer
                // and a String yields a one-entry map.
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
        MeasurementClient client = this.delegate;
        client.enqueue(new LogEventCall(client, null, origin, name, params, true, true));
    }

    @Override
    public final void registerOnEventListener(OnEventListener listener) {
        MeasurementClient client = this.delegate;
        EventListenerWrapper wrapper;
        // The duplicate check and the add happen under the lock on client.listeners, so two threads
        // cannot both register the same listener. Listeners match by equals against each pair's first
        // element.
        synchronized (client.listeners) {
            // Linear scan, so each registration costs time in proportion to the number of
            // listeners already registered.
            for (int i = 0; i < client.listeners.size(); i++) {
                if (listener.equals(client.listeners.get(i).first)) {
                    Log.w(client.logTag, "OnEventListener already registered.");
                    return;
                }
            }
            // The pair is stored before any registration is attempted. It stays in client.listeners
            // whether the direct call below succeeds or falls back to the queue.
            wrapper = new EventListenerWrapper(0, listener);
            client.listeners.add(new Pair(listener, wrapper));
        }
        // Registration runs outside the lock. Any listed exception on the direct call falls back
        // to queuing the same wrapper through client.enqueue.
        if (client.service != null) {
            try {
                client.service.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Also reached directly when client.service is null; ArgumentCall code 4 queues the
        // listener wrapper.
        client.enqueue(new ArgumentCall(client, wrapper, 4));
    }

    @Override
    public final String getInstanceId() {
        MeasurementClient client = this.delegate;
        BundleReceiver receiver = new BundleReceiver();
        client.enqueue(new ValueQueryCall(client, receiver, 0));
        // Waits only 50 ms, the shortest timeout here, and like the other String getters returns
        // the unwrap result with no default.
        return (String) BundleReceiver.unwrap(receiver.await(50L), String.class);
    }
}
