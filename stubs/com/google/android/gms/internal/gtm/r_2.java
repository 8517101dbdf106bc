// Stand-in for Google Analytics' hit dispatcher, which no registry serves.
package com.google.android.gms.internal.gtm;

public class r_2 extends AnalyticsComponent {
    public boolean q;
    public n_2 k;
    public p_2 h;
    public E_2 preferences;

    public E_2 G() {
        return preferences;
    }

    public void i0() {
    }

    public void c0() {
    }

    public void j0() {
    }
}
