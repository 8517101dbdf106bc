// Stand-in for Tag Manager's event, which no registry serves.
package com.google.android.gms.internal.gtm;

import android.os.Bundle;

import java.util.Date;

public class TagEvent {
    public Bundle params;
    public String name;
    public Date timestamp;
    public boolean passthrough;
}
