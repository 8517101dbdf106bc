// Stand-in for Tag Manager's decoded tag, predicate or macro, which no registry serves: its properties by name.
package com.google.android.gms.internal.gtm;

import java.util.HashMap;
import java.util.Map;

public class T0_2 {
    public final Map<String, Object> a = new HashMap<>();
}
