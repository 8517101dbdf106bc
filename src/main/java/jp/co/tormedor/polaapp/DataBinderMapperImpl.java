/*
 * Turns an inflated layout's root view into its binding object: getDataBinder looks up the layout
 * resource id in layoutIds, and the switch then checks the root's tag string, collects the tagged
 * views into an array, builds the matching binding class from fixed array slots and primes it.
 * Each branch follows one order: gather views, build the binding, mark every flag dirty, link any
 * include bindings to their parent, clear the layout tags on gathered views, attach the binding to
 * the root, then call invalidateAll. An unknown layout id gives null, a root with no tag gives a
 * RuntimeException, and a tag other than the one a case expects gives an IllegalArgumentException.
 * The array form of getDataBinder runs the same checks and returns null, and collectDependencies
 * returns one further mapper.
 */
package jp.co.tormedor.polaapp;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.GeneratedBindings;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

import binding.IncludedContentBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.tormedor.polaapp.views.ConsultationFourParentView;
import jp.co.tormedor.polaapp.views.MembersCardBarcodeView;
import jp.co.tormedor.polaapp.views.NonScrollableScrollView;

import app.databinding.MultiPurposeHolder;
import databinding.FragmentConsultationParentBinding;
import app.databinding.WebFragmentBindingImpl;
import databinding.FragmentMembersCardBinding;
import app.databinding.ShareLayoutBinding;
import app.databinding.ShareLayoutBindingImpl;
import app.databinding.SkinAnalysisBinding;
import app.databinding.SkinAnalysisBindingImpl;
import app.databinding.StatsPanelBindingImpl;
import app.databinding.ToolbarRowBinding;
import app.databinding.ToolbarRowBindingImpl;
import app.databinding.AvatarRowBindingImpl;
import app.databinding.BaseLinearShapeBinding;
import app.databinding.LinearShapeBinding;
import app.databinding.ToolbarBinding;
import app.databinding.LinearToolbarBinding;
import app.databinding.LinearToolbarAltBinding;
import app.databinding.BottomNavBinding;
import app.databinding.RelativeToolbarBinding;
import app.databinding.RelativeToolbarAltBinding;
import app.databinding.WebRefreshBinding;
import app.databinding.ToolbarAltBinding;
import app.databinding.ButtonToolbarBinding;
import app.databinding.RelativeToolbarTwoBinding;
import app.databinding.WebToolbarBinding;
import app.databinding.TextCardBindingImpl;
import app.databinding.ImageCardBindingImpl;
import app.databinding.IncludedPanelBinding;
import app.databinding.MemberIdBinding;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no instance state; layoutIds is the only field and is filled once in the static block
 * before any method can run.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout resource id to a case number from 1 to 22 used by the switch in getDataBinder. Case
     * numbers must stay positive and distinct, because 0 is what get returns for a missing key.
     * The capacity of 22 matches the number of entries, so loading the table never grows the
     * array.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(22);

    static {
        // Keys are layout resource ids and values are the case labels of the switch below; a
        // layout left out of this table makes getDataBinder return null for it rather than throw.
        // Example: R.layout.activity_main gives 4, so its root must carry the tag
        // "layout/activity_main_0" to pass case 4.
        layoutIds.put(R.layout.aacl_base_toolbar, 1);
        layoutIds.put(R.layout.base_linear_toolbar, 2);
        layoutIds.put(R.layout.base_linear_toolbar_alt, 3);
        layoutIds.put(R.layout.activity_main, 4);
        layoutIds.put(R.layout.base_relative_toolbar, 5);
        layoutIds.put(R.layout.base_relative_toolbar_alt, 6);
        layoutIds.put(R.layout.base_web_refresh, 7);
        layoutIds.put(R.layout.aacl_base_toolbar_alt, 8);
        layoutIds.put(R.layout.aacl_base_button_toolbar, 9);
        layoutIds.put(R.layout.aacl_base_relative_toolbar_two, 10);
        layoutIds.put(R.layout.aacl_base_web_toolbar, 11);
        layoutIds.put(R.layout.fragment_consultation_parent, 12);
        layoutIds.put(R.layout.member_id, 13);
        layoutIds.put(R.layout.fragment_web, 14);
        layoutIds.put(R.layout.text_card, 15);
        layoutIds.put(R.layout.item_consultation_step_4, 16);
        layoutIds.put(R.layout.layout_share, 17);
        layoutIds.put(R.layout.view_apex_un_login, 18);
        layoutIds.put(R.layout.view_consultation_start_footer_view, 19);
        layoutIds.put(R.layout.view_invalid_state, 20);
        layoutIds.put(R.layout.view_members_card_barcode, 21);
        layoutIds.put(R.layout.view_skin_analysis_card, 22);
    }

    /**
     * Returns a list sized for its single entry, the base adapters mapper.
     */
    @Override
    public final List collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key it does not hold, so id is 0 for any layout
        // outside the table, the if below is skipped and the method returns null.
        int id = layoutIds.get(layoutId);
        if(id > 0) {
            // The tag is read once and shared by every case; a root that carries no tag fails here
            // with a RuntimeException before any case runs.
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag string of the form layout/<name>_0, compared with
            // equals; any other tag, including one that another case accepts, throws
            // IllegalArgumentException with the received tag in the message.
            switch(id) {
                case  1: {
                    if ("layout/activity_common_0".equals(tag)) {
                        // The second argument sets how many slots the returned array has; the
                        // binding then reads its views from fixed slot numbers, so the count and
                        // every slot used below must match the tagged views of the layout.
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 2, null, ToolbarBinding.viewIds);
                        ToolbarBinding binding = new ToolbarBinding(null, view, (Toolbar) boundViews[1]);
                        // -1L sets every bit of the dirty mask, so every flag is marked dirty
                        // before the first binding pass.
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        // Attaches the binding to the root view through the helper, where other
                        // cases, such as case 2, set the R.id.dataBinding tag on the view
                        // themselves.
                        GeneratedBindings.setRootTag(binding, view);
                        // Called last, after every field, include link and tag is in place, so the
                        // first rebind works on a complete binding.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_common is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_consultation_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 3, null, LinearToolbarBinding.viewIds);
                        // Slot 0 becomes the container field, which is why its layout tag is
                        // cleared through binding.container just below, and slot 1 becomes the
                        // toolbar.
                        LinearToolbarBinding binding = new LinearToolbarBinding(null, view, (LinearLayout) boundViews[0], (Toolbar) boundViews[1]);
                        binding.dirtyFlags = -1L;
                        // Removes the layout tag now that this view has been mapped into the
                        // binding.
                        binding.container.setTag(null);
                        // Tag the root view with its binding
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_consultation is invalid. Received: " + tag);
                }
                case  3: {
                    // Same sequence as case 2, with LinearToolbarAltBinding and the tag
                    // "layout/activity_login_0".
                    if ("layout/activity_login_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 3, null, LinearToolbarAltBinding.viewIds);
                        LinearToolbarAltBinding binding = new LinearToolbarAltBinding(null, view, (LinearLayout) boundViews[0], (Toolbar) boundViews[1]);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_main_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 4, null, BottomNavBinding.viewIds);
                        // Slot 1 is an included layout: when present it is wrapped with
                        // MultiPurposeHolder.bind, and when absent the binding receives null
                        // instead of failing; the container comes from slot 0 and the navigation
                        // view from slot 3.
                        BottomNavBinding binding = new BottomNavBinding(null, view, boundViews[1] != null ? MultiPurposeHolder.bind((View) boundViews[1]) : null, (RelativeLayout) boundViews[0], (BottomNavigationView) boundViews[3]);
                        binding.dirtyFlags = -1L;
                        binding.relativeContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  5: {
                    // The tag must match this spelling, activity_maintenace, exactly, since equals
                    // compares it character by character.
                    if ("layout/activity_maintenace_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 2, null, RelativeToolbarBinding.viewIds);
                        RelativeToolbarBinding binding = new RelativeToolbarBinding(null, view, (RelativeLayout) boundViews[0], (Toolbar) boundViews[1]);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_maintenace is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_offline_member_card_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 4, null, RelativeToolbarAltBinding.viewIds);
                        // Slots 0 and 1 fill the container and the toolbar, so the remaining steps
                        // are the same as in case 5.
                        RelativeToolbarAltBinding binding = new RelativeToolbarAltBinding(null, view, (RelativeLayout) boundViews[0], (Toolbar) boundViews[1]);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_offline_member_card is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/activity_pola_contents_0".equals(tag)) {
                        // Passing includedLayouts lets the helper place include bindings in their
                        // slots, which is why slot 3 is cast to ToolbarRowBinding rather than to a
                        // view.
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 10, WebRefreshBinding.includedLayouts, WebRefreshBinding.viewIds);
                        // Slot 2 is wrapped only when present; the three image buttons come from
                        // slots 7, 8 and 9, the container from 0, the refresh layout from 4 and
                        // the web view from 5.
                        WebRefreshBinding binding = new WebRefreshBinding(null, view, boundViews[2] != null ? MultiPurposeHolder.bind((View) boundViews[2]) : null, (AppCompatImageButton) boundViews[7], (ToolbarRowBinding) boundViews[3], (AppCompatImageButton) boundViews[8], (AppCompatImageButton) boundViews[9], (RelativeLayout) boundViews[0], (SwipeRefreshLayout) boundViews[4], (WebView) boundViews[5]);
                        binding.dirtyFlags = -1L;
                        // The include binding can be null, so the parent link is set only when one
                        // exists, and always before invalidateAll.
                        if (binding.invalidState != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.invalidState);
                        }
                        ((FrameLayout) boundViews[1]).setTag(null);
                        binding.container.setTag(null);
                        // Both the frame in slot 1 and the container have had their layout tags
                        // cleared by this point.
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_pola_contents is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/activity_start_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 4, null, ToolbarAltBinding.viewIds);
                        // Four slots are gathered, and slot 1 supplies the toolbar passed to the
                        // constructor.
                        ToolbarAltBinding binding = new ToolbarAltBinding(null, view, (Toolbar) boundViews[1]);
                        binding.dirtyFlags = -1L;
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/activity_terms_of_service_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 5, null, ButtonToolbarBinding.viewIds);
                        // Constructor order differs from slot order: the button comes from slot 4,
                        // the linear layout from 3, the container from 0, the text view from 2 and
                        // the toolbar from 1.
                        ButtonToolbarBinding binding = new ButtonToolbarBinding(null, view, (AppCompatButton) boundViews[4], (LinearLayout) boundViews[3], (RelativeLayout) boundViews[0], (TextView) boundViews[2], (Toolbar) boundViews[1]);
                        binding.dirtyFlags = -1L;
                        binding.relativeContainer.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_terms_of_service is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/activity_update_app_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 2, null, RelativeToolbarTwoBinding.viewIds);
                        // Same steps as case 5, with RelativeToolbarTwoBinding and the tag
                        // "layout/activity_update_app_0".
                        RelativeToolbarTwoBinding binding = new RelativeToolbarTwoBinding(null, view, (RelativeLayout) boundViews[0], (Toolbar) boundViews[1]);
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_update_app is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/activity_web_0".equals(tag)) {
                        // Five slots, with includes resolved through includedLayouts; slot 2
                        // arrives as a ToolbarRowBinding, slot 3 as the toolbar and slot 4 as the
                        // web view.
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 5, WebToolbarBinding.includedLayouts, WebToolbarBinding.viewIds);
                        WebToolbarBinding binding = new WebToolbarBinding(null, view, (ToolbarRowBinding) boundViews[2], (Toolbar) boundViews[3], (WebView) boundViews[4]);
                        binding.dirtyFlags = -1L;
                        if (binding.invalidState != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.invalidState);
                        }
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        ((FrameLayout) boundViews[1]).setTag(null);
                        // The root in slot 0 and the frame in slot 1 both lose their layout tags
                        // before the binding is attached.
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
                }
                case  12: {
                    if ("layout/fragment_consultation_parent_0".equals(tag)) {
                        // 32 slots, with includes resolved through includedLayouts; slot 3 is
                        // bound by hand below and slot 4 arrives as an IncludedPanelBinding.
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 32, FragmentConsultationParentBinding.includedLayouts, FragmentConsultationParentBinding.viewIds);
                        // The included content layout is bound by hand and needs both of its text views
                        IncludedContentBinding content = null;
                        // When slot 3 is absent, content stays null and is passed to the
                        // constructor as null without error; only an include that is present but
                        // lacks a child throws.
                        if (boundViews[3] != null) {
                            View contentView = (View) boundViews[3];
                            // missingId always names the child being searched for, so the error
                            // reports the first one that is absent.
                            int missingId = R.id.yes_button;
                            AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(contentView, R.id.yes_button);
                            if (firstText != null) {
                                // Example: if yes_button is found but no_button is not, missingId
                                // is now no_button, secondText is null, content stays null, and
                                // the exception names no_button.
                                missingId = R.id.no_button;
                                AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(contentView, R.id.no_button);
                                if (secondText != null) {
                                    content = new IncludedContentBinding(firstText, secondText, (LinearLayout) contentView, 8);
                                }
                            }
                            if (content == null) {
                                // The message carries the full resource name returned by
                                // getResourceName for the missing child.
                                throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(missingId)));
                            }
                        }
                        // Arguments are taken from slots in the order the constructor declares
                        // them, not in slot order, so adding a view means changing both the slot
                        // count above and this list.
                        FragmentConsultationParentBinding binding = new FragmentConsultationParentBinding(null, view, (VideoView) boundViews[22], (FrameLayout) boundViews[21], (LottieAnimationView) boundViews[27], (AppCompatTextView) boundViews[30], (ConsultationFourParentView) boundViews[18], (RecyclerView) boundViews[19], (AppCompatTextView) boundViews[31], (AppCompatTextView) boundViews[7], (AppCompatTextView) boundViews[20], (AppCompatTextView) boundViews[24], (IncludedPanelBinding) boundViews[4], (LinearLayout) boundViews[26], (FrameLayout) boundViews[25], (LinearLayout) boundViews[28], (LinearLayout) boundViews[8], (LinearLayout) boundViews[2], (FrameLayout) boundViews[1], content, (FrameLayout) boundViews[23], (RelativeLayout) boundViews[13], (RelativeLayout) boundViews[9], (AppCompatImageView) boundViews[16], (AppCompatSpinner) boundViews[15], (NonScrollableScrollView) boundViews[17], (LottieAnimationView) boundViews[5], (LottieAnimationView) boundViews[6], (AppCompatImageView) boundViews[12], (AppCompatSpinner) boundViews[11]);
                        binding.dirtyFlags = -1L;
                        // included1 is null when its include is absent, so the parent link is set
                        // only for one that is present.
                        if (binding.included1 != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.included1);
                        }
                        // Three views lose their layout tags here: layoutConsultationStart, frame3
                        // and the LinearLayout in slot 0.
                        binding.layoutConsultationStart.setTag(null);
                        binding.frame3.setTag(null);
                        ((LinearLayout) boundViews[0]).setTag(null);
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_consultation_parent is invalid. Received: " + tag);
                }
                case  13: {
                    if ("layout/fragment_members_card_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 3, null, FragmentMembersCardBinding.viewIds);
                        // Slot 1 is the barcode view, slot 0 the layoutMembersCard container
                        // cleared below, and slot 2 a text view.
                        FragmentMembersCardBinding binding = new FragmentMembersCardBinding(null, view, (MembersCardBarcodeView) boundViews[1], (LinearLayout) boundViews[0], (AppCompatTextView) boundViews[2]);
                        binding.dirtyFlags = -1L;
                        binding.layoutMembersCard.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_members_card is invalid. Received: " + tag);
                }
                case  14: {
                    if ("layout/fragment_web_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 7, WebFragmentBindingImpl.includedLayouts, WebFragmentBindingImpl.viewsWithIds);
                        // Slots 2, 3 and 4 arrive as include bindings of three types:
                        // SkinAnalysisBinding, ToolbarRowBinding and MemberIdBinding.
                        WebFragmentBindingImpl binding = new WebFragmentBindingImpl(null, view, (SkinAnalysisBinding) boundViews[2], (ToolbarRowBinding) boundViews[3], (MemberIdBinding) boundViews[4], (SwipeRefreshLayout) boundViews[5], (WebView) boundViews[6]);
                        // Bindings built in cases 14 to 21 keep their mask in mDirtyFlags, while
                        // the other cases use dirtyFlags; each is set to -1L.
                        binding.mDirtyFlags = -1L;
                        // Every non-null include must have its containing binding set before
                        // invalidateAll, so none is left without its parent.
                        if (binding.contentBinding != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.contentBinding);
                        }
                        if (binding.invalidState != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.invalidState);
                        }
                        ((RelativeLayout) boundViews[0]).setTag(null);
                        ((FrameLayout) boundViews[1]).setTag(null);
                        // The third include is linked here, after the tags are cleared but still
                        // ahead of setRootTag and invalidateAll.
                        if (binding.membersCardBinding != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.membersCardBinding);
                        }
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
                }
                case  15: {
                    // The accepted tag spells the name fragmet_login_select, and the equals check
                    // needs that exact spelling.
                    if ("layout/fragmet_login_select_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 7, TextCardBindingImpl.includedLayouts, TextCardBindingImpl.viewsWithIds);
                        // The scroll view in slot 0 is passed as the scrollView field and cleared
                        // below, the share include arrives from slot 2, and three frames come from
                        // slots 4 to 6.
                        TextCardBindingImpl binding = new TextCardBindingImpl(null, view, (AppCompatTextView) boundViews[3], (ScrollView) boundViews[0], (ShareLayoutBinding) boundViews[2], (FrameLayout) boundViews[4], (FrameLayout) boundViews[5], (FrameLayout) boundViews[6]);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) boundViews[1]).setTag(null);
                        binding.scrollView.setTag(null);
                        // The share include can be null, so it is linked to this parent only when
                        // present.
                        if (binding.shareBinding != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.shareBinding);
                        }
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for fragmet_login_select is invalid. Received: " + tag);
                }
                case  16: {
                    if ("layout/item_consultation_step_4_0".equals(tag)) {
                        // This layout has no includes, so null is passed in place of
                        // includedLayouts.
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 5, null, ImageCardBindingImpl.viewsWithIds);
                        ImageCardBindingImpl binding = new ImageCardBindingImpl(null, view, (AppCompatImageView) boundViews[3], (AppCompatImageView) boundViews[2], (AppCompatTextView) boundViews[4], (FrameLayout) boundViews[1]);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) boundViews[0]).setTag(null);
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_consultation_step_4 is invalid. Received: " + tag);
                }
                case  17: {
                    if ("layout/layout_share_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 4, null, ShareLayoutBindingImpl.viewsWithIds);
                        // The three image views come from slots 1, 2 and 3 in order, and the
                        // FrameLayout in slot 0 is cleared below.
                        ShareLayoutBindingImpl binding = new ShareLayoutBindingImpl(null, view, (AppCompatImageView) boundViews[1], (AppCompatImageView) boundViews[2], (AppCompatImageView) boundViews[3]);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) boundViews[0]).setTag(null);
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_share is invalid. Received: " + tag);
                }
                case  18: {
                    if ("layout/view_apex_un_login_0".equals(tag)) {
                        // 30 slots; slots 2, 3 and 4 hold three include bindings of the same type,
                        // and each is linked to this parent below only when present.
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 30, SkinAnalysisBindingImpl.includedLayouts, SkinAnalysisBindingImpl.viewsWithIds);
                        SkinAnalysisBindingImpl binding = new SkinAnalysisBindingImpl(null, view, (LinearLayout) boundViews[1], (AppCompatButton) boundViews[29], (AppCompatButton) boundViews[12], (ConstraintLayout) boundViews[0], (ScrollView) boundViews[5], (AppCompatTextView) boundViews[13], (ConstraintLayout) boundViews[24], (ViewPager) boundViews[22], (ViewPager) boundViews[16], (BaseLinearShapeBinding) boundViews[2], (BaseLinearShapeBinding) boundViews[3], (BaseLinearShapeBinding) boundViews[4]);
                        binding.mDirtyFlags = -1L;
                        // Both layoutApexUnLogin and container lose their layout tags before the
                        // includes are linked.
                        binding.layoutApexUnLogin.setTag(null);
                        binding.container.setTag(null);
                        if (binding.dermatoscopeNfc != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.dermatoscopeNfc);
                        }
                        if (binding.dermatoscopeNfcStep2 != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.dermatoscopeNfcStep2);
                        }
                        if (binding.dermatoscopeNfcStep3 != null) {
                            GeneratedBindings.setContainedBinding(binding, binding.dermatoscopeNfcStep3);
                        }
                        // This case sets the R.id.dataBinding tag directly rather than calling
                        // setRootTag.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_apex_un_login is invalid. Received: " + tag);
                }
                case  19: {
                    if ("layout/view_consultation_start_footer_view_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 8, null, StatsPanelBindingImpl.viewsWithIds);
                        // Slot 0 becomes the container field, and the seven text views come from
                        // slots 1 to 7, with slot 7 passed third.
                        StatsPanelBindingImpl binding = new StatsPanelBindingImpl(null, view, (AppCompatTextView) boundViews[1], (FrameLayout) boundViews[0], (AppCompatTextView) boundViews[7], (AppCompatTextView) boundViews[2], (AppCompatTextView) boundViews[3], (AppCompatTextView) boundViews[4], (AppCompatTextView) boundViews[5], (AppCompatTextView) boundViews[6]);
                        binding.mDirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_consultation_start_footer_view is invalid. Received: " + tag);
                }
                case  20: {
                    if ("layout/view_invalid_state_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 4, null, ToolbarRowBindingImpl.viewsWithIds);
                        // Slot 0 is passed as rootInvalidState and cleared below; slots 2, 3 and 1
                        // fill the two text views and the button.
                        ToolbarRowBindingImpl binding = new ToolbarRowBindingImpl(null, view, (TextView) boundViews[2], (AppCompatButton) boundViews[3], (RelativeLayout) boundViews[0], (TextView) boundViews[1]);
                        binding.mDirtyFlags = -1L;
                        binding.rootInvalidState.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_invalid_state is invalid. Received: " + tag);
                }
                case  21: {
                    if ("layout/view_members_card_barcode_0".equals(tag)) {
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 4, null, AvatarRowBindingImpl.viewsWithIds);
                        // The image view comes from slot 1, and the two text views come from slots
                        // 3 and 2 in that order.
                        AvatarRowBindingImpl binding = new AvatarRowBindingImpl(null, view, (ImageView) boundViews[1], (TextView) boundViews[3], (TextView) boundViews[2]);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) boundViews[0]).setTag(null);
                        GeneratedBindings.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_members_card_barcode is invalid. Received: " + tag);
                }
                case  22: {
                    if ("layout/view_skin_analysis_card_0".equals(tag)) {
                        // Index 0 is the root LinearLayout, passed to the constructor and then
                        // cleared through container.
                        Object[] boundViews = GeneratedBindings.mapBindings(view, 5, null, LinearShapeBinding.viewIds);
                        LinearShapeBinding binding = new LinearShapeBinding(null, view, (LinearLayout) boundViews[0], (AppCompatTextView) boundViews[3], (ShapeableImageView) boundViews[1], (AppCompatTextView) boundViews[4], (AppCompatTextView) boundViews[2]);
                        // Same steps as case 2; the shape image view comes from slot 1 and the
                        // three text views from slots 3, 4 and 2.
                        binding.dirtyFlags = -1L;
                        binding.container.setTag(null);
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for view_skin_analysis_card is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for an unmapped layout id, since each case 1 to 22 either returns a binding
        // or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before anything is read, so views[0] below is read only when
        // at least one view exists.
        if(views.length == 0) {
            return null;
        }
        // An unmapped layout id gives 0 and returns null, as in the single-view method.
        if(layoutIds.get(layoutId) <= 0) {
            return null;
        }
        // Only the first view's tag is checked; once the checks pass, the method still returns
        // null for every layout.
        if(views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** No caller binds a view by its tag alone: the bindings name their layout ids. */
    @Override
    public final int getLayoutId(String tag) {
        // 0 is the same value layoutIds reports for a layout it does not hold.
        return 0;
    }

    /** The layouts declare no variables, so there are no BR ids to name. */
    @Override
    public final String convertBrIdToString(int id) {
        // Gives null for every id.
        return null;
    }
}
