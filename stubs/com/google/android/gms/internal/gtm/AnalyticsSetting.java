// Stand-in for Google Analytics' settings, which no registry serves: the hit store's size (the figure DispatchTask's
// comment gives) and the upload addresses, which are left empty.
package com.google.android.gms.internal.gtm;

public final class AnalyticsSetting {
    public static final AnalyticsSetting MAX_STORED_HITS = new AnalyticsSetting(2000);
    public static final AnalyticsSetting HIT_URL = new AnalyticsSetting("");
    public static final AnalyticsSetting SECURE_HIT_URL = new AnalyticsSetting("");

    public Object value;

    private AnalyticsSetting(Object value) {
        this.value = value;
    }

    public Object get() {
        return value;
    }
}
