// Stand-in for the measurement SDK's server-set flags, which no registry serves: with no server, each flag keeps
// its unset value.
package com.google.android.gms.internal.measurement;

public final class T2_2 {
    public static final T2_2 u = new T2_2(0L);
    public static final T2_2 A = new T2_2(false);
    public static final T2_2 T = new T2_2(0L);
    public static final T2_2 c = new T2_2(false);

    private final Object value;

    private T2_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
