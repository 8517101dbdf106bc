// Stand-in for Google Analytics' hit dispatcher, which no registry serves.
package com.google.android.gms.internal.gtm;

public class HitDispatcher extends AnalyticsComponent {
    public boolean networkPermissionsMissing;
    public AnalyticsServiceClient serviceClient;
    public HitStore hitStore;
    public AnalyticsPreferences preferences;

    public AnalyticsPreferences getPreferences() {
        return preferences;
    }

    public void beforeDelivery() {
    }

    public void afterSaveAttempt() {
    }

    public void onServiceConnected() {
    }
}
