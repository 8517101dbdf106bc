/*
 * Pairs a LinearLayout container with a toolbar and adds a listener field that can be assigned
 * after construction. Only the two views come through the constructor; LinearToolbarAltBinding
 * supplies the lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearToolbarAltBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final Toolbar toolbar;

    /** The screen that shows this layout; nothing in the layout reads it. */
    public Object listener;

    public BaseLinearToolbarAltBinding(final DataBindingComponent bindingComponent, final View view,
            final LinearLayout container, final Toolbar toolbar) {
        // 0 local fields, so no observable data is tracked.
        super(bindingComponent, view, 0);
        this.container = container;
        this.toolbar = toolbar;
    }
}
