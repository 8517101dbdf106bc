/*
 * Concrete binding for the skin analysis screen. It has no variables, so each pass only clears its
 * own dirty flag and then forwards to the three nested card bindings. hasPendingBindings and
 * invalidateAll treat those cards as part of this binding's state, so one call on the parent
 * reaches every card. Each method calls the nested bindings without a null check, so all three
 * must be set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import jp.co.tormedor.polaapp.R;


public final class SkinAnalysisBindingImpl extends SkinAnalysisBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // 30 matches the index range 0 to 29 used here: the three includes at 2 to 4 and the
        // id-mapped views at 5 to 29.
        includedLayouts = new IncludedLayouts(30);
        // All three includes use the same card layout and are placed under the view at index 1.
        includedLayouts.setIncludes(1,
                new String[] {"view_skin_analysis_card", "view_skin_analysis_card", "view_skin_analysis_card"},
                new int[] {2, 3, 4},
                new int[] {R.layout.view_skin_analysis_card, R.layout.view_skin_analysis_card, R.layout.view_skin_analysis_card});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.scroll_view, 5);
        viewsWithIds.put(R.id.un_login_6, 6);
        viewsWithIds.put(R.id.un_login_7, 7);
        viewsWithIds.put(R.id.un_login_8, 8);
        viewsWithIds.put(R.id.un_login_9, 9);
        viewsWithIds.put(R.id.un_login_10, 10);
        viewsWithIds.put(R.id.un_login_11, 11);
        viewsWithIds.put(R.id.secondary_button, 12);
        viewsWithIds.put(R.id.un_login_title, 13);
        viewsWithIds.put(R.id.un_login_14, 14);
        viewsWithIds.put(R.id.un_login_15, 15);
        viewsWithIds.put(R.id.step_no_pager, 16);
        viewsWithIds.put(R.id.un_login_17, 17);
        viewsWithIds.put(R.id.un_login_18, 18);
        viewsWithIds.put(R.id.un_login_19, 19);
        viewsWithIds.put(R.id.un_login_20, 20);
        viewsWithIds.put(R.id.un_login_21, 21);
        viewsWithIds.put(R.id.step_do_pager, 22);
        viewsWithIds.put(R.id.un_login_23, 23);
        viewsWithIds.put(R.id.card_layout, 24);
        viewsWithIds.put(R.id.un_login_25, 25);
        viewsWithIds.put(R.id.un_login_26, 26);
        viewsWithIds.put(R.id.un_login_27, 27);
        viewsWithIds.put(R.id.un_login_28, 28);
        viewsWithIds.put(R.id.primary_button, 29);
    }

    /**
     * invalidateAll stores 8 and executeBindings stores 0, so any non-zero value means a full pass
     * is pending.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        // The flag is cleared under the lock, and the nested cards then run their own passes
        // outside it.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        executeBindingsOn(dermatoscopeNfc);
        executeBindingsOn(dermatoscopeNfcStep2);
        executeBindingsOn(dermatoscopeNfcStep3);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The parent counts as pending while any nested card is, so a pass is not skipped while a
        // card still has work.
        if (dermatoscopeNfc.hasPendingBindings()) {
            return true;
        }
        if (dermatoscopeNfcStep2.hasPendingBindings()) {
            return true;
        }
        if (dermatoscopeNfcStep3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 8L;
        }
        // Each card is invalidated too, so a full refresh of the screen also refreshes every
        // included card before requestRebind schedules the pass.
        dermatoscopeNfc.invalidateAll();
        dermatoscopeNfcStep2.invalidateAll();
        dermatoscopeNfcStep3.invalidateAll();
        requestRebind();
    }


    public SkinAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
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
        super(bindingComponent, root, container, bookSkinAnalysisButton1, dermatoscopeSetting, layoutApexUnLogin, scrollView, titleText,
                cardLayout, viewpagerStepDo, viewpagerStepNo, dermatoscopeNfc, dermatoscopeNfcStep2, dermatoscopeNfcStep3);
    }

    /**
     * No observable fields are watched, so false is returned for any field id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No variables exist, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
