/*
 * Concrete binding for the avatar row. It accepts no variables and watches no fields, so its only
 * state is a dirty flag. invalidateAll sets the flag to 1 and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import jp.co.tormedor.polaapp.R;

public final class AvatarRowBindingImpl extends AvatarRowBinding {

    /**
     * Maps each of the row's three view ids to a slot number from 1 to 3.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.avatar_image, 1);
        viewsWithIds.put(R.id.level_text, 2);
        viewsWithIds.put(R.id.name_text, 3);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // The reset is done under the same lock used by invalidateAll, so a flag set from another
        // thread is not half-written. Nothing else is written to the views because no variables
        // exist to read.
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
        // The flag is set before requestRebind so the scheduled pass finds pending work.
        synchronized (this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public AvatarRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , ImageView avatarImage
            , TextView nameText
            , TextView levelText
    ) {
        super(bindingComponent, root, avatarImage, nameText, levelText);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returns false for every id, meaning no variable is accepted by this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
