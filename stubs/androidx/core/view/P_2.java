// Stand-in for an obfuscated androidx.core view helper that no registry serves under this name: its shared view map.
package androidx.core.view;

import java.util.WeakHashMap;

public final class P_2 {
    public static WeakHashMap a = new WeakHashMap();

    private P_2() {
    }
}
