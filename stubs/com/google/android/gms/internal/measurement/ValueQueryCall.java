// Stand-in for the measurement SDK's queued service call that asks for one value (the app id, the current name
// or class, an event id or the instance id), which no registry serves.
package com.google.android.gms.internal.measurement;

public final class ValueQueryCall {
    public ValueQueryCall(MeasurementClient client, BundleReceiver receiver, int kind) {
    }
}
