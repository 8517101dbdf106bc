/*
 * Keeps the member card's barcode view, its containing layout and its text line as final fields,
 * set once by the constructor from views of the inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.tormedor.polaapp.views.MembersCardBarcodeView;

/**
 * The member card panel (layout member_id, tagged fragment_members_card): the barcode and a line
 * of text under it.
 */
public abstract class MemberIdBinding extends ViewDataBinding {

    public final MembersCardBarcodeView membersCardBarcodeView;

    public final LinearLayout layoutMembersCard;

    public final AppCompatTextView pinCodeText;

    public MemberIdBinding(DataBindingComponent bindingComponent, View root,
            MembersCardBarcodeView membersCardBarcodeView, LinearLayout layoutMembersCard,
            AppCompatTextView pinCodeText) {
        // With zero observed fields nothing triggers a rebind, so these views change only through
        // direct calls on the fields.
        super(bindingComponent, root, 0);
        this.membersCardBarcodeView = membersCardBarcodeView;
        this.layoutMembersCard = layoutMembersCard;
        this.pinCodeText = pinCodeText;
    }
}
