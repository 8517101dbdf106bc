/*
 * Binds the consultation screen's layout to its views and passes binding work on to the included
 * panel. The static tables say where each view lands in the view array: one include by layout, the
 * rest by id. Its dirty flag only marks that a rebind is due, and each bind, invalidate and
 * lifecycle call is repeated on included1 so that the panel stays in step.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.databinding.BaseConsultationBinding;
import app.databinding.IncludedPanelBinding;
import binding.IncludedContentBinding;
import jp.co.tormedor.polaapp.R;
import jp.co.tormedor.polaapp.views.ConsultationFourParentView;
import jp.co.tormedor.polaapp.views.NonScrollableScrollView;

public final class FragmentConsultationParentBinding extends BaseConsultationBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // 32 is the size of the view array the layout is mapped into; each index below is a slot
        // in it.
        includedLayouts = new IncludedLayouts(32);
        // The view in slot 1 includes view_consultation_start_footer_view, whose binding goes to
        // slot 4.
        includedLayouts.setIncludes(1, new String[]{"view_consultation_start_footer_view"},
                new int[]{4}, new int[]{R.layout.view_consultation_start_footer_view});
        viewIds = new SparseIntArray();
        // The included_content row is found only by id and bound as a plain IncludedContentBinding
        // in slot 3, not through the include table.
        viewIds.put(R.id.included_content, 3);
        // Example: the view with id lottie_2 fills slot 5. Slots 0, 1, 2, 10, 14 and 29 appear in
        // neither table.
        viewIds.put(R.id.lottie_2, 5);
        viewIds.put(R.id.lottie_3, 6);
        viewIds.put(R.id.text_view_3, 7);
        viewIds.put(R.id.linear_3, 8);
        viewIds.put(R.id.relative_2, 9);
        viewIds.put(R.id.spinner_2, 11);
        viewIds.put(R.id.image_2, 12);
        viewIds.put(R.id.relative_1, 13);
        viewIds.put(R.id.spinner_1, 15);
        viewIds.put(R.id.image_1, 16);
        viewIds.put(R.id.consultation_scroll_view, 17);
        viewIds.put(R.id.consultation_view, 18);
        viewIds.put(R.id.consultation_list, 19);
        viewIds.put(R.id.text_view_4, 20);
        viewIds.put(R.id.frame_1, 21);
        viewIds.put(R.id.video_view, 22);
        viewIds.put(R.id.frame_4, 23);
        viewIds.put(R.id.text_view_5, 24);
        viewIds.put(R.id.frame_2, 25);
        viewIds.put(R.id.linear_1, 26);
        viewIds.put(R.id.lottie_1, 27);
        viewIds.put(R.id.linear_2, 28);
        viewIds.put(R.id.text_view_1, 30);
        viewIds.put(R.id.text_view_2, 31);
    }

    public FragmentConsultationParentBinding(DataBindingComponent bindingComponent, View view,
            VideoView videoView, FrameLayout frame1, LottieAnimationView lottie1,
            AppCompatTextView textView1, ConsultationFourParentView consultationView,
            RecyclerView recycler, AppCompatTextView textView2, AppCompatTextView textView3,
            AppCompatTextView textView4, AppCompatTextView textView5, IncludedPanelBinding included1,
            LinearLayout linear1, FrameLayout frame2, LinearLayout linear2, LinearLayout linear3,
            LinearLayout linear4, FrameLayout frame3, IncludedContentBinding included2,
            FrameLayout frame4, RelativeLayout relative1, RelativeLayout relative2,
            AppCompatImageView image1, AppCompatSpinner spinner1, NonScrollableScrollView scrollView,
            LottieAnimationView lottie2, LottieAnimationView lottie3, AppCompatImageView image2,
            AppCompatSpinner spinner2) {
        // The IncludedPanelBinding passed as included1 is the one that executeBindings,
        // hasPendingBindings, invalidateAll and setLifecycleOwner forward to.
        super(bindingComponent, view, videoView, frame1, lottie1, textView1, consultationView,
                recycler, textView2, textView3, textView4, textView5, included1, linear1, frame2,
                linear2, linear3, linear4, frame3, included2, frame4, relative1, relative2, image1,
                spinner1, scrollView, lottie2, lottie3, image2, spinner2);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the panel binds, so if invalidateAll
            // sets them again later, that request is kept for the next pass.
            dirtyFlags = 0L;
        }
        executeBindingsOn(included1);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return included1.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class sets; any nonzero value counts as pending.
            dirtyFlags = 2L;
        }
        included1.invalidateAll();
        // The rebind is scheduled after the panel is invalidated, so the next pass finds both of
        // them dirty.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The panel gets the same owner, so its live data follows this screen's lifecycle.
        included1.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notice never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Every variable id is refused, so setVariable always reports that it set nothing.
        return false;
    }
}
