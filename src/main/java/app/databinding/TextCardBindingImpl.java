/*
 * Concrete binding for the text card. It has no variables of its own, so each pass clears its flag
 * and then runs the included share binding. invalidateAll and hasPendingBindings cover that nested
 * binding as well, so one call on the card reaches the share icons too.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import jp.co.tormedor.polaapp.R;


public final class TextCardBindingImpl extends TextCardBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // 7 matches the indices 0 to 6 used here: the share include at 2, placed under the view at
        // index 1, and the id-mapped views at 3 to 6.
        includedLayouts = new IncludedLayouts(7);
        includedLayouts.setIncludes(1,
                new String[] {"layout_share"},
                new int[] {2},
                new int[] {R.layout.layout_share});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.support_link, 3);
        viewsWithIds.put(R.id.login_frame, 4);
        viewsWithIds.put(R.id.join_frame, 5);
        viewsWithIds.put(R.id.transfer_frame, 6);
    }

    /**
     * invalidateAll stores 2 and executeBindings stores 0, so non-zero means a pass is pending.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The share binding's pass runs after this flag is cleared, outside the lock.
        executeBindingsOn(shareBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included share layout counts as pending for the whole card.
        if (shareBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 2L;
        }
        // The share layout is invalidated as well, so a full refresh reaches its icons before the
        // rebind is requested.
        shareBinding.invalidateAll();
        requestRebind();
    }


    public TextCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatTextView supportLink
            , ScrollView scrollView
            , ShareLayoutBinding shareBinding
            , FrameLayout loginFrame
            , FrameLayout joinFrame
            , FrameLayout transferFrame
    ) {
        super(bindingComponent, root, supportLink, scrollView, shareBinding, loginFrame, joinFrame, transferFrame);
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
