/*
 * Holds a toolbar, a WebView and the nested invalidState binding for WebToolbarBinding to extend.
 * The constructor stores the three as given and declares one local field.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseWebToolbarBinding extends ViewDataBinding {

    /**
     * A nested binding, not a view.
     */
    public final ToolbarRowBinding invalidState;

    public final Toolbar toolbar;

    public final WebView webView;

    public BaseWebToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final ToolbarRowBinding invalidState, final Toolbar toolbar, final WebView webView) {
        super(bindingComponent, view, 1);
        this.invalidState = invalidState;
        this.toolbar = toolbar;
        this.webView = webView;
    }
}
