package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import jp.co.tormedor.polaapp.R;


public final class WebToolbarBinding extends BaseWebToolbarBinding {

    /**
     * Created with 5, one more than the highest index used (4). Index 2 is the include, and
     * viewIds uses only 3 and 4.
     */
    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Included layout name, its view index and its layout id
        (includedLayouts = new IncludedLayouts(5)).setIncludes(1, new String[]{
                "view_invalid_state"
        }, new int[]{
                2
        }, new int[]{
                R.layout.view_invalid_state
        });
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 3);
        viewIds.put(R.id.webView, 4);
    }

    public WebToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final ToolbarRowBinding viewInvalidStateBinding, final Toolbar toolbar, final WebView webView) {
        super(bindingComponent, view, viewInvalidStateBinding, toolbar, webView);
    }

    /**
     * Resets this binding's flags under the lock, then calls executeBindingsOn on the included binding, outside
     * the lock.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        executeBindingsOn(this.invalidState);
    }

    /**
     * Own flags are checked first. Only when they are 0 does the answer come from invalidState.hasPendingBindings,
     * so a change in either counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.invalidState.hasPendingBindings();
    }

    /**
     * Uses 2 rather than 1, which hasPendingBindings treats the same as any nonzero value. The included binding's
     * invalidateAll is called before this binding's requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.invalidState.invalidateAll();
        this.requestRebind();
    }

    /**
     * super.setLifecycleOwner runs first, then the same owner is handed to the included binding.
     */
    @Override
    public final void setLifecycleOwner(final LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.invalidState.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
