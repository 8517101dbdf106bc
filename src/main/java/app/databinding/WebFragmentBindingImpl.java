/*
 * Concrete binding for the web screen. It has no variables, so each pass clears its own flag and
 * forwards to the three nested bindings. hasPendingBindings and invalidateAll cover those nested
 * bindings too, so one call on this object reaches every included layout. All three nested
 * bindings are used without null checks, so each must be set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import jp.co.tormedor.polaapp.R;


public final class WebFragmentBindingImpl extends WebFragmentBinding {

    public static final IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        // 7 matches indices 0 to 6: the three includes at 2 to 4, placed under the view at index
        // 1, with refresh_layout and webView at 5 and 6.
        includedLayouts = new IncludedLayouts(7);
        // The include named fragment_members_card uses the member_id layout resource.
        includedLayouts.setIncludes(1,
                new String[] {"view_apex_un_login", "view_invalid_state", "fragment_members_card"},
                new int[] {2, 3, 4},
                new int[] {R.layout.view_apex_un_login, R.layout.view_invalid_state, R.layout.member_id});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.refresh_layout, 5);
        viewsWithIds.put(R.id.webView, 6);
    }

    /**
     * invalidateAll stores 8 and executeBindings stores 0, so non-zero means a full pass is
     * pending.
     */
    public long mDirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // The nested passes run after this flag is cleared and outside the lock, in the order
        // content, invalid state, member card.
        executeBindingsOn(contentBinding);
        executeBindingsOn(invalidState);
        executeBindingsOn(membersCardBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The screen counts as pending while any included layout still has work.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        if (invalidState.hasPendingBindings()) {
            return true;
        }
        if (membersCardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 8L;
        }
        // Every included binding is invalidated as well before requestRebind, so a full refresh
        // reaches all three.
        contentBinding.invalidateAll();
        invalidState.invalidateAll();
        membersCardBinding.invalidateAll();
        requestRebind();
    }


    public WebFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , SkinAnalysisBinding contentBinding
            , ToolbarRowBinding invalidState
            , MemberIdBinding membersCardBinding
            , SwipeRefreshLayout refreshLayout
            , WebView webView
    ) {
        super(bindingComponent, root, contentBinding, invalidState, membersCardBinding, refreshLayout, webView);
    }

    /**
     * No observable fields are watched, so false is returned for any field id.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Every variable id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
