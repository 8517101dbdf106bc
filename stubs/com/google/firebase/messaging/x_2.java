// Stand-in for an obfuscated Tag Manager settings holder that no registry serves: context, container id,
// measurement proxy and interceptor.
package com.google.firebase.messaging;

public class x_2 {
    public Object d;
    public Object e;
    public Object f;
    public Object g;

    public x_2() {
    }

    /** The code also builds it from a typeface and its metadata, kept as d and e. */
    public x_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
