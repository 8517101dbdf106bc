/*
 * Concrete binding for a panel of step texts between back and next controls, built on
 * IncludedPanelBinding. With no variables, its state is one dirty flag: invalidateAll sets it to 1
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reads it under the
 * lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import jp.co.tormedor.polaapp.R;

public final class StatsPanelBindingImpl extends IncludedPanelBinding {

    /**
     * Maps seven view ids to slots 1 to 7, running from back_button through the five step ids to
     * next_button.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.back_button, 1);
        viewsWithIds.put(R.id.step_1, 2);
        viewsWithIds.put(R.id.step_2, 3);
        viewsWithIds.put(R.id.step_3, 4);
        viewsWithIds.put(R.id.step_4, 5);
        viewsWithIds.put(R.id.step_5, 6);
        viewsWithIds.put(R.id.next_button, 7);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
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
        // Setting the flag before requestRebind lets the scheduled pass and hasPendingBindings see
        // the pending work.
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    /**
     * Passes the eight views to IncludedPanelBinding in the given order, with the frame in second
     * position. The order must match that constructor.
     */
    public StatsPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatTextView firstText
            , FrameLayout container
            , AppCompatTextView secondText
            , AppCompatTextView thirdText
            , AppCompatTextView fourthText
            , AppCompatTextView fifthText
            , AppCompatTextView sixthText
            , AppCompatTextView seventhText
    ) {
        super(bindingComponent, root, firstText, container, secondText, thirdText, fourthText, fifthText, sixthText,
                seventhText);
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
