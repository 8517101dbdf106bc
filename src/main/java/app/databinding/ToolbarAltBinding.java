/*
 * Concrete binding for a toolbar layout with no variables. dirtyFlags, accessed under the instance
 * lock, is its only state: invalidateAll sets it to 1 and requests a rebind, executeBindings
 * resets it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import jp.co.tormedor.polaapp.R;

public final class ToolbarAltBinding extends BaseToolbarAltBinding {

    /**
     * Same three keys and positions as RelativeToolbarAltBinding, although the base class holds a
     * field only for the toolbar.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(R.id.fragmentContainer, 3);
    }

    public ToolbarAltBinding(final DataBindingComponent bindingComponent, final View view, final Toolbar toolbar) {
        super(bindingComponent, view, toolbar);
    }

    @Override
    public final void executeBindings() {
        // A pass only resets the flag; nothing is bound.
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
     * Flag 1 is set before requestRebind, and requestRebind runs without the lock held.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is rejected.
        return false;
    }
}
