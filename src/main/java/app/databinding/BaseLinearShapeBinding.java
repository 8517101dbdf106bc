/*
 * Keeps typed references to a layout's LinearLayout container, its ShapeableImageView icon and
 * three text views named title, detail and link. LinearShapeBinding builds on it with the
 * dirty-flag lifecycle.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class BaseLinearShapeBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final AppCompatTextView detail;

    /**
     * Kept as ShapeableImageView, so the Material library's shape and stroke settings are
     * reachable without a cast.
     */
    public final ShapeableImageView iconPng;

    public final AppCompatTextView link;

    public final AppCompatTextView title;

    /**
     * Stores each argument as given, with no null check. Three parameters are AppCompatTextView,
     * so swapping detail, link and title still compiles.
     */
    public BaseLinearShapeBinding(final DataBindingComponent bindingComponent, final View view,
            final LinearLayout container, final AppCompatTextView detail, final ShapeableImageView iconPng,
            final AppCompatTextView link, final AppCompatTextView title) {
        // Zero local fields: ViewDataBinding tracks no observable data for this layout.
        super(bindingComponent, view, 0);
        this.container = container;
        this.detail = detail;
        this.iconPng = iconPng;
        this.link = link;
        this.title = title;
    }
}
