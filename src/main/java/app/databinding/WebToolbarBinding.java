package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.r_2;

import support.LayoutIncludes;

public final class WebToolbarBinding extends BaseWebToolbarBinding {

    /**
     * Created with 5, one more than the highest index used (4). Index 2 is the include, and
     * viewIds uses only 3 and 4.
     */
    public static final LayoutIncludes includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Included layout name, its view index and its layout id
        (includedLayouts = new LayoutIncludes(5)).setIncludes(new String[]{
                "view_invalid_state"
        }, new int[]{
                2
        }, new int[]{
                2131558560
        });
        viewIds = new SparseIntArray();
        viewIds.put(2131362448, 3);
        viewIds.put(2131362489, 4);
    }

    public WebToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final ViewInvalidStateBinding viewInvalidStateBinding, final Toolbar toolbar, final WebView webView) {
        super(bindingComponent, view, viewInvalidStateBinding, toolbar, webView);
    }

    /**
     * Resets this binding's flags under the lock, then calls r0 on the included binding, outside
     * the lock.
     */
    @Override
    public final void q0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.invalidState.r0();
    }

    /**
     * Own flags are checked first. Only when they are 0 does the answer come from invalidState.t0,
     * so a change in either counts as pending.
     */
    @Override
    public final boolean t0() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.invalidState.t0();
    }

    /**
     * Uses 2 rather than 1, which t0 treats the same as any nonzero value. The included binding's
     * v0 is called before this binding's y0.
     */
    @Override
    public final void v0() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.invalidState.v0();
        this.y0();
    }

    /**
     * super.z0 runs first, then the same owner is handed to the included binding.
     */
    @Override
    public final void z0(final r_2 owner) {
        super.z0(owner);
        this.invalidState.z0(owner);
    }
}
