// Stand-in for the measurement SDK's second set of server-set flags, which no registry serves: with no server,
// each flag keeps its unset value.
package com.google.android.gms.internal.measurement;

public final class SecondServerFlags {
    public static final SecondServerFlags a = new SecondServerFlags(false);
    public static final SecondServerFlags b = new SecondServerFlags(false);

    private final Object value;

    private SecondServerFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
