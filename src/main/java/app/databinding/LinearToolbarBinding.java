package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import jp.co.tormedor.polaapp.R;

public final class LinearToolbarBinding extends BaseLinearToolbarBinding {

    /**
     * Two entries: R.id.toolbar maps to 1 and R.id.container maps to 2. The Alt variant has the same
     * table.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.container, 2);
    }

    public LinearToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final LinearLayout linearLayout, final Toolbar toolbar) {
        super(bindingComponent, view, linearLayout, toolbar);
    }

    /**
     * Resets dirtyFlags to 0 under the lock. hasPendingBindings then returns false until invalidateAll marks the binding
     * again.
     */
    @Override
    public final void executeBindings() {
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
     * Marks the binding with flag 1 before requestRebind runs. Any hasPendingBindings check made while requestRebind runs already sees
     * true.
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
        return false;
    }
}
