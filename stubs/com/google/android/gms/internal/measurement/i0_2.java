// Stand-in for one of the measurement SDK's queued service calls, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class i0_2 {
    public i0_2(g0_2 client, String key, N_2 receiver, int kind) {
    }
}
