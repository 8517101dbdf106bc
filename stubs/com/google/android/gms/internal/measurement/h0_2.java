// Stand-in for one of the measurement SDK's queued service calls, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class h0_2 {
    public h0_2(g0_2 client, String name, int kind) {
    }
}
