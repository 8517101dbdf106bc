/*
 * Holds the views of a screen built around a scroll view, a card layout, two step view pagers and
 * several buttons. It also holds three nested bindings for included sub-layouts, so a parent
 * reaches each included card through this object. The subclass forwards executeBindings,
 * invalidateAll and pending checks to those nested bindings.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class SkinAnalysisBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final AppCompatButton bookSkinAnalysisButton1;

    public final AppCompatButton dermatoscopeSetting;

    public final ConstraintLayout layoutApexUnLogin;

    public final ScrollView scrollView;

    public final AppCompatTextView titleText;

    public final ConstraintLayout cardLayout;

    public final ViewPager viewpagerStepDo;

    public final ViewPager viewpagerStepNo;

    /**
     * Binding of the first included card. The next two fields hold further bindings of the same
     * type.
     */
    public final BaseLinearShapeBinding dermatoscopeNfc;

    public final BaseLinearShapeBinding dermatoscopeNfcStep2;

    public final BaseLinearShapeBinding dermatoscopeNfcStep3;

    public SkinAnalysisBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
            , LinearLayout container
            , AppCompatButton bookSkinAnalysisButton1
            , AppCompatButton dermatoscopeSetting
            , ConstraintLayout layoutApexUnLogin
            , ScrollView scrollView
            , AppCompatTextView titleText
            , ConstraintLayout cardLayout
            , ViewPager viewpagerStepDo
            , ViewPager viewpagerStepNo
            , BaseLinearShapeBinding dermatoscopeNfc
            , BaseLinearShapeBinding dermatoscopeNfcStep2
            , BaseLinearShapeBinding dermatoscopeNfcStep3
    ) {
        // The 3 reserves three local field slots in the base ViewDataBinding.
        super(bindingComponent, root, 3);
        this.container = container;
        this.bookSkinAnalysisButton1 = bookSkinAnalysisButton1;
        this.dermatoscopeSetting = dermatoscopeSetting;
        this.layoutApexUnLogin = layoutApexUnLogin;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.cardLayout = cardLayout;
        this.viewpagerStepDo = viewpagerStepDo;
        this.viewpagerStepNo = viewpagerStepNo;
        this.dermatoscopeNfc = dermatoscopeNfc;
        this.dermatoscopeNfcStep2 = dermatoscopeNfcStep2;
        this.dermatoscopeNfcStep3 = dermatoscopeNfcStep3;
    }

}
