/*
 * Concrete binding for the share icons. It has no variables, so the only state is a dirty flag.
 * invalidateAll sets the flag to 1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings checks it under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import jp.co.tormedor.polaapp.R;

public final class ShareLayoutBindingImpl extends ShareLayoutBinding {

    /**
     * Maps the three icon view ids to slot numbers 1 to 3.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.facebook_icon, 1);
        viewsWithIds.put(R.id.instagram_icon, 2);
        viewsWithIds.put(R.id.youtube_icon, 3);
    }

    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // Only the flag is reset; no view values are written because nothing is bound to them.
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
                // The flag is set under the lock before requestRebind, so the scheduled pass and
                // hasPendingBindings both see work pending.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public ShareLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatImageView facebookIcon
            , AppCompatImageView instagramIcon
            , AppCompatImageView youtubeIcon
    ) {
        super(bindingComponent, root, facebookIcon, instagramIcon, youtubeIcon);
    }

    /**
     * Returns false for any field id, since no observable fields are watched.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Rejects every variable id by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
