package jp.co.tormedor.polaapp

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The code names many resources by number: those numbers must be the resources it means. */
@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun numbersInTheCodeResolveToTheirResources() {
        assertEquals(context.getString(R.string.common_ok), context.getString(2131951694))
        assertEquals("toolbar", context.resources.getResourceEntryName(2131362448))
        assertEquals("dataBinding", context.resources.getResourceEntryName(androidx.databinding.library.R.id.dataBinding))
        assertEquals(2131361980, androidx.databinding.library.R.id.dataBinding)
        assertNotNull(context.getDrawable(2131230861))
    }
}
