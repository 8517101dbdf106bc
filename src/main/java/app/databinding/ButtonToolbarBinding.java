/*
 * Concrete binding for the toolbar layout with a label and an agree button group, binding no
 * variables. dirtyFlags is its only state: invalidateAll sets it to 1 and asks for a rebind,
 * executeBindings sets it back to 0, and hasPendingBindings reads it, all under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import jp.co.tormedor.polaapp.R;

public final class ButtonToolbarBinding extends BaseButtonToolbarBinding {

    public static final SparseIntArray viewIds;
    /**
     * Written only by executeBindings (0) and invalidateAll (1).
     */
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Four keys map to 1 to 4. R.id.toolbar maps to 1 here as in the other toolbar bindings.
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.label, 2);
        viewIds.put(R.id.agree_button_group, 3);
        viewIds.put(R.id.agree_button, 4);
    }

    public ButtonToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final AppCompatButton appCompatButton, final LinearLayout linearLayout,
            final RelativeLayout relativeLayout, final TextView textView, final Toolbar toolbar) {
        super(bindingComponent, view, appCompatButton, linearLayout, relativeLayout, textView, toolbar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing else to apply: the binding has no expressions, so clearing the flag
            // completes the pass.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Zero means up to date; any other value, such as 1 after invalidateAll, counts as
            // pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sets flag 1 under the lock, then calls requestRebind outside it.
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
        // Every variable id is refused with false.
        return false;
    }
}
