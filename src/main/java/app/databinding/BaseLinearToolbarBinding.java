/*
 * Same shape as BaseLinearToolbarAltBinding: a LinearLayout container and a toolbar passed to the
 * constructor, plus a settable listener field that stays null until assigned. LinearToolbarBinding
 * extends it.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLinearToolbarBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final Toolbar toolbar;

    /** The screen that shows this layout; nothing in the layout reads it. */
    public Object listener;

    public BaseLinearToolbarBinding(final DataBindingComponent bindingComponent, final View view,
            final LinearLayout container, final Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.toolbar = toolbar;
    }
}
