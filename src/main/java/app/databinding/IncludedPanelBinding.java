/*
 * Holds the footer layout's views as final fields so that screens reach the buttons and container
 * without lookups. The constructor takes each view already found in the inflated root and stores
 * it once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The consultation footer (view_consultation_start_footer_view): back and next, and a marker for
 * each of the five steps.
 */
public abstract class IncludedPanelBinding extends ViewDataBinding {

    public final AppCompatTextView backButton;

    public final FrameLayout container;

    public final AppCompatTextView nextButton;

    public final AppCompatTextView choiceOneButton;

    public final AppCompatTextView choiceTwoButton;

    public final AppCompatTextView choiceThreeButton;

    public final AppCompatTextView choiceFourButton;

    public final AppCompatTextView choiceFiveButton;

    /**
     * The fields are final, so each keeps the view it was given for the binding's whole life; a
     * null argument is stored as it is.
     */
    public IncludedPanelBinding(DataBindingComponent bindingComponent, View root,
            AppCompatTextView backButton, FrameLayout container, AppCompatTextView nextButton,
            AppCompatTextView choiceOneButton, AppCompatTextView choiceTwoButton,
            AppCompatTextView choiceThreeButton, AppCompatTextView choiceFourButton,
            AppCompatTextView choiceFiveButton) {
        // The trailing 0 is the number of observable fields this binding watches, so no field
        // change here ever schedules a rebind.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.container = container;
        this.nextButton = nextButton;
        this.choiceOneButton = choiceOneButton;
        this.choiceTwoButton = choiceTwoButton;
        this.choiceThreeButton = choiceThreeButton;
        this.choiceFourButton = choiceFourButton;
        this.choiceFiveButton = choiceFiveButton;
    }
}
