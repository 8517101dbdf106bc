/*
 * Concrete binding for a RelativeLayout toolbar layout that binds no variables. The dirtyFlags
 * field, read and written under the instance lock, is the only state: invalidateAll marks it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import jp.co.tormedor.polaapp.R;

public final class RelativeToolbarBinding extends BaseRelativeToolbarBinding {

    public static final SparseIntArray viewIds;
    /**
     * Holds 0 when up to date and 1 after invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Single entry, R.id.toolbar to 1, the same mapping as ToolbarBinding and
        // RelativeToolbarTwoBinding.
        viewIds.put(R.id.toolbar, 1);
    }

    public RelativeToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final RelativeLayout relativeLayout, final Toolbar toolbar) {
        super(bindingComponent, view, relativeLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        // Resetting to 0 is all a pass does, since nothing is bound.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true for any nonzero value.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Flag 1 is set before requestRebind runs, and the lock is released first.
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
        // No variable id is accepted.
        return false;
    }
}
