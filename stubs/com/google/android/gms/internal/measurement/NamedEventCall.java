// Stand-in for the measurement SDK's queued service call that begins or ends a named event, which no registry
// serves.
package com.google.android.gms.internal.measurement;

public final class NamedEventCall {
    public NamedEventCall(MeasurementClient client, String name, int kind) {
    }
}
