// Stand-in for the measurement SDK's flag-set supplier, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class ServerFlagsSupplier {
    public static final ServerFlagsSupplier INSTANCE = new ServerFlagsSupplier();

    public ServerFlagsSupplier get() {
        return this;
    }
}
