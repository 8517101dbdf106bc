/*
 * Concrete binding for the LinearLayout toolbar layout, with no variables bound. invalidateAll
 * marks dirtyFlags and requests a rebind, executeBindings clears the mark, and hasPendingBindings
 * reports whether it is set; each holds the instance lock around the field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import jp.co.tormedor.polaapp.R;

public final class LinearToolbarAltBinding extends BaseLinearToolbarAltBinding {

    /**
     * Identical to the LinearToolbarBinding table: R.id.toolbar maps to 1 and R.id.container maps to 2.
     */
    public static final SparseIntArray viewIds;
    /**
     * 0 after executeBindings, 1 after invalidateAll.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.container, 2);
    }

    public LinearToolbarAltBinding(final DataBindingComponent bindingComponent, final View view,
            final LinearLayout linearLayout, final Toolbar toolbar) {
        super(bindingComponent, view, linearLayout, toolbar);
    }

    @Override
    public final void executeBindings() {
        // The layout has no binding expressions, so a pass only clears the flag.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any nonzero value counts as pending.
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets the flag to 1, then releases the lock before calling requestRebind.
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
        // Always false: no observed field can cause a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses every variable id.
        return false;
    }
}
