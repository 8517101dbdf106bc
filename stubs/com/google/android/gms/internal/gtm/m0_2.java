// Stand-in for Tag Manager's preview controller, which no registry serves.
package com.google.android.gms.internal.gtm;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class m0_2 {
    public final Object h = new Object();
    public final List<Runnable> l = new ArrayList<>();
    public int k;
    public boolean m;
    public String containerId;
    public q0_2 c;
    public PreviewCheck f;

    public Pair<String, Object> c() {
        return new Pair<>(containerId, null);
    }

    public void b() {
    }

    public interface PreviewCheck {
        boolean b(Uri uri, String containerId);
    }
}
