package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Panel with a frame and seven text views and no includes, so only the ID map is kept and there
 * are no child bindings to drive.
 */
public final class StatsPanelBindingImpl extends IncludedPanelBinding {

    public static final SparseIntArray viewsWithIds;

    static {
        // IDs map to view indices 1 to 7, one each.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131361899, 1);
        viewsWithIds.put(2131362395, 2);
        viewsWithIds.put(2131362396, 3);
        viewsWithIds.put(2131362397, 4);
        viewsWithIds.put(2131362398, 5);
        viewsWithIds.put(2131362399, 6);
        viewsWithIds.put(2131362229, 7);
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
        synchronized (this) {
                // The only flag bit. Running bindings just clears it.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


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
