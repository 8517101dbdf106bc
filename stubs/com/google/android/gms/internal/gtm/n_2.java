// Stand-in for Google Analytics' client of the device AnalyticsService, which no registry serves: with no such
// service, hits are never sent through it.
package com.google.android.gms.internal.gtm;

public class n_2 extends AnalyticsComponent {
    public A_2 j;
    public i_2 holder;

    public boolean c0() {
        return j != null;
    }

    public void e0() {
    }

    public i_2 V() {
        return holder;
    }

    public boolean d0(z_2 hit) {
        return false;
    }
}
