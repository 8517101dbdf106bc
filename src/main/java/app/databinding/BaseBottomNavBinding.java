/*
 * Holds direct references to three views of a bottom-navigation layout: an app bar holder, a
 * relative container and the navigation bar itself. The constructor only stores them, and
 * BottomNavBinding adds the dirty-flag lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class BaseBottomNavBinding extends ViewDataBinding {

    public final MultiPurposeHolder appBar;

    public final RelativeLayout relativeContainer;

    public final BottomNavigationView bottomNav;

    public BaseBottomNavBinding(final DataBindingComponent bindingComponent, final View view,
            final MultiPurposeHolder appBar, final RelativeLayout relativeContainer,
            final BottomNavigationView bottomNav) {
        // Zero local fields, so ViewDataBinding tracks no observables for this layout.
        super(bindingComponent, view, 0);
        this.appBar = appBar;
        this.relativeContainer = relativeContainer;
        this.bottomNav = bottomNav;
    }
}
