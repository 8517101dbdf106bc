/*
 * Holds direct references to one row's avatar image and its two text views. The subclass
 * constructor passes them in, and callers read them from public final fields without a view
 * lookup.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AvatarRowBinding extends ViewDataBinding {

    public final ImageView avatarImage;

    public final TextView nameText;

    public final TextView levelText;

    public AvatarRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , ImageView avatarImage
            , TextView nameText
            , TextView levelText
    ) {
        // The 0 tells the base ViewDataBinding that this layout has no observable local fields to
        // track.
        super(bindingComponent, root, 0);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.levelText = levelText;
    }

    public static final int layoutIndex = 0;

}
