// Stand-in for Google Analytics' client of the device AnalyticsService, which no registry serves: with no such
// service, hits are never sent through it.
package com.google.android.gms.internal.gtm;

public class AnalyticsServiceClient extends AnalyticsComponent {
    public AnalyticsServiceBinding service;
    public AnalyticsComponentHolder holder;

    public boolean isConnected() {
        return service != null;
    }

    public void onConnected() {
    }

    public AnalyticsComponentHolder getHolder() {
        return holder;
    }

    public boolean sendHit(HitRecord hit) {
        return false;
    }
}
