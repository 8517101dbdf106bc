// Stand-in for the measurement SDK's second flag-set supplier, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class i3_2 {
    public static final i3_2 e = new i3_2();

    public i3_2 get() {
        return this;
    }
}
