// Stand-in for Tag Manager's event, which no registry serves.
package com.google.android.gms.internal.gtm;

import android.os.Bundle;

import java.util.Date;

public class O_2 {
    public Bundle a;
    public String b;
    public Date c;
    public boolean f;
}
