// Stand-in for the measurement SDK's server-set flags, which no registry serves: with no server, each flag keeps
// its unset value.
package com.google.android.gms.internal.measurement;

public final class ServerFlags {
    public static final ServerFlags u = new ServerFlags(0L);
    public static final ServerFlags A = new ServerFlags(false);
    public static final ServerFlags T = new ServerFlags(0L);
    public static final ServerFlags c = new ServerFlags(false);

    private final Object value;

    private ServerFlags(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
