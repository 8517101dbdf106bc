// Stand-in for Tag Manager's container-parse exception, which no registry serves.
package com.google.android.gms.internal.gtm;

public class zzoy extends Exception {
    public zzoy(String message) {
        super(message);
    }
}
