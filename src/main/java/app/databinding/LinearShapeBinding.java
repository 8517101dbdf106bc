/*
 * Concrete binding for the layout with an icon, a title, a detail and a link text, with no
 * variables bound. Its single dirtyFlags field moves between 0 and 1: invalidateAll raises it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reads it, each step under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import jp.co.tormedor.polaapp.R;

public final class LinearShapeBinding extends BaseLinearShapeBinding {

    /**
     * Four entries, positions 1 to 4 for icon_png, title, detail and link; the container id has no
     * entry.
     */
    public static final SparseIntArray viewIds;
    /**
     * Shared by the three lifecycle methods and only touched while the instance lock is held.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.icon_png, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.detail, 3);
        viewIds.put(R.id.link, 4);
    }

    /**
     * Arguments are handed on by position, in the order of the base class's fields: container,
     * detail, iconPng, link and title.
     */
    public LinearShapeBinding(final DataBindingComponent bindingComponent, final View view,
            final LinearLayout container, final AppCompatTextView detail,
            final ShapeableImageView iconPng, final AppCompatTextView link,
            final AppCompatTextView title) {
        super(bindingComponent, view, container, detail, iconPng, link, title);
    }

    /**
     * Clears dirtyFlags under the instance lock. After this, hasPendingBindings reports false until invalidateAll sets the
     * flag again.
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

    @Override
    public final void invalidateAll() {
        // Setting the flag before requestRebind means a pending check made during the rebind
        // request already sees true.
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
