/*
 * Exposes the views of the consultation layout as public final fields: a video view, three Lottie
 * animations, five text views, a recycler, two spinners, two images, several frame, linear and
 * relative layouts, a scroll view and two nested bindings. The constructor only stores its
 * arguments. The static inflate method creates the binding for the fragment_consultation_parent
 * layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import binding.IncludedContentBinding;
import jp.co.tormedor.polaapp.R;
import jp.co.tormedor.polaapp.views.ConsultationFourParentView;
import jp.co.tormedor.polaapp.views.NonScrollableScrollView;

public abstract class BaseConsultationBinding extends ViewDataBinding {

    public static final int noFlags = 0;

    public final VideoView videoView;

    public final FrameLayout frame1;

    public final LottieAnimationView lottie1;

    public final AppCompatTextView textView1;

    public final ConsultationFourParentView consultationView;

    public final RecyclerView recycler;

    public final AppCompatTextView textView2;


    public final AppCompatTextView textView3;


    public final AppCompatTextView textView4;


    public final AppCompatTextView textView5;

    /**
     * A nested binding held whole; its own views are reached through it, not through fields of
     * this class.
     */
    public final IncludedPanelBinding included1;

    public final LinearLayout linear1;

    public final FrameLayout frame2;

    public final LinearLayout linear2;

    public final LinearLayout linear3;

    /**
     * Set from the constructor parameter linear4, the fourth LinearLayout argument.
     */
    public final LinearLayout layoutConsultationStart;

    public final FrameLayout frame3;

    public final IncludedContentBinding included2;

    public final FrameLayout frame4;

    public final RelativeLayout relative1;

    public final RelativeLayout relative2;

    public final AppCompatImageView image1;

    public final AppCompatSpinner spinner1;

    public final NonScrollableScrollView scrollView;

    /**
     * Set from the constructor parameter lottie2.
     */
    public final LottieAnimationView siriAnim;

    /**
     * Set from the constructor parameter lottie3.
     */
    public final LottieAnimationView siriSmallAnim;

    public final AppCompatImageView image2;

    public final AppCompatSpinner spinner2;

    /**
     * Arguments are matched only by position, and many share a type: five AppCompatTextView, four
     * LinearLayout, four FrameLayout and three LottieAnimationView parameters. A call site with
     * reordered arguments still compiles but puts views in the wrong fields.
     */
    public BaseConsultationBinding(final DataBindingComponent bindingComponent,
                                   final View view,
                                   final VideoView videoView,
                                   final FrameLayout frame1,
                                   final LottieAnimationView lottie1,
                                   final AppCompatTextView textView1,
                                   final ConsultationFourParentView consultationView,
                                   final RecyclerView recycler,
                                   final AppCompatTextView textView2,
                                   final AppCompatTextView textView3,
                                   final AppCompatTextView textView4,
                                   final AppCompatTextView textView5,
                                   final IncludedPanelBinding included1,
                                   final LinearLayout linear1,
                                   final FrameLayout frame2,
                                   final LinearLayout linear2,
                                   final LinearLayout linear3,
                                   final LinearLayout linear4,
                                   final FrameLayout frame3,
                                   final IncludedContentBinding included2,
                                   final FrameLayout frame4,
                                   final RelativeLayout relative1,
                                   final RelativeLayout relative2,
                                   final AppCompatImageView image1,
                                   final AppCompatSpinner spinner1,
                                   final NonScrollableScrollView scrollView,
                                   final LottieAnimationView lottie2,
                                   final LottieAnimationView lottie3,
                                   final AppCompatImageView image2,
                                   final AppCompatSpinner spinner2) {
        // Passes 1 as the local field count, where most bases here pass 0; ViewDataBinding sizes
        // its array of field observers from this value.
        super(bindingComponent, view, 1);
        // Every argument is stored as given, with no null check, so a missing view shows up only
        // when that field is later used.
        this.videoView = videoView;
        this.frame1 = frame1;
        this.lottie1 = lottie1;
        this.textView1 = textView1;
        this.consultationView = consultationView;
        this.recycler = recycler;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.included1 = included1;
        this.linear1 = linear1;
        this.frame2 = frame2;
        this.linear2 = linear2;
        this.linear3 = linear3;
        this.layoutConsultationStart = linear4;
        this.frame3 = frame3;
        this.included2 = included2;
        this.frame4 = frame4;
        this.relative1 = relative1;
        this.relative2 = relative2;
        this.image1 = image1;
        this.spinner1 = spinner1;
        this.scrollView = scrollView;
        this.siriAnim = lottie2;
        this.siriSmallAnim = lottie3;
        this.image2 = image2;
        this.spinner2 = spinner2;
    }

    /**
     * With attachToRoot false, the root only supplies layout parameters and the inflated view is
     * not added to it. The result is cast to this abstract type, so the binding created for
     * fragment_consultation_parent must extend it, or the call fails with ClassCastException.
     */
    public static BaseConsultationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_consultation_parent, root, attachToRoot);
    }
}
