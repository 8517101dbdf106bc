/*
 * Same structure as BaseRelativeToolbarAltBinding: a RelativeLayout container and a toolbar, set
 * once in the constructor, plus an assignable listener that starts null. RelativeToolbarBinding
 * builds on it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeToolbarBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final Toolbar toolbar;

    /** The screen that shows this layout; nothing in the layout reads it. */
    public Object listener;

    public BaseRelativeToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final RelativeLayout container, final Toolbar toolbar) {
        // Local field count 0.
        super(bindingComponent, view, 0);
        this.container = container;
        this.toolbar = toolbar;
    }
}
