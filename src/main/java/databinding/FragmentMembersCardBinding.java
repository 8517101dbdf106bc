/*
 * Binds the member card layout: the barcode view and the PIN text land in slots 1 and 2 by id, and
 * there are no includes or variables. Its dirty flag only records that a rebind was asked for;
 * executeBindings clears it and binds nothing else.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.databinding.MemberIdBinding;
import jp.co.tormedor.polaapp.R;
import jp.co.tormedor.polaapp.views.MembersCardBarcodeView;

public final class FragmentMembersCardBinding extends MemberIdBinding {

    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.members_card_barcode_view, 1);
        viewIds.put(R.id.pin_code_text, 2);
    }

    public FragmentMembersCardBinding(DataBindingComponent bindingComponent, View view,
            MembersCardBarcodeView membersCardBarcodeView, LinearLayout layoutMembersCard,
            AppCompatTextView pinCodeText) {
        super(bindingComponent, view, membersCardBarcodeView, layoutMembersCard, pinCodeText);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock its writers use, so the answer is current.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks everything dirty; requestRebind then schedules the pass that clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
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
