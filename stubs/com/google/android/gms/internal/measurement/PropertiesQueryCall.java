// Stand-in for the measurement SDK's queued service call that asks for an origin's properties, which no registry
// serves.
package com.google.android.gms.internal.measurement;

public final class PropertiesQueryCall {
    public PropertiesQueryCall(MeasurementClient client, String origin, String prefix, boolean includeAll, BundleReceiver receiver) {
    }
}
