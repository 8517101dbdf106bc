// Stand-in for the measurement SDK's queued service call that hands on one argument (parameters, the event
// interceptor or an event listener), which no registry serves.
package com.google.android.gms.internal.measurement;

public final class ArgumentCall {
    public ArgumentCall(MeasurementClient client, Object argument, int kind) {
    }
}
