/*
 * Holds the title, description, action button and RelativeLayout root of an invalid-state row.
 * bind attaches this binding to a view that was already inflated from view_invalid_state.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import jp.co.tormedor.polaapp.R;

public abstract class ToolbarRowBinding extends ViewDataBinding {

    public final TextView descriptionText;

    public final AppCompatButton actionButton;

    public final RelativeLayout rootInvalidState;

    public final TextView titleText;

    public ToolbarRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , TextView descriptionText
            , AppCompatButton actionButton
            , RelativeLayout rootInvalidState
            , TextView titleText
    ) {
        // The 0 declares that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.descriptionText = descriptionText;
        this.actionButton = actionButton;
        this.rootInvalidState = rootInvalidState;
        this.titleText = titleText;
    }

    public static final int layoutIndex = 0;

    public static ToolbarRowBinding bind(View view) {
        // Passes a null component and the view_invalid_state layout id. The result is cast to this
        // type, so the binder must return a binding of this kind for the view.
        return (ToolbarRowBinding) bind(null, view, R.layout.view_invalid_state);
    }
}
