// Stand-in for a Tag Manager singleton that no registry serves.
package com.google.android.gms.internal.gtm;

public class f0_2 {
    public static f0_2 m;

    public void a() {
    }
}
