// Stand-in for material's internal insets listener under an app name that no registry serves.
package app.insets;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

public interface InsetsListener {
    WindowInsetsCompat onInsets(View view, WindowInsetsCompat insets, PaddingSnapshot padding);
}
