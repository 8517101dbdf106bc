package jp.co.tormedor.polaapp.activities

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiStubServer
import apiserver.runMainLooperUntil
import app.consultation2.MemberCardFragment
import app.consultation2.decode
import app.di.AppContainerProvider
import app.repository.ConfigRepository
import com.google.firebase.analytics.FirebaseAnalytics
import io.karte.android.KarteApp
import jp.co.tormedor.polaapp.R
import keystore.AndroidKeyStoreStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Each outcome of the start screen's check against the stub server. */
@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own data file, removed when
     * the JVM exits.
     */
    private val data = File.createTempFile("api-data", ".json").apply { deleteOnExit() }
    private lateinit var server: ApiStubServer
    /**
     * Both are getters, so they are looked up at each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()
    private val container get() = AppContainerProvider.from(context).container()

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        // Writes the unchanged data before the server starts, so the first request already finds a
        // valid file.
        serve { }
        server = ApiStubServer(data).start()
        // commit() writes before it returns, so the URL is stored before any activity is built.
        container.configRepository().preferences.edit().putString(ConfigRepository.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stopServer() = server.close()

    /** The stub server answers from the README's data, changed by [change]. */
    private fun serve(change: JSONObject.() -> Unit) =
        data.writeText(JSONObject(File("stubs/apiserver/api-data.json").readText()).apply(change).toString())

    /**
     * setup() takes the activity through create, start and resume before the test sees it.
     */
    private fun start(intent: Intent = Intent(context, StartActivity::class.java)): StartActivity =
        Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()

    private fun shownCard(activity: StartActivity): MemberCardFragment {
        // The card is not there when setup() returns, so the looper is run until the container
        // holds it.
        runMainLooperUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is MemberCardFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.container) as MemberCardFragment
    }

    private fun nextScreen(activity: StartActivity): Intent {
        // isFinishing is the sign that the activity has moved on; the intent it started is then
        // read from its shadow.
        runMainLooperUntil { activity.isFinishing }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun maintenanceShowsTheServersNotice() {
        // The card's title and description are expected to be the maintenance info's title and
        // body.
        serve { getJSONObject("system-info").put("maintenance-info", JSONObject().put("title", "メンテナンス中").put("body", "10時まで")) }
        val card = shownCard(start())
        assertEquals("メンテナンス中", card.binding.toolbar.titleText.text.toString())
        assertEquals("10時まで", card.binding.toolbar.descriptionText.text.toString())
    }

    @Test
    fun aNewerServerVersionAsksForTheUpdate() {
        // With system-version-android at 69, the card is expected to carry the card_exit_title
        // string.
        serve { getJSONObject("system-info").put("system-version-android", 69) }
        val card = shownCard(start())
        assertEquals(context.getString(R.string.card_exit_title), card.binding.toolbar.titleText.text.toString())
    }

    @Test
    fun newerTermsAreAgreedToBeforeTheMainScreen() {
        // With unchanged data and no TermsVersion stored, the first start leads to
        // TermsOfServiceActivity.
        val terms = nextScreen(start())
        assertEquals(TermsOfServiceActivity::class.java.name, terms.component!!.className)
        val activity = Robolectric.buildActivity(TermsOfServiceActivity::class.java, terms).setup().get()
        assertTrue(activity.findViewById<TextView>(R.id.label).text.startsWith("Terms of service, version 1."))

        val agree = activity.findViewById<View>(R.id.agree_button)
        assertTrue(agree.isShown)
        agree.performClick()
        // Agreeing stores the agreed terms version, 1, under TermsVersion in the config
        // preferences.
        assertEquals(1, container.configRepository().preferences.getInt("TermsVersion", 0))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Agreed once, the next start goes straight to the main screen.
        assertEquals(MainActivity::class.java.name, nextScreen(start()).component!!.className)
    }

    @Test
    fun aFailedCheckOffersARetryOrTheStoredCard() {
        // Without system-info, the server's lookup throws and it answers 400 E0001, which the
        // activity shows as the error dialog.
        serve { remove("system-info") }
        val activity = start()
        runMainLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(context.getString(R.string.error_dialog_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The data changes before Retry is clicked, so the retried check receives the version
        // answer.
        serve { getJSONObject("system-info").put("system-version-android", 69) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(context.getString(R.string.card_exit_title), shownCard(activity).binding.toolbar.titleText.text.toString())

        // A member who has logged in gets the stored card instead.
        serve { remove("system-info") }
        // The check fails again, but with an id token and polaId stored, the card is expected to
        // decode to that polaId.
        container.encryptedConfigRepository().preferences.edit().putString("idToken", "token").putString("polaId", "100000007").commit()
        assertEquals("100000007", decode(shownCard(start())))
    }

    @Test
    fun aPushOpenIsLoggedAndHandedToTheMainScreen() {
        // Stored in advance, so the start skips the terms screen and goes to the main screen.
        container.configRepository().preferences.edit().putInt("TermsVersion", 1).commit()
        val push = Intent(context, StartActivity::class.java).putExtra("screen_id", "7").putExtra("history_id", "h1")
        val main = nextScreen(start(push))
        assertEquals("7", main.getStringExtra("pushScreenId"))
        // history_id is expected both as a parameter of the last analytics event and in a KARTE
        // push_open event.
        assertEquals("h1", FirebaseAnalytics.getInstance(context).events.last().second!!.getString("history_id"))
        assertEquals("push_open" to mapOf("history_id" to "h1"), KarteApp.events.last())
    }
}
