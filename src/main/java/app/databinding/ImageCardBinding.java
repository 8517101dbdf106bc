package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.tormedor.polaapp.R;

/**
 * Binding with two icons, a title and a content frame. There are no includes, so 0 local fields
 * are tracked.
 */
public abstract class ImageCardBinding extends ViewDataBinding {

    public final AppCompatImageView leftIcon;

    public final AppCompatImageView rightIcon;

    public final AppCompatTextView titleText;

    public final FrameLayout contentFrame;

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatImageView leftIcon
            , AppCompatImageView rightIcon
            , AppCompatTextView titleText
            , FrameLayout contentFrame
    ) {
        super(bindingComponent, root, 0);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.contentFrame = contentFrame;
    }

    public static final int layoutIndex = 0;

    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_consultation_step_4, root, attachToRoot);
    }
}
