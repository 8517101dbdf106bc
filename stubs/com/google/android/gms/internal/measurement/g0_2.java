// Stand-in for the measurement SDK's client, which no registry serves: with no measurement service, the calls
// handed to b go nowhere.
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;
import android.util.Pair;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.ArrayList;
import java.util.List;

public class g0_2 {
    public final String a = "Measurement";
    public final Clock b = DefaultClock.getInstance();
    public final List<Pair<Object, e0_2>> e = new ArrayList<>();
    public int f;
    public Service h;

    public void b(Object call) {
    }

    public interface Service {
        void setEventInterceptor(e0_2 interceptor) throws RemoteException;

        void registerOnMeasurementEventListener(e0_2 listener) throws RemoteException;
    }
}
