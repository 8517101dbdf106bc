/*
 * Holds a single toolbar reference, set once in the constructor with zero local fields, as the
 * base that ToolbarBinding extends.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToolbarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public BaseToolbarBinding(final DataBindingComponent bindingComponent, final View view, final Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.toolbar = toolbar;
    }
}
