// Stand-in for an obfuscated androidx.core window-insets helper that no registry serves under this name: the
// helper for API 30 and newer, kept with its view.
package androidx.core.view;

import android.view.View;

public final class x_2 {
    public final View view;
    public final int kind;

    public x_2(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
