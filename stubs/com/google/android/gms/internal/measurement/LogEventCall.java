// Stand-in for the measurement SDK's queued service call that logs an event, which no registry serves.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class LogEventCall {
    public LogEventCall(MeasurementClient client, Long timestamp, String origin, String name, Bundle params, boolean a, boolean b) {
    }
}
