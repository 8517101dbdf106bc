/*
 * Holds the views of a scrolling card with a support link and three frames. Its included share
 * layout is kept as shareBinding so the icons inside it can be reached. Passing 1 to the base
 * constructor reserves one local field slot.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {

    public final AppCompatTextView supportLink;

    public final ScrollView scrollView;

    /**
     * Binding of the included share layout, reached through this field and not by view lookup.
     */
    public final ShareLayoutBinding shareBinding;

    public final FrameLayout loginFrame;

    public final FrameLayout joinFrame;

    public final FrameLayout transferFrame;

    public TextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatTextView supportLink
            , ScrollView scrollView
            , ShareLayoutBinding shareBinding
            , FrameLayout loginFrame
            , FrameLayout joinFrame
            , FrameLayout transferFrame
    ) {
        super(bindingComponent, root, 1);
        this.supportLink = supportLink;
        this.scrollView = scrollView;
        this.shareBinding = shareBinding;
        this.loginFrame = loginFrame;
        this.joinFrame = joinFrame;
        this.transferFrame = transferFrame;
    }

    public static final int layoutIndex = 0;

}
