/*
 * Holds the views of a web screen: a WebView with a SwipeRefreshLayout, plus three bindings of
 * included layouts for the skin analysis content, the invalid-state row and the member card.
 * inflate creates the whole tree from fragment_web through DataBindingUtil and returns its
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.tormedor.polaapp.R;

public abstract class WebFragmentBinding extends ViewDataBinding {

    public final SkinAnalysisBinding contentBinding;

    public final ToolbarRowBinding invalidState;

    public final MemberIdBinding membersCardBinding;

    public final SwipeRefreshLayout refreshLayout;

    public final WebView webView;

    public WebFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , SkinAnalysisBinding contentBinding
            , ToolbarRowBinding invalidState
            , MemberIdBinding membersCardBinding
            , SwipeRefreshLayout refreshLayout
            , WebView webView
    ) {
        // The 3 reserves three local field slots in the base ViewDataBinding.
        super(bindingComponent, root, 3);
        this.contentBinding = contentBinding;
        this.invalidState = invalidState;
        this.membersCardBinding = membersCardBinding;
        this.refreshLayout = refreshLayout;
        this.webView = webView;
    }

    public static final int layoutIndex = 0;

    /**
     * With attachToRoot false, the view gets layout params from root but is not added to it.
     */
    public static WebFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_web, root, attachToRoot);
    }
}
