/*
 * Concrete binding for the RelativeLayout toolbar layout, binding no variables. Its lifecycle
 * rests on one dirtyFlags field guarded by the instance lock: invalidateAll sets it to 1 and
 * requests a rebind, executeBindings resets it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import jp.co.tormedor.polaapp.R;

public final class RelativeToolbarAltBinding extends BaseRelativeToolbarAltBinding {

    /**
     * Three keys at positions 1 to 3; R.id.fragmentContainer has no matching field in the base
     * class.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.fragmentContainer, 3);
    }

    public RelativeToolbarAltBinding(final DataBindingComponent bindingComponent, final View view,
            final RelativeLayout relativeLayout, final Toolbar toolbar) {
        super(bindingComponent, view, relativeLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole pass, as there are no expressions.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets flag 1, leaves the lock, then calls requestRebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
