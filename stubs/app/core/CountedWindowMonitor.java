// Stand-in for Google Analytics' counted-window monitor, which no registry serves: its state lives in the store's
// preferences under key plus ":start", ":value" and ":count".
package app.core;

import com.google.android.gms.internal.gtm.AnalyticsPreferences;

public class CountedWindowMonitor {
    public Object store;
    public String key;
    public long interval;

    public void reset() {
        ((AnalyticsPreferences) store).preferences.edit().remove(key + ":start").remove(key + ":value").remove(key + ":count").apply();
    }
}
