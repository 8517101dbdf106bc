// Stand-in for one of the measurement SDK's queued service calls, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class n0_2 {
    public n0_2(g0_2 client, N_2 receiver, int kind) {
    }
}
