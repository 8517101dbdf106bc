package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a text card with a scroll view, three frames and one included share row. The 1
 * passed to the superclass is one local field, for that include.
 */
public abstract class TextCardBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    public final ScrollView scrollView;

    public final ShareLayoutBinding shareBinding;

    public final FrameLayout headerFrame;

    public final FrameLayout bodyFrame;

    public final FrameLayout footerFrame;

    public TextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatTextView textView
            , ScrollView scrollView
            , ShareLayoutBinding shareBinding
            , FrameLayout headerFrame
            , FrameLayout bodyFrame
            , FrameLayout footerFrame
    ) {
        super(bindingComponent, root, 1);
        this.textView = textView;
        this.scrollView = scrollView;
        this.shareBinding = shareBinding;
        this.headerFrame = headerFrame;
        this.bodyFrame = bodyFrame;
        this.footerFrame = footerFrame;
    }

    public static final int layoutIndex = 0;

}
