// Stand-in for Tag Manager's backend, which no registry serves: its loaded containers by id.
package com.google.android.gms.internal.gtm;

import java.util.HashMap;
import java.util.Map;

public class TagManagerBackend {
    public final Map<String, TagManagerContainer> containers = new HashMap<>();
}
