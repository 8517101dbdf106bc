// Stand-in for Google Analytics' settings, which no registry serves: the hit store's size (the figure DispatchTask's
// comment gives) and the upload addresses, which are left empty.
package com.google.android.gms.internal.gtm;

public final class x_2 {
    public static final x_2 c = new x_2(2000);
    public static final x_2 j = new x_2("");
    public static final x_2 k = new x_2("");

    public Object value;

    private x_2(Object value) {
        this.value = value;
    }

    public Object J() {
        return value;
    }
}
