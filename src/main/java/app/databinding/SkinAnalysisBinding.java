package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

/**
 * Screen with two pagers and three cards built from the same included layout. The 3 passed to the
 * superclass is one local field per card binding, so adding a card means raising it.
 */
public abstract class SkinAnalysisBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final AppCompatButton primaryButton;

    public final AppCompatButton secondaryButton;

    public final ConstraintLayout headerLayout;

    public final ScrollView scrollView;

    public final AppCompatTextView titleText;

    public final ConstraintLayout cardLayout;

    public final ViewPager firstPager;

    public final ViewPager secondPager;

    public final BaseLinearShapeBinding firstCard;

    public final BaseLinearShapeBinding secondCard;

    public final BaseLinearShapeBinding thirdCard;

    public SkinAnalysisBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , LinearLayout container
            , AppCompatButton primaryButton
            , AppCompatButton secondaryButton
            , ConstraintLayout headerLayout
            , ScrollView scrollView
            , AppCompatTextView titleText
            , ConstraintLayout cardLayout
            , ViewPager firstPager
            , ViewPager secondPager
            , BaseLinearShapeBinding firstCard
            , BaseLinearShapeBinding secondCard
            , BaseLinearShapeBinding thirdCard
    ) {
        super(bindingComponent, root, 3);
        this.container = container;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerLayout = headerLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.cardLayout = cardLayout;
        this.firstPager = firstPager;
        this.secondPager = secondPager;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
    }

}
