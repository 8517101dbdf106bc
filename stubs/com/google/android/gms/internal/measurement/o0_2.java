// Stand-in for one of the measurement SDK's queued service calls, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class o0_2 {
    public o0_2(g0_2 client, String origin, String prefix, boolean includeAll, N_2 receiver) {
    }
}
