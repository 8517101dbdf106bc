// Stand-in for Tag Manager's preview controller, which no registry serves.
package com.google.android.gms.internal.gtm;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

public class PreviewController {
    public final Object lock = new Object();
    public final List<Runnable> deferredTasks = new ArrayList<>();
    public int state;
    public boolean initialized;
    public String containerId;
    public TagManagerServiceControl serviceControl;
    public PreviewCheck previewCheck;

    public Pair<String, Object> currentContainer() {
        return new Pair<>(containerId, null);
    }

    public void loadPreviewContainer() {
    }

    public interface PreviewCheck {
        boolean canPreview(Uri uri, String containerId);
    }
}
