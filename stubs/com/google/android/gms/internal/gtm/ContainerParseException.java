// Stand-in for Tag Manager's container-parse exception, which no registry serves.
package com.google.android.gms.internal.gtm;

public class ContainerParseException extends Exception {
    public ContainerParseException(String message) {
        super(message);
    }
}
