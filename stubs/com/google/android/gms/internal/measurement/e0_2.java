// Stand-in for the measurement SDK's wrapper of an app listener or interceptor, which no registry serves.
package com.google.android.gms.internal.measurement;

public class e0_2 {
    public final int kind;
    public final Object target;

    public e0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
