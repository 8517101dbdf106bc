// Stand-in for one of the measurement SDK's queued service calls, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class k0_2 {
    public k0_2(g0_2 client, Object argument, int kind) {
    }
}
