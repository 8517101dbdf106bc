// Stand-in for Tag Manager's decoded tag, predicate or macro, which no registry serves: its properties by name.
package com.google.android.gms.internal.gtm;

import java.util.HashMap;
import java.util.Map;

public class ResourceEntry {
    public final Map<String, Object> properties = new HashMap<>();
}
