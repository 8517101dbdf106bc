// Stand-in for the measurement SDK's client, which no registry serves: with no measurement service, the calls
// handed to enqueue go nowhere.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.List;

public class MeasurementClient {
    public final String logTag = "Measurement";
    public final Clock clock = DefaultClock.getInstance();
    public final List<Pair<Object, EventListenerWrapper>> listeners = new ArrayList<>();
    public int eventIdCounter;
    public Service service;

    public void enqueue(Object call) {
    }

    public interface Service {
        void setEventInterceptor(EventListenerWrapper interceptor) throws RemoteException;

        void registerOnMeasurementEventListener(EventListenerWrapper listener) throws RemoteException;
    }
}
