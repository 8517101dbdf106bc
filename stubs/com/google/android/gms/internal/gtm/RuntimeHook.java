// Stand-in for the Tag Manager hook that a newly initialized runtime's handle is given, which no registry serves.
package com.google.android.gms.internal.gtm;

public final class RuntimeHook {
    public static void run(Object runtime) {
    }
}
