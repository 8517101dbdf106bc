// Stand-in for Google Analytics' hit, which no registry serves.
package com.google.android.gms.internal.gtm;

import java.util.Map;

public class HitRecord {
    public final Map<String, String> params;
    public final Object commands;
    public final Object hitId;
    public final long time;
    public final int appId;
    public final boolean secure;

    public HitRecord(AnalyticsComponent owner, Map<String, String> params, long time, boolean secure, Object hitId, int appId, Object commands) {
        this.params = params;
        this.commands = commands;
        this.hitId = hitId;
        this.time = time;
        this.appId = appId;
        this.secure = secure;
    }
}
