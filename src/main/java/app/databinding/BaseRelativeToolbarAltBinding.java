/*
 * Holds a RelativeLayout container and a toolbar from the constructor, plus a listener field that
 * starts null and can be assigned later. RelativeToolbarAltBinding adds the binding lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeToolbarAltBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final Toolbar toolbar;

    /** The screen that shows this layout; nothing in the layout reads it. */
    public Object listener;

    public BaseRelativeToolbarAltBinding(final DataBindingComponent bindingComponent, final View view,
            final RelativeLayout container, final Toolbar toolbar) {
        // No local fields are declared, so no observables are tracked.
        super(bindingComponent, view, 0);
        this.container = container;
        this.toolbar = toolbar;
    }
}
