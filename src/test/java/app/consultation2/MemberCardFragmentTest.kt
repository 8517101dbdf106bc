/*
 * Tests StartActivity's MemberCardFragment in its offline, maintenance and update-required states
 * against ApiStubServer. Before each test, the stub data gets a maintenance notice and the app is
 * pointed at the server. Each test waits until the start presenter is ready, calls showErrorScreen
 * with a state, then reads the fragment held in R.id.container. The action button either asks the
 * server again, which changes the shown title once the reply lands on the main looper, or opens
 * the store page. decode reads the barcode image back with zxing, so the member id can be compared
 * as text.
 */
package app.consultation2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import apiserver.ApiStubServer
import apiserver.runMainLooperUntil
import app.di.AppContainerProvider
import app.navigation.BarcodeState
import app.navigation.ExitScreen
import app.repository.ConfigRepository
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.StartActivity
import keystore.AndroidKeyStoreStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The start screen's info screen in its three states, and what its button does in each. */
@RunWith(RobolectricTestRunner::class)
class MemberCardFragmentTest {

    private val data = File.createTempFile("api-data", ".json").apply { deleteOnExit() }
    private lateinit var server: ApiStubServer
    /**
     * A getter, so each use returns the application of the test that is running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        // The data is written before the server starts, so its first system info already carries
        // the notice; serveMaintenance rewrites the same file later, and the first test relies on
        // the server seeing that change.
        serveMaintenance("メンテナンス中です")
        server = ApiStubServer(data).start()
        AppContainerProvider.from(context).container().configRepository().preferences.edit()
            .putString(ConfigRepository.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stopServer() = server.close()

    /** The stub server's system info from now on carries a maintenance notice titled [title]. */
    private fun serveMaintenance(title: String) {
        // Each call starts again from the checked-in data, so an earlier title is replaced, not
        // merged, and only maintenance-info inside system-info differs from the stubs file.
        val json = JSONObject(File("stubs/apiserver/api-data.json").readText())
        json.getJSONObject("system-info")
            .put("maintenance-info", JSONObject().put("title", title).put("body", "しばらくお待ちください"))
        data.writeText(json.toString())
    }

    /** The start screen once its logo has played (Glide decodes it off the main thread). */
    private fun startScreen(): StartActivity {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        runMainLooperUntil { activity.presenter.ready }
        return activity
    }

    private fun shownCard(activity: StartActivity): MemberCardFragment {
        // idle() runs the pending fragment transaction, so the newly shown fragment is found; the
        // cast fails the test if the container holds another fragment.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as MemberCardFragment
    }

    /** Runs the main looper until the info screen's title is [title] (the API call answers on it). */
    private fun waitForTitle(activity: StartActivity, title: String) =
        runMainLooperUntil(message = "no screen titled $title") {
            // The fragment is looked up again on each check, since the server's reply may show a
            // different one.
            shownCard(activity).binding.toolbar.titleText.text.toString() == title
        }

    @Test
    fun inTheStartScreenTheButtonChecksAgain() {
        val activity = startScreen()
        // Offline card opened by the start flow: its button asks the server again.
        activity.showErrorScreen(BarcodeState("100000001"))
        val offline = shownCard(activity)
        assertEquals(context.getString(R.string.member_id_sub_title), offline.binding.toolbar.titleText.text.toString())
        // The barcode encodes the member id that was passed to BarcodeState.
        assertEquals("100000001", decode(offline))
        offline.binding.toolbar.actionButton.performClick()

        waitForTitle(activity, "メンテナンス中です")
        val maintenance = shownCard(activity)
        assertEquals("しばらくお待ちください", maintenance.binding.toolbar.descriptionText.text.toString())
        // In the maintenance state the barcode area is hidden, not just empty.
        assertFalse(maintenance.binding.barcodeRoot.isShown)
        serveMaintenance("メンテナンスを延長しています")
        // Pressing again after the data changed shows that each press asks the server anew rather
        // than reusing the first reply.
        maintenance.binding.toolbar.actionButton.performClick()
        waitForTitle(activity, "メンテナンスを延長しています")
    }

    @Test
    fun updateRequiredOpensTheStorePage() {
        val activity = startScreen()
        activity.showErrorScreen(ExitScreen)
        val card = shownCard(activity)
        assertEquals(context.getString(R.string.card_exit_title), card.binding.toolbar.titleText.text.toString())
        assertEquals(context.getString(R.string.card_exit_message), card.binding.toolbar.descriptionText.text.toString())
        assertEquals(context.getString(R.string.common_ok), card.binding.toolbar.actionButton.text.toString())

        card.binding.toolbar.actionButton.performClick()
        // The button starts an ACTION_VIEW intent for the store's details page of this app's
        // package name.
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=${context.packageName}", store.dataString)
    }
}

/** The text of the barcode that [card] shows, read back with zxing. */
fun decode(card: MemberCardFragment): String {
    val image = card.binding.barcodeRoot.findViewById<android.widget.ImageView>(R.id.avatar_image)
    val bitmap: Bitmap = (image.drawable as BitmapDrawable).bitmap
    val pixels = IntArray(bitmap.width * bitmap.height)
    // Fills pixels row by row with packed ARGB values, using the bitmap's width as stride, which
    // is the layout RGBLuminanceSource reads.
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
    // HybridBinarizer turns luminance into black and white, and MultiFormatReader tries each
    // barcode format; if nothing is found, zxing throws NotFoundException, which fails the test.
    return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text
}
