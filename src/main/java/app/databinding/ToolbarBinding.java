package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import jp.co.tormedor.polaapp.R;

public final class ToolbarBinding extends BaseToolbarBinding {

    /**
     * Single entry: R.id.toolbar maps to 1. The same key maps to 1 in every toolbar binding here.
     */
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
    }

    public ToolbarBinding(final DataBindingComponent bindingComponent, final View view, final Toolbar toolbar) {
        super(bindingComponent, view, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * Any nonzero dirtyFlags counts as pending. The lock covers only the read, so the answer can
     * be out of date once another thread calls invalidateAll.
     */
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
     * Sets the flag to 1 before calling requestRebind, and leaves the lock before that call, so requestRebind never runs
     * while this binding's lock is held.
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
