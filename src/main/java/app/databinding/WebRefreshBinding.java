/*
 * Concrete binding for the web page layout that embeds the invalidState binding and keeps it in
 * step. executeBindings, hasPendingBindings, invalidateAll and setLifecycleOwner each handle this
 * binding's own flag or owner first, then forward to invalidState. No variables are bound, so the
 * state is that flag plus the static tables of view positions and the single include.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import jp.co.tormedor.polaapp.R;


public final class WebRefreshBinding extends BaseWebRefreshBinding {

    /**
     * Sized for ten positions, 0 to 9: viewIds uses 2 and 4 to 9, and setIncludes places
     * view_invalid_state at position 3 inside the view at position 1.
     */
    public static final IncludedLayouts includedLayouts;
    /**
     * R.id.web_controls maps to 6 but has no field in the base class.
     */
    public static final SparseIntArray viewIds;
    /**
     * Only invalidateAll writes a nonzero value, 2; executeBindings clears it.
     */
    public long dirtyFlags;

    static {
        // Included layout name, its view index and its layout id
        (includedLayouts = new IncludedLayouts(10)).setIncludes(1, new String[]{
                "view_invalid_state"
        }, new int[]{
                3
        }, new int[]{
                R.layout.view_invalid_state
        });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 2);
        viewIds.put(R.id.refresh_layout, 4);
        viewIds.put(R.id.webView, 5);
        viewIds.put(R.id.web_controls, 6);
        viewIds.put(R.id.back_button, 7);
        viewIds.put(R.id.forward_button, 8);
        viewIds.put(R.id.reload_button, 9);
    }

    /**
     * Forwards all ten arguments to the base in the same order.
     */
    public WebRefreshBinding(final DataBindingComponent bindingComponent, final View view,
            final MultiPurposeHolder appBar,
            final AppCompatImageButton backButton,
            final ToolbarRowBinding invalidState,
            final AppCompatImageButton forwardButton,
            final AppCompatImageButton reloadButton, final RelativeLayout container,
            final SwipeRefreshLayout refreshLayout, final WebView webView) {
        super(bindingComponent, view, appBar, backButton, invalidState, forwardButton, reloadButton, container, refreshLayout, webView);
    }

    /**
     * Clears this binding's flags under the lock, then calls executeBindingsOn on the included binding outside
     * the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.invalidState);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // When this flag is clear, the included binding decides: flags at 0 with invalidState
            // pending still give true.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.invalidState.hasPendingBindings();
    }

    /**
     * Uses 2, not 1; hasPendingBindings treats any nonzero value as pending. The included binding's invalidateAll runs before
     * this binding's requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.invalidState.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        // Both bindings end up with the same owner, and a null owner is forwarded in the same way.
        super.setLifecycleOwner(owner);
        this.invalidState.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observed field change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Rejects every variable id.
        return false;
    }
}
