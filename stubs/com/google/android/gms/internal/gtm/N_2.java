// Stand-in for a Tag Manager runtime hook that no registry serves.
package com.google.android.gms.internal.gtm;

public final class N_2 {
    public static void a(Object runtime) {
    }
}
