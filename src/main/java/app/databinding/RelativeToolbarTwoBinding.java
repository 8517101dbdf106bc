/*
 * Concrete binding for a RelativeLayout toolbar layout, with no variables. One dirtyFlags field,
 * guarded by the instance lock, tracks whether a rebind is due: invalidateAll sets it to 1 and
 * requests one, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import jp.co.tormedor.polaapp.R;

public final class RelativeToolbarTwoBinding extends BaseRelativeToolbarTwoBinding {

    public static final SparseIntArray viewIds;
    /**
     * 1 after invalidateAll, 0 after executeBindings; no other value is written.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // One entry, R.id.toolbar to 1, the same mapping as ToolbarBinding and
        // RelativeToolbarBinding.
        viewIds.put(R.id.toolbar, 1);
    }

    public RelativeToolbarTwoBinding(final DataBindingComponent bindingComponent, final View view,
            final RelativeLayout relativeLayout, final Toolbar toolbar) {
        super(bindingComponent, view, relativeLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to apply, so the pass only resets the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets flag 1 before requestRebind and releases the lock first, so requestRebind never runs under this lock.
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
        // Always false, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
