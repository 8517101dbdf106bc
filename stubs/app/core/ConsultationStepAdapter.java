// Stand-in for Google Analytics' counted-window monitor, under an app name that no registry serves: its state
// lives in the store's preferences under key plus ":start", ":value" and ":count".
package app.core;

import com.google.android.gms.internal.gtm.E_2;

public class ConsultationStepAdapter {
    public Object store;
    public String key;
    public long interval;

    public void reset() {
        ((E_2) store).g.edit().remove(key + ":start").remove(key + ":value").remove(key + ":count").apply();
    }
}
