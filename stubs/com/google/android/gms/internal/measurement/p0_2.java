// Stand-in for one of the measurement SDK's queued service calls, which no registry serves.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class p0_2 {
    public p0_2(g0_2 client, Long timestamp, String origin, String name, Bundle params, boolean a, boolean b) {
    }
}
