// Stand-in for the Tag Manager singleton that is run once a runtime is initialized, which no registry serves.
package com.google.android.gms.internal.gtm;

public class TagManagerHook {
    public static TagManagerHook instance;

    public void run() {
    }
}
