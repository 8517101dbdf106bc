// Stand-in for Tag Manager's backend, which no registry serves: its loaded containers by id.
package com.google.android.gms.internal.gtm;

import java.util.HashMap;
import java.util.Map;

public class n0_2 {
    public final Map<String, M_2> a = new HashMap<>();
}
