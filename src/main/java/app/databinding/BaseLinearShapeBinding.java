package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the views of one layout as public final fields. Each field is set once in the constructor
 * and never reassigned.
 */
public abstract class BaseLinearShapeBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final AppCompatTextView titleText;

    public final ShapeableImageView image;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView actionText;

    /**
     * Stores each argument as given, with no null check. Three parameters are AppCompatTextView,
     * so swapping titleText, subtitleText and actionText still compiles.
     */
    public BaseLinearShapeBinding(final DataBindingComponent bindingComponent, final View view,
            final LinearLayout container, final AppCompatTextView titleText, final ShapeableImageView image,
            final AppCompatTextView subtitleText, final AppCompatTextView actionText) {
        super(bindingComponent, view, 0);
        this.container = container;
        this.titleText = titleText;
        this.image = image;
        this.subtitleText = subtitleText;
        this.actionText = actionText;
    }
}
