/*
 * Holds the four views of an answer card: a check image, an answer image, an answer text and the
 * frame around the content. inflate builds the item_consultation_step_4 layout through
 * DataBindingUtil and returns the binding created for it.
 */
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

public abstract class ImageCardBinding extends ViewDataBinding {

    public final AppCompatImageView checkView;

    public final AppCompatImageView answerImage;

    public final AppCompatTextView answerText;

    public final FrameLayout contentFrame;

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatImageView checkView
            , AppCompatImageView answerImage
            , AppCompatTextView answerText
            , FrameLayout contentFrame
    ) {
        // Passing 0 declares that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.checkView = checkView;
        this.answerImage = answerImage;
        this.answerText = answerText;
        this.contentFrame = contentFrame;
    }

    public static final int layoutIndex = 0;

    /**
     * With attachToRoot false, the view gets layout params from root but is not added to it, so
     * the caller must add it. With true, it is attached at once.
     */
    public static ImageCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_consultation_step_4, root, attachToRoot);
    }
}
