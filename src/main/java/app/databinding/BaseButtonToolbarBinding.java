/*
 * Gives callers typed access to a toolbar layout's button, button group, container, label and
 * toolbar. The constructor stores each argument unchanged in a public final field, and
 * ButtonToolbarBinding supplies the binding lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseButtonToolbarBinding extends ViewDataBinding {

    public final AppCompatButton button;

    public final LinearLayout agreeButtonGroup;

    public final RelativeLayout relativeContainer;

    public final TextView label;

    public final Toolbar toolbar;

    public BaseButtonToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final AppCompatButton button, final LinearLayout container, final RelativeLayout relativeContainer,
            final TextView label, final Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.button = button;
        // The parameter named container lands in agreeButtonGroup, so the LinearLayout passed here
        // must be the button group, not the outer RelativeLayout.
        this.agreeButtonGroup = container;
        this.relativeContainer = relativeContainer;
        this.label = label;
        this.toolbar = toolbar;
    }
}
