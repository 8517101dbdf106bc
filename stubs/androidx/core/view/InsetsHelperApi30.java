// Stand-in for an androidx.core window-insets helper that no registry serves: the helper for API 30 and newer,
// kept with its view.
package androidx.core.view;

import android.view.View;

public final class InsetsHelperApi30 {
    public final View view;
    public final int kind;

    public InsetsHelperApi30(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }
}
