/*
 * Concrete binding for the bottom-navigation layout, with no variables bound to views. Its only
 * state is dirtyFlags: invalidateAll sets it and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it, each under the instance lock. setVariable and onFieldChange
 * accept nothing, so no data reaches the views through this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import jp.co.tormedor.polaapp.R;

public final class BottomNavBinding extends BaseBottomNavBinding {

    /**
     * Maps the app bar, main container and navigation ids to positions 1 to 3.
     */
    public static final SparseIntArray viewIds;
    /**
     * 0 means nothing is pending; invalidateAll writes 1.
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.app_bar, 1);
        viewIds.put(R.id.main_container, 2);
        viewIds.put(R.id.bottom_navigation, 3);
    }

    public BottomNavBinding(final DataBindingComponent bindingComponent, final View view,
            final MultiPurposeHolder multiPurposeHolder, final RelativeLayout relativeLayout,
            final BottomNavigationView bottomNavigationView) {
        super(bindingComponent, view, multiPurposeHolder, relativeLayout, bottomNavigationView);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing bindings only clears the flag.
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

    /**
     * Sets dirtyFlags to 1 under the lock, then calls requestRebind outside it, so the flag is already set
     * when requestRebind starts.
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
