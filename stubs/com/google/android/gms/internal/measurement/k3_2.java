// Stand-in for the measurement SDK's second set of server-set flags, which no registry serves: with no server,
// each flag keeps its unset value.
package com.google.android.gms.internal.measurement;

public final class k3_2 {
    public static final k3_2 a = new k3_2(false);
    public static final k3_2 b = new k3_2(false);

    private final Object value;

    private k3_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
