/*
 * Keeps references to the three social-network icon views of a share layout, set once from the
 * subclass constructor. The 0 passed to the base class means no local fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ShareLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView facebookIcon;

    public final AppCompatImageView instagramIcon;

    public final AppCompatImageView youtubeIcon;

    public ShareLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , AppCompatImageView facebookIcon
            , AppCompatImageView instagramIcon
            , AppCompatImageView youtubeIcon
    ) {
        super(bindingComponent, root, 0);
        this.facebookIcon = facebookIcon;
        this.instagramIcon = instagramIcon;
        this.youtubeIcon = youtubeIcon;
    }

}
