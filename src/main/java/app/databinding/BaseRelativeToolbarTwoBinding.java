/*
 * Stores a RelativeLayout container and a toolbar for RelativeToolbarTwoBinding to extend. Unlike
 * the other RelativeLayout toolbar bases, it has no listener field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRelativeToolbarTwoBinding extends ViewDataBinding {

    public final RelativeLayout container;

    public final Toolbar toolbar;

    public BaseRelativeToolbarTwoBinding(final DataBindingComponent bindingComponent, final View view,
            final RelativeLayout container, final Toolbar toolbar) {
        // 0 local fields, so nothing is observed.
        super(bindingComponent, view, 0);
        this.container = container;
        this.toolbar = toolbar;
    }
}
