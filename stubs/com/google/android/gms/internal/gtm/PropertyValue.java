// Stand-in for Tag Manager's property value, which no registry serves: it prints as its text.
package com.google.android.gms.internal.gtm;

public class PropertyValue {
    private final String text;

    public PropertyValue(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
