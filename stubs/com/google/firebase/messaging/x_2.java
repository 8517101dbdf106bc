// Stand-in for the metadata repo that DispatchRunnable's emoji font loader builds from a typeface and its metadata,
// kept as d and e, under an obfuscated name that no registry serves.
package com.google.firebase.messaging;

public class x_2 {
    public Object d;
    public Object e;

    public x_2(Object d, Object e) {
        this.d = d;
        this.e = e;
    }
}
