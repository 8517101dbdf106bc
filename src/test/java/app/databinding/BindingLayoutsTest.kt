/*
 * Runs once for each layout and binding class pair listed. Each run inflates the layout through
 * DataBindingUtil with the app theme and checks that the binding has exactly the expected class
 * and that its root maps back to it. It then walks the binding's public instance fields by
 * reflection, asserting that every bound view, included binding and holder is set, and follows the
 * non-view values into their own fields. A failure message gives the field path from the binding
 * class down.
 */
package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import databinding.FragmentConsultationParentBinding
import databinding.FragmentMembersCardBinding
import jp.co.tormedor.polaapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

/** Every layout that the mapper knows inflates to its binding class with every bound view set. */
@RunWith(ParameterizedRobolectricTestRunner::class)
class BindingLayoutsTest(private val layoutId: Int, private val bindingClass: Class<*>) {

    /**
     * Each row is a layout id and the binding class expected for it; the test name shows the
     * class.
     */
    companion object {
        @JvmStatic
        @Parameters(name = "{1}")
        fun layouts(): List<Array<Any>> = listOf(
            arrayOf(R.layout.aacl_base_toolbar, ToolbarBinding::class.java),
            arrayOf(R.layout.base_linear_toolbar, LinearToolbarBinding::class.java),
            arrayOf(R.layout.base_linear_toolbar_alt, LinearToolbarAltBinding::class.java),
            arrayOf(R.layout.activity_main, BottomNavBinding::class.java),
            arrayOf(R.layout.base_relative_toolbar, RelativeToolbarBinding::class.java),
            arrayOf(R.layout.base_relative_toolbar_alt, RelativeToolbarAltBinding::class.java),
            arrayOf(R.layout.base_web_refresh, WebRefreshBinding::class.java),
            arrayOf(R.layout.aacl_base_toolbar_alt, ToolbarAltBinding::class.java),
            arrayOf(R.layout.aacl_base_button_toolbar, ButtonToolbarBinding::class.java),
            arrayOf(R.layout.aacl_base_relative_toolbar_two, RelativeToolbarTwoBinding::class.java),
            arrayOf(R.layout.aacl_base_web_toolbar, WebToolbarBinding::class.java),
            arrayOf(R.layout.fragment_consultation_parent, FragmentConsultationParentBinding::class.java),
            arrayOf(R.layout.member_id, FragmentMembersCardBinding::class.java),
            arrayOf(R.layout.fragment_web, WebFragmentBindingImpl::class.java),
            arrayOf(R.layout.text_card, TextCardBindingImpl::class.java),
            arrayOf(R.layout.item_consultation_step_4, ImageCardBindingImpl::class.java),
            arrayOf(R.layout.layout_share, ShareLayoutBindingImpl::class.java),
            arrayOf(R.layout.view_apex_un_login, SkinAnalysisBindingImpl::class.java),
            arrayOf(R.layout.view_consultation_start_footer_view, StatsPanelBindingImpl::class.java),
            arrayOf(R.layout.view_invalid_state, ToolbarRowBindingImpl::class.java),
            arrayOf(R.layout.view_members_card_barcode, AvatarRowBindingImpl::class.java),
            arrayOf(R.layout.view_skin_analysis_card, LinearShapeBinding::class.java),
        )
    }

    @Test
    fun inflatesItsBindingWithEveryBoundViewSet() {
        // The app theme is applied so that theme attributes in the layouts resolve during
        // inflation.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // With a null parent and attachToParent false, the layout is inflated on its own.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layoutId, null, false)
        // Compares exact classes, so a subclass or a different generated binding fails.
        assertEquals(bindingClass, binding.javaClass)
        // getBinding on the root must return this same binding, showing that the root is tagged
        // with it.
        assertEquals(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        assertBound(binding, bindingClass.simpleName)
    }

    /** Views, included bindings and the app-bar holder, followed into the included ones. */
    private fun assertBound(holder: Any, path: String) {
        // Walks up the class chain but stops at ViewDataBinding or Any, so only fields declared by
        // the app's binding classes are checked.
        var type: Class<*>? = holder.javaClass
        while (type != null && type != ViewDataBinding::class.java && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Modifier.isStatic(field.modifiers) || !Modifier.isPublic(field.modifiers)) continue
                // A field counts as bound if it holds a View or a ViewBinding, or is a
                // MultiPurposeHolder; inside a MultiPurposeHolder, a field typed Any counts as
                // well.
                val bound = View::class.java.isAssignableFrom(field.type) ||
                    ViewBinding::class.java.isAssignableFrom(field.type) ||
                    field.type == MultiPurposeHolder::class.java ||
                    (holder is MultiPurposeHolder && field.type == Any::class.java)
                if (!bound) continue
                val value = field.get(holder)
                assertNotNull("$path.${field.name}", value)
                // Non-view values are checked recursively with a longer path, such as
                // "ToolbarBinding.name.inner", so the message names the whole chain to the null
                // field.
                if (value !is View) assertBound(value, "$path.${field.name}")
            }
            type = type.superclass
        }
    }
}
