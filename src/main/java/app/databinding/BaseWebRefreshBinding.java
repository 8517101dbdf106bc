/*
 * Collects the views of a web page layout: an app bar holder, back, forward and reload buttons, a
 * container, a SwipeRefreshLayout, a WebView and the nested invalidState binding, plus an
 * assignable listener. The constructor stores them, and WebRefreshBinding keeps the nested binding
 * in step with its own state.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BaseWebRefreshBinding extends ViewDataBinding {

    public final MultiPurposeHolder appBar;

    public final AppCompatImageButton backButton;

    /**
     * A whole nested binding rather than a view; WebRefreshBinding forwards invalidation,
     * execution and the lifecycle owner to it.
     */
    public final ToolbarRowBinding invalidState;

    public final AppCompatImageButton forwardButton;

    public final AppCompatImageButton reloadButton;

    public final RelativeLayout container;

    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    /** The screen that shows this layout; nothing in the layout reads it. */
    public Object listener;

    public BaseWebRefreshBinding(final DataBindingComponent bindingComponent, final View view,
            final MultiPurposeHolder appBar, final AppCompatImageButton backButton,
            final ToolbarRowBinding invalidState, final AppCompatImageButton forwardButton,
            final AppCompatImageButton reloadButton, final RelativeLayout container,
            final SwipeRefreshLayout refreshLayout, final WebView webView) {
        // One local field is declared, unlike the toolbar-only bases, which pass 0.
        super(bindingComponent, view, 1);
        this.appBar = appBar;
        this.backButton = backButton;
        this.invalidState = invalidState;
        this.forwardButton = forwardButton;
        this.reloadButton = reloadButton;
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }
}
