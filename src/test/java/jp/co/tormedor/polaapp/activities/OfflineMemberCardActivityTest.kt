/*
 * Tests OfflineMemberCardActivity against a member stored only on the device; no server is
 * started. storeMember writes polaId under its raw key and the PIN through its setter, and each
 * test then builds the activity and finds its MemberCardFragment in R.id.container. One test reads
 * the barcode back and checks the brightness across a tap and a stop; the other presses the
 * toolbar button and checks the restart intent.
 */
package jp.co.tormedor.polaapp.activities

import android.content.Intent
import android.view.View
import android.view.WindowManager
import app.consultation2.MemberCardFragment
import app.consultation2.decode
import app.di.AppContainerProvider
import jp.co.tormedor.polaapp.R
import keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offline member card: the stored member's barcode, bright while shown, and a way back. */
@RunWith(RobolectricTestRunner::class)
class OfflineMemberCardActivityTest {

    @Before
    fun storeMember() {
        AndroidKeyStoreStandIn.install()
        AppContainerProvider.from(RuntimeEnvironment.getApplication()).container().encryptedConfigRepository().apply {
            // commit writes synchronously, so the value is in place when the activity reads it
            // during setup.
            preferences.edit().putString("polaId", "100000001").commit()
            setPinCode("4321")
        }
    }

    @Test
    fun showsTheStoredMembersCardBrightWhileShown() {
        val controller = Robolectric.buildActivity(OfflineMemberCardActivity::class.java).setup()
        val activity = controller.get()
        val card = activity.supportFragmentManager.findFragmentById(R.id.container) as MemberCardFragment
        assertTrue(card.binding.barcodeRoot.isShown)
        // decode reads the drawn barcode back from the fragment; it carries polaId, not the PIN.
        assertEquals("100000001", decode(card))
        assertTrue(card.binding.pinCodeRoot.isShown)
        assertEquals("4321", card.binding.pinCodeText.text.toString())

        // A tap on name_text inside the barcode area raises the window to full brightness.
        card.binding.barcodeRoot.findViewById<View>(R.id.name_text).performClick()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL, activity.window.attributes.screenBrightness, 0f)
        // Stopping returns brightness to BRIGHTNESS_OVERRIDE_NONE, so the window follows the
        // system setting again.
        controller.pause().stop()
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, activity.window.attributes.screenBrightness, 0f)
    }

    @Test
    fun itsButtonRestartsTheApp() {
        val activity = Robolectric.buildActivity(OfflineMemberCardActivity::class.java).setup().get()
        val card = activity.supportFragmentManager.findFragmentById(R.id.container) as MemberCardFragment

        card.binding.toolbar.actionButton.performClick()
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(StartActivity::class.java.name, restart.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK is set, so StartActivity begins a new task rather than sitting
        // above the card.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
    }
}
