// Stand-in for an androidx.core view helper that no registry serves: its shared view map.
package androidx.core.view;

import java.util.WeakHashMap;

public final class ViewHelper {
    public static WeakHashMap viewMap = new WeakHashMap();

    private ViewHelper() {
    }
}
