// Stand-in for the measurement SDK's flag-set supplier, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class R2_2 {
    public static final R2_2 e = new R2_2();

    public R2_2 get() {
        return this;
    }
}
