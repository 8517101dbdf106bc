// Stand-in for the measurement SDK's wrapper of an app listener or interceptor, which no registry serves.
package com.google.android.gms.internal.measurement;

public class EventListenerWrapper {
    public final int kind;
    public final Object target;

    public EventListenerWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
