// Stand-in for the measurement SDK's queued service call that asks for a limit, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class LimitQueryCall {
    public LimitQueryCall(MeasurementClient client, String key, BundleReceiver receiver, int kind) {
    }
}
