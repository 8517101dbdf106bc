// Stand-in for the measurement SDK's queued service call that removes or reads the entries of a name and origin,
// which no registry serves.
package com.google.android.gms.internal.measurement;

public final class EntryCall {
    public EntryCall(MeasurementClient client, String name, String origin, Object argument, int kind) {
    }
}
