package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for a layout with a refresh container, a web view and three included layouts. The 3
 * passed to the superclass is the local field count, one per included binding.
 */
public abstract class WebFragmentBinding extends ViewDataBinding {

    public final SkinAnalysisBinding contentBinding;

    public final ToolbarRowBinding toolbarBinding;

    public final IncludedInvalidStateBinding emptyStateBinding;

    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    public WebFragmentBinding(androidx.databinding.b_2 bindingComponent, View root
            , SkinAnalysisBinding contentBinding
            , ToolbarRowBinding toolbarBinding
            , IncludedInvalidStateBinding emptyStateBinding
            , SwipeRefreshLayout refreshLayout
            , WebView webView
    ) {
        super(bindingComponent, root, 3);
        this.contentBinding = contentBinding;
        this.toolbarBinding = toolbarBinding;
        this.emptyStateBinding = emptyStateBinding;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public static final int layoutIndex = 0;

}
