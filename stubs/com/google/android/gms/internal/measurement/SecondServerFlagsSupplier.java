// Stand-in for the measurement SDK's second flag-set supplier, which no registry serves.
package com.google.android.gms.internal.measurement;

public final class SecondServerFlagsSupplier {
    public static final SecondServerFlagsSupplier INSTANCE = new SecondServerFlagsSupplier();

    public SecondServerFlagsSupplier get() {
        return this;
    }
}
