// Stand-in for Google Analytics' hit, which no registry serves.
package com.google.android.gms.internal.gtm;

import java.util.Map;

public class z_2 {
    public final Map<String, String> a;
    public final Object b;
    public final Object c;
    public final long d;
    public final int e;
    public final boolean f;

    public z_2(AnalyticsComponent owner, Map<String, String> params, long time, boolean secure, Object c, int appId, Object b) {
        this.a = params;
        this.b = b;
        this.c = c;
        this.d = time;
        this.e = appId;
        this.f = secure;
    }
}
