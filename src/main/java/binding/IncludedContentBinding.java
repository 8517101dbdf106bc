package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The yes/no answer row that fragment_consultation_parent includes as a plain layout, bound by id.
 * The mapper passes 8 as flags, which nothing reads.
 */
public final class IncludedContentBinding implements ViewBinding {

    public final AppCompatTextView yesButton;

    public final AppCompatTextView noButton;

    public final LinearLayout linear3;

    public IncludedContentBinding(AppCompatTextView yesButton, AppCompatTextView noButton,
            LinearLayout root, int flags) {
        this.yesButton = yesButton;
        this.noButton = noButton;
        this.linear3 = root;
    }

    @Override
    public View getRoot() {
        return linear3;
    }
}
