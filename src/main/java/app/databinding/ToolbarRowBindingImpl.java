/*
 * Concrete binding for the invalid-state row. It has no variables, so the only state is a dirty
 * flag. invalidateAll sets the flag to 1 and requests a rebind, executeBindings resets it to 0,
 * and hasPendingBindings reads it under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import jp.co.tormedor.polaapp.R;

public final class ToolbarRowBindingImpl extends ToolbarRowBinding {

    /**
     * Maps the title, description and action button ids to slots 1, 2 and 3.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_text, 1);
        viewsWithIds.put(R.id.description_text, 2);
        viewsWithIds.put(R.id.action_button, 3);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; no view values are written because nothing is bound to
            // them.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // The flag is set before requestRebind so the scheduled pass sees pending work.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public ToolbarRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , TextView descriptionText
            , AppCompatButton actionButton
            , RelativeLayout rootInvalidState
            , TextView titleText
    ) {
        super(bindingComponent, root, descriptionText, actionButton, rootInvalidState, titleText);
    }

    /**
     * Returns false for any field id, since no observable fields are watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
