/*
 * Concrete binding for the answer card. It has no variables, so its state is a single dirty flag.
 * invalidateAll sets the flag to 1 and requests a rebind, executeBindings resets it to 0, and
 * hasPendingBindings reads it under the same lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import jp.co.tormedor.polaapp.R;

public final class ImageCardBindingImpl extends ImageCardBinding {

    /**
     * Maps the card's four view ids to slot numbers 1 to 4, with content_frame in slot 1.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_frame, 1);
        viewsWithIds.put(R.id.answer_image, 2);
        viewsWithIds.put(R.id.check_view, 3);
        viewsWithIds.put(R.id.answer_text, 4);
    }

    /**
     * Pending-change bits. Only the value 1 is ever set here, by invalidateAll, and
     * executeBindings sets the value back to 0.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reading inside the lock pairs with the locked writes in invalidateAll and
        // executeBindings, so a value set on another thread is seen here.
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
                mDirtyFlags = 1L;
        }
        requestRebind();
    }


    public ImageCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatImageView checkView
            , AppCompatImageView answerImage
            , AppCompatTextView answerText
            , FrameLayout contentFrame
    ) {
        super(bindingComponent, root, checkView, answerImage, answerText, contentFrame);
    }

    /**
     * No observable fields are registered, so false is returned for any field id and no rebind
     * starts from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
