/*
 * Holds a single toolbar reference, set once by the constructor, with no local fields observed;
 * ToolbarAltBinding extends it.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarAltBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public BaseToolbarAltBinding(final DataBindingComponent bindingComponent, final View view,
            final Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
    }
}
