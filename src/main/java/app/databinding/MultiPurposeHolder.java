package app.databinding;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener;
import com.google.android.material.internal.ViewUtils.RelativePadding;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * What payload and extra hold depends on kind, which each constructor fixes. Every interface
 * method below casts the fields to one pairing, so calling it on a holder built for another kind
 * throws ClassCastException.
 */
public final class MultiPurposeHolder implements androidx.core.view.OnApplyWindowInsetsListener {
    public final int kind;
    public final Object extra;
    public Object payload;

    public MultiPurposeHolder(int kind, Object extra, Object payload) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * The boolean only tells this overload apart from the (int, Object, Object) one; it is not
     * stored.
     */
    public MultiPurposeHolder(Object payload, Object extra, int kind, boolean flag) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Kind 0: payload is the image view and extra the progress bar; the layout argument is not
     * kept.
     */
    public MultiPurposeHolder(RelativeLayout layout, AppCompatImageView imageView, ProgressBar progressBar) {
        this.kind = 0;
        this.payload = imageView;
        this.extra = progressBar;
    }

    /**
     * Kind 4 starts with two separate empty lists.
     */
    public MultiPurposeHolder() {
        this.kind = 4;
        this.payload = new ArrayList();
        this.extra = new ArrayList();
    }

    /**
     * Kind 12 keeps two parallel arrays the length of ints. floats needs at least that many
     * entries or IndexOutOfBoundsException is thrown; surplus floats are dropped, and a null
     * element fails on unboxing.
     */
    public MultiPurposeHolder(ArrayList ints, ArrayList floats) {
        this.kind = 12;
        int size = ints.size();
        this.payload = new int[size];
        this.extra = new float[size];
        for (int index = 0; index < size; index++) {
            ((int[]) this.payload)[index] = (Integer) ints.get(index);
            ((float[]) this.extra)[index] = (Float) floats.get(index);
        }
    }

    /**
     * Two values placed at offsets 0 and 1.
     */
    public MultiPurposeHolder(int start, int end) {
        this.kind = 12;
        this.payload = new int[]{start, end};
        this.extra = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values at offsets 0, 0.5 and 1, so the middle one sits halfway.
     */
    public MultiPurposeHolder(int first, int middle, int last) {
        this.kind = 12;
        this.payload = new int[]{first, middle, last};
        this.extra = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Kind 2: payload is a scratch Rect overwritten on every insets pass, so nothing is allocated
     * per pass.
     */
    public MultiPurposeHolder(ViewPager pager) {
        this.kind = 2;
        this.extra = pager;
        this.payload = new Rect();
    }

    /**
     * The view must be an AppBarLayout. missingId always holds the ID being looked up, so the
     * exception names the first view not found. The result is kind 1 with extra the progress bar
     * and payload the toolbar.
     */
    public static MultiPurposeHolder bind(View view) {
        AppBarLayout layout = (AppBarLayout) view;
        int missingId = 2131362286;
        ProgressBar bar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362286);
        if (bar != null) {
            missingId = 2131362448;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, 2131362448);
            if (toolbar != null) {
                return new MultiPurposeHolder(1, bar, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Kind 1: the app bar's progress bar. */
    public ProgressBar getProgressBar() {
        return (ProgressBar) this.extra;
    }

    /** Kind 1: the app bar's toolbar. */
    public Toolbar getToolbar() {
        return (Toolbar) this.payload;
    }

    /** Kind 0: the start screen's animated logo. */
    public AppCompatImageView getGifLogoView() {
        return (AppCompatImageView) this.payload;
    }

    public Type c() {
        return (Type) this.payload;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 2:
                // Each side ends as the smallest value among the pager's result and every child's
                // result. For example, left 24 from the pager and 24 and 0 from two children gives
                // 0.
                WindowInsetsCompat result = ViewCompat.onApplyWindowInsets(view, insets);
                if (!result.isConsumed()) {
                    int left = result.getSystemWindowInsetLeft();
                    Rect padding = (Rect) this.payload;
                    padding.left = left;
                    padding.top = result.getSystemWindowInsetTop();
                    padding.right = result.getSystemWindowInsetRight();
                    padding.bottom = result.getSystemWindowInsetBottom();
                    ViewGroup pager = (ViewPager) this.extra;
                    int childCount = pager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        // Every child is given the pager's full result, not one already reduced by
                        // its siblings.
                        WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(pager.getChildAt(i), result);
                        padding.left = Math.min(childInsets.getSystemWindowInsetLeft(), padding.left);
                        padding.top = Math.min(childInsets.getSystemWindowInsetTop(), padding.top);
                        padding.right = Math.min(childInsets.getSystemWindowInsetRight(), padding.right);
                        padding.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), padding.bottom);
                    }
                    result = result.replaceSystemWindowInsets(padding.left, padding.top, padding.right, padding.bottom);
                }
                return result;
            default:
                // The listener gets a fresh copy, so changes it makes never reach the stored
                // snapshot.
                RelativePadding copy = new RelativePadding((RelativePadding) this.extra);
                return ((OnApplyWindowInsetsListener) this.payload).onApplyWindowInsets(view, insets, copy);
        }
    }
}
