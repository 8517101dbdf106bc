package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The steps that generated binding code takes from inside ViewDataBinding's package, for the app's
 * DataBinderMapperImpl, which builds its bindings from outside it.
 */
public final class GeneratedBindings {

    private GeneratedBindings() {
    }

    public static Object[] mapBindings(View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View root) {
        binding.setRootTag(root);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}
