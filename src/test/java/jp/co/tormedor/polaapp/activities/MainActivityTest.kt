/*
 * Drives MainActivity, and the screens it opens, against a local stub API server under
 * Robolectric. Before each test, logIn starts the server, points the config's API base URL at it,
 * logs a member in, and stores their id token and id. Each test then launches the activity with
 * launch and reaches the tab fragment through tab. Robolectric's web view runs no page script, so
 * page behaviour is produced by calling the tab's "PolaApp" bridge (route) or the web view
 * client's callbacks (shouldOverrideUrlLoading, fail) directly. Async work is awaited with
 * runMainLooperUntil or a single looper idle, and stored lets a logout be checked as three blanks.
 */
package jp.co.tormedor.polaapp.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiStubServer
import apiserver.logInAt
import apiserver.runMainLooperUntil
import app.consultation2.RoutingBridge
import app.consultation2.WebContentFragment
import app.di.AppContainer
import app.di.AppContainerProvider
import app.repository.ConfigRepository
import app.startup.PushRegistrationListener
import com.google.android.gms.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.provider.FirebaseInitProvider
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import io.karte.android.KarteApp
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.models.QuestionnaireChildModel
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel
import keystore.AndroidKeyStoreStandIn
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import java.util.UUID

/** The main screen's web tabs, the routing their pages ask for, their links, its menu, the member's user info and push token, the consultation's start and results, the browser screens and logout. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Started fresh in logIn for every test and closed in stopServer. Its baseUrl is the value
     * written into the app's config.
     */
    private lateinit var server: ApiStubServer
    /**
     * Taken from the application in logIn, after the key store is installed. Tests read and write
     * the member's stored values through it.
     */
    private lateinit var container: AppContainer
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * The top tab's page address without a query. The tab loads it with members_id appended, e.g.
     * "$top?members_id=100000001".
     */
    private val top = "https://contents.app1.cosmetics.example/v1/web/top"
    /**
     * Set from the token that logInAt returns. Together with idToken, tests use it to rebuild
     * expected URLs and to restore a blanked login with store.
     */
    private var polaId = 0L
    private var idToken = ""

    /** A member logged in at the stub server, as the login screen leaves them (no PIN fetched yet). */
    @Before
    fun logIn() {
        // Installed before the container is first taken, so the encrypted config repository
        // written later in this method uses it.
        AndroidKeyStoreStandIn.install()
        // A device starts the manifest's providers with the app; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${context.packageName}.firebaseinitprovider")
        // Answers from the same data file that
        // theMembersUserInfoNamesThemToTheTrackersAndOnTheCard parses for the expected name.
        server = ApiStubServer(File("stubs/apiserver/api-data.json")).start()
        container = AppContainerProvider.from(context).container()
        // commit writes synchronously, so the base URL is in place before logInAt sends its first
        // request on the next line.
        container.configRepository().preferences.edit().putString(ConfigRepository.API_BASE_URL, server.baseUrl).commit()
        val token = logInAt(server, container)
        polaId = token.polaId
        idToken = token.idToken
        // Writes only the two raw keys and leaves the PIN code unset, so the first route that
        // needs a PIN fetches one from the server.
        store(idToken, polaId.toString())
    }

    @After
    fun stopServer() = server.close()

    /**
     * Writes straight to the raw preference keys. ("", "") gives a logged-out member; ("unknown",
     * id) gives one whose token the server refuses with 401. The result is commit's Boolean.
     */
    private fun store(idToken: String, polaId: String) =
        container.encryptedConfigRepository().preferences.edit().putString("idToken", idToken).putString("polaId", polaId).commit()

    /**
     * The three values a logout blanks, as a list, so that a single assertEquals against
     * listOf("", "", "") checks all of them.
     */
    private val stored get() = container.encryptedConfigRepository().run { listOf(idToken, polaId, pinCode) }

    /**
     * setup() takes the activity through create, start and resume. theLogoutDeepLinkLogsOut passes
     * the intent that SchemeLaunchAppActivity forwarded instead of the default plain start.
     */
    private fun launch(intent: Intent = Intent(context, MainActivity::class.java)): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /**
     * Idles the main looper first so that pending fragment transactions have run. The cast throws
     * if the container holds anything other than a WebContentFragment.
     */
    private fun tab(activity: MainActivity): WebContentFragment {
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.findFragmentById(R.id.fragment_container_1) as WebContentFragment
    }

    /** The URL that [activity]'s tab loads, once it has. */
    private fun loaded(activity: MainActivity): String {
        // tab idles the looper on every check, so this loop both drives the load and polls for it.
        // Once any URL has loaded, it returns at once.
        runMainLooperUntil { shadowOf(tab(activity).binding.webView).lastLoadedUrl != null }
        return shadowOf(tab(activity).binding.webView).lastLoadedUrl
    }

    /** The page of [activity]'s tab sends "PolaApp" a routing notification. */
    private fun route(activity: MainActivity, nextScreenId: String, loginRequired: Boolean = true, error: String? = null, params: String = "a=1") {
        // The fragment registers its bridge on the web view under this name. The JSON below
        // carries the fields the bridge reads; a null error is sent as JSON null, so the key is
        // always present. For example, route(activity, "/info") sends nextScreenId "/info",
        // loginRequired true and params "a=1".
        val bridge = shadowOf(tab(activity).binding.webView).getJavascriptInterface("PolaApp") as RoutingBridge
        bridge.receiveRoutingNotification(
            JSONObject().put("prevScreenId", "/top").put("nextScreenId", nextScreenId).put("loginRequired", loginRequired)
                .put("params", params).put("error", error ?: JSONObject.NULL).toString()
        )
    }

    /**
     * Presses the positive button of the latest dialog, then idles so that the work behind the
     * button has run before any assertion.
     */
    private fun clickOk() {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aTabLoadsItsPageWithTheMembersId() {
        val activity = launch()
        assertEquals("$top?members_id=$polaId", loaded(activity))
        // Setting selectedItemId fires the bottom navigation's listener, as a tap would, switching
        // the tab to the info page.
        activity.dataBinding.bottomNav.selectedItemId = R.id.navigation_info
        assertEquals("https://contents.app1.cosmetics.example/v1/web/info?members_id=$polaId", loaded(activity))
    }

    @Test
    fun routingNotificationsReachTheirScreens() {
        val activity = launch()
        loaded(activity)
        // No PIN yet: it is fetched from the server, then the page opens.
        route(activity, "/info")
        // Calling loaded alone would return the top page's URL at once, because lastLoadedUrl is
        // already set. Polling for "/info?a=1" ensures the new page has actually loaded.
        runMainLooperUntil { shadowOf(tab(activity).binding.webView).lastLoadedUrl?.contains("/info?a=1") == true }
        // The route's params come first and members_id is appended after them.
        assertEquals("https://contents.app1.cosmetics.example/v1/web/info?a=1&members_id=$polaId", loaded(activity))
        // The fetched PIN was stored by the routing; the stub data's PIN has four characters.
        assertEquals(4, container.encryptedConfigRepository().pinCode.length)

        // The members card: the session is fetched first, then the card shows the member's number.
        route(activity, "/app_members_card")
        // isShown is true only once the view and all its ancestors are visible, so this waits
        // until the card is actually on screen.
        runMainLooperUntil { tab(activity).binding.membersCardBinding.layoutMembersCard.isShown }

        // Logged out, a page that needs login opens the login screen.
        store("", "")
        route(activity, "/info")
        shadowOf(Looper.getMainLooper()).idle()
        // The login is started for a result, so MainActivity receives its outcome.
        // aLoginWhoseTokenTheServerRefusesForgetsTheMember delivers that result.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun backOnTheUnLoginOverlayFadesItAndLoadsTheTabsPageAgain() {
        val activity = launch()
        loaded(activity)
        // skin_data=false makes the tab show the un-login overlay in place of the web view, as the
        // next lines check.
        route(activity, "/skin", params = "skin_data=false")
        val overlay = tab(activity).binding.contentBinding.layoutApexUnLogin
        runMainLooperUntil { overlay.isShown }
        val webView = tab(activity).binding.webView
        assertFalse(webView.isShown)
        // A mark, so that the page's next load can be told from its first.
        webView.loadUrl("about:blank")
        // With the overlay up, back is consumed by the tab: the overlay fades and the page
        // reloads, rather than the activity finishing.
        activity.onBackPressed()
        // The reload replaces the about:blank mark with the top page's URL, including members_id.
        runMainLooperUntil { shadowOf(webView).lastLoadedUrl == "$top?members_id=$polaId" }
        assertFalse(overlay.isShown)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun routingErrorsForgetTheMember() {
        val activity = launch()
        loaded(activity)
        // An id token that the server refuses (401) blanks what is stored.
        store("unknown", polaId.toString())
        route(activity, "/info")
        // The blanking follows the server's 401, which arrives off the main thread, so the result
        // is polled rather than checked after one idle.
        runMainLooperUntil { stored == listOf("", "", "") }

        // E2009: the session is lost; OK logs out.
        store(idToken, polaId.toString())
        route(activity, "/info", error = "E2009")
        // One idle is enough here: the dialog is driven by the notification's error field.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.session_lost_all_messages), ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text)
        clickOk()
        // Checked after OK, through clickOk.
        assertEquals(listOf("", "", ""), stored)

        // E1001: blanked, logged out, and the login screen opens.
        store(idToken, polaId.toString())
        route(activity, "/info", error = "E1001")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("", "", ""), stored)
        // The latest analytics event recorded is named "logout".
        assertEquals("logout", FirebaseAnalytics.getInstance(context).events.last().first)
        // Unlike E2009, no dialog needs confirming before the login screen is started.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun theMembersUserInfoNamesThemToTheTrackersAndOnTheCard() {
        // The PIN is fetched and stored before launch, so the activity starts with all three
        // values set.
        val pinCode = container.apiRepository().getPinCode(idToken).blockingGet().body()!!.pinCode
        container.encryptedConfigRepository().setPinCode(pinCode)
        val activity = launch()
        // Waits until the member's user info has reached the Treasure Data repository; the
        // remaining trackers are then checked without further waiting.
        runMainLooperUntil { container.treasureDataRepository.value.customerId == polaId.toString() }
        val names = JSONObject(File("stubs/apiserver/api-data.json").readText()).getJSONObject("user-info")
        // The expected name is the two name fields of the data file's "user-info" object, joined
        // with no separator.
        val name = names.getString("customer_sei") + names.getString("customer_mei")
        assertEquals(name, KarteApp.userAttributes["user_name"])
        // The push contact key is the PIN code, not polaId.
        assertEquals(pinCode, SFMCSdk.instance.pushModule.registrationManager.contactKey)
        assertTrue(SFMCSdk.instance.pushModule.pushMessageManager.isPushEnabled)
        route(activity, "/app_members_card")
        runMainLooperUntil { tab(activity).binding.membersCardBinding.layoutMembersCard.isShown }
        assertEquals(name, tab(activity).binding.membersCardBinding.pinCodeText.text.toString())
    }

    @Test
    fun aLoginWhoseTokenTheServerRefusesForgetsTheMember() {
        // Logged out, so the route below, which needs login, starts LoginActivity for a result.
        store("", "")
        val activity = launch()
        route(activity, "/info")
        shadowOf(Looper.getMainLooper()).idle()
        val login = shadowOf(activity).nextStartedActivityForResult.intent
        // The token changes while the login screen is open, so the result arrives with a token the
        // server refuses.
        store("unknown", polaId.toString())
        // Delivers RESULT_OK to MainActivity as the login screen's own return would.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, Intent())
        runMainLooperUntil { stored == listOf("", "", "") }
    }

    @Test
    fun firebasesPushTokenReachesSfmcAndKarte() {
        val activity = launch()
        val token = UUID.randomUUID().toString()
        // Calls onComplete directly with an already completed Task. The assertions follow with no
        // looper idle, so the token reaches both SDKs synchronously.
        PushRegistrationListener(activity.presenter).onComplete(Tasks.forResult(token))
        assertEquals(token, SFMCSdk.instance.pushModule.pushMessageManager.pushToken)
        assertEquals(token, KarteApp.pushToken)
    }

    /** Routes [activity]'s page to the consultation; the intent that starts it, once the member's answers have come. */
    private fun openConsultation(activity: MainActivity, params: String = "a=1"): Intent {
        route(activity, "/app_consultation", params = params)
        // peek leaves the intent in place, so the next line's nextStartedActivityForResult returns
        // that same intent.
        runMainLooperUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult.intent
    }

    @Test
    fun theConsultationRouteOpensTheConsultationWithTheMembersAnswers() {
        val answers = QuestionnaireParentModel(answerList = listOf(QuestionnaireChildModel("skin_trouble_most", listOf("03"))))
        // Posted for the member before launch, so the answers the consultation route waits for
        // include this one.
        container.apiRepository().apiService!!.postQuestionnaire("Bearer $idToken", answers).blockingGet()
        val activity = launch()
        loaded(activity)
        // The route's params become the SKIP_PRE_CONSULTATION extra of the started intent.
        val intent = openConsultation(activity, "skip_pre_consultation=true")
        val consultation = Robolectric.buildActivity(ConsultationActivity::class.java, intent).setup().get().consultationFragment!!
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, consultation.consultationType)
        // The posted answer code "03" for skin_trouble_most gives question one's index 2.
        assertEquals(2, consultation.presenter.questionOneIndex)
        // Without skip_pre_consultation=true the introduction comes first.
        assertFalse(openConsultation(activity).getBooleanExtra("SKIP_PRE_CONSULTATION", true))
    }

    @Test
    fun theConsultationsResultsLogOutOrAskForALogin() {
        val activity = launch()
        loaded(activity)
        val consultation = openConsultation(activity)
        // receiveResult runs the result handler synchronously, so stored is checked with no
        // idling.
        shadowOf(activity).receiveResult(consultation, Activity.RESULT_OK, Intent().putExtra("NEED_TO_LOGOUT", true))
        assertEquals(listOf("", "", ""), stored)
        assertEquals("logout", FirebaseAnalytics.getInstance(context).events.last().first)

        // Restores the login so that the second flag's blanking can be seen independently of the
        // first.
        store(idToken, polaId.toString())
        shadowOf(activity).receiveResult(consultation, Activity.RESULT_OK, Intent().putExtra("NEED_POP_LOGIN", true))
        // NEED_POP_LOGIN also blanks the stored values, then starts LoginActivity for a result.
        assertEquals(listOf("", "", ""), stored)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun anAfEventIsLoggedAndNotOpened() {
        val activity = launch()
        val webView = tab(activity).binding.webView
        // eventValue is raw JSON, not percent-encoded. The client parses it into the event's
        // params, giving item "lotion".
        val url = "af-event://track?eventName=purchase&eventValue={\"item\":\"lotion\"}"
        // true means the web view does not load the URL itself.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
        val (name, params) = FirebaseAnalytics.getInstance(context).events.last()
        assertEquals("purchase", name)
        assertEquals("lotion", params!!.getString("item"))
        // An af-event link only logs; no activity is started for it.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun anInAppLinkOpensTheContentsScreen() {
        val activity = launch()
        val webView = tab(activity).binding.webView
        val url = "https://shop.cosmetics.example/items/1"
        // true here: the tab does not load the page, and PolaContentsActivity is started for it
        // instead.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url))
        val contents = shadowOf(activity).nextStartedActivity
        assertEquals(PolaContentsActivity::class.java.name, contents.component!!.className)

        // The started intent carries the URL, and the screen loads it during setup.
        val screen = Robolectric.buildActivity(PolaContentsActivity::class.java, contents).setup().get()
        assertEquals(url, shadowOf(screen.binding.webView).lastLoadedUrl)
        // A link to another host goes to the browser.
        assertTrue(shadowOf(screen.binding.webView).webViewClient.shouldOverrideUrlLoading(screen.binding.webView, "https://other.example/"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).nextStartedActivity.action)
    }

    @Test
    fun linksThatOnlyLookTrustedGoToTheBrowser() {
        val activity = launch()
        val webView = tab(activity).binding.webView
        val client = shadowOf(webView).webViewClient
        // The assistant's page over plain http is not opened in the contents screen.
        assertTrue(client.shouldOverrideUrlLoading(webView, "http://assistant.example/botcmps/fronts/brand/apex/chat"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // A page that only names a video player in its query is not loaded in the tab; the player is.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://other.example/?v=https://www.youtube.com/embed/x"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // false means the web view loads the player's own URL itself, in the tab.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.youtube.com/embed/x"))
    }

    /** [webView]'s client hears that loading [url] failed: the page itself, or one of its images or scripts. */
    private fun fail(webView: WebView, url: String, page: Boolean) =
        shadowOf(webView).webViewClient.onReceivedError(webView, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = page
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            // A failed host lookup; the client's handling is decided by isForMainFrame, not by
            // this code.
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })

    @Test
    fun aFailedImageOrScriptLeavesThePageShowing() {
        val tab = tab(launch())
        // A subresource failure leaves the invalid-state view hidden; only a main-frame failure
        // shows it, as the next two lines check.
        fail(tab.binding.webView, "https://tracker.example/pixel.gif", page = false)
        assertFalse(tab.binding.invalidState.rootInvalidState.isShown)
        fail(tab.binding.webView, top, page = true)
        assertTrue(tab.binding.invalidState.rootInvalidState.isShown)

        val url = "https://shop.cosmetics.example/items/1"
        // Built directly with the "intent.extra.URL" extra, the same key an in-app link puts its
        // URL under.
        val contents = Robolectric.buildActivity(PolaContentsActivity::class.java, Intent(context, PolaContentsActivity::class.java).putExtra("intent.extra.URL", url)).setup().get()
        fail(contents.binding.webView, "https://tracker.example/pixel.gif", page = false)
        assertFalse(contents.binding.invalidState.rootInvalidState.isShown)
        fail(contents.binding.webView, url, page = true)
        assertTrue(contents.binding.invalidState.rootInvalidState.isShown)
    }

    @Test
    fun webActivitysRetryReloads() {
        // Title is passed as a string resource id, an Int, not as text.
        val intent = Intent(context, WebActivity::class.java).putExtra("Url", "https://www.cosmetics.example/faq").putExtra("Title", R.string.app_name)
        val activity = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        val webView = activity.binding.webView
        assertEquals("https://www.cosmetics.example/faq", shadowOf(webView).lastLoadedUrl)
        fail(webView, "https://tracker.example/pixel.gif", page = false)
        assertFalse(activity.binding.invalidState.rootInvalidState.isShown)
        fail(webView, "https://www.cosmetics.example/faq", page = true)
        assertTrue(activity.binding.invalidState.rootInvalidState.isShown)
        // Counted before the click so the check ignores any reloads made earlier.
        val reloads = shadowOf(webView).reloadInvocations
        activity.binding.invalidState.actionButton.performClick()
        // The retry button reloads exactly once.
        assertEquals(reloads + 1, shadowOf(webView).reloadInvocations)
    }

    /** Picks the main screen's toolbar menu item [id], as a user does. */
    private fun pickMenuItem(activity: MainActivity, id: Int) {
        // Idles first so the toolbar menu is inflated. performIdentifierAction returns true only
        // if an item with this id exists and was handled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.dataBinding.appBar.toolbar.menu.performIdentifierAction(id, 0))
    }

    @Test
    fun theMenusTermsShowThePolicyToReadAndTheUpArrowClosesThem() {
        val activity = launch()
        pickMenuItem(activity, R.id.menu_terms)
        // The terms screen is started only after further looper work, so it is polled.
        runMainLooperUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TermsOfServiceActivity::class.java.name, intent.component!!.className)
        val terms = Robolectric.buildActivity(TermsOfServiceActivity::class.java, intent).setup().get()
        assertTrue(terms.findViewById<TextView>(R.id.label).text.startsWith("Terms of service, version 1."))
        // Opened from the menu to read, so the agree buttons are hidden.
        assertFalse(terms.findViewById<View>(R.id.agree_button_group).isShown)
        // android.R.id.home is the toolbar's up arrow.
        shadowOf(terms).clickMenuItem(android.R.id.home)
        assertTrue(terms.isFinishing)
    }

    @Test
    fun theMenusAboutOpensTheAboutPage() {
        val activity = launch()
        pickMenuItem(activity, R.id.menu_about)
        val about = Robolectric.buildActivity(WebActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The about screen's title is taken from the about_version string.
        assertEquals(context.getString(R.string.about_version), about.title)
        val webView = about.binding.webView
        assertEquals("https://contents.app1.cosmetics.example/v1/web/about", shadowOf(webView).lastLoadedUrl)
        // In its about mode every link goes to the browser.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "https://contents.app1.cosmetics.example/v1/web/top"))
        assertEquals(Intent.ACTION_VIEW, shadowOf(about).nextStartedActivity.action)
    }

    @Test
    fun theLogoutDeepLinkLogsOut() {
        // A PIN and member name are set so that the logout's blanking shows in every field checked
        // below.
        container.encryptedConfigRepository().setPinCode("1234")
        container.encryptedConfigRepository().setMemberName("山田花子")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://auth.callback.example/logout"))
        val scheme = Robolectric.buildActivity(SchemeLaunchAppActivity::class.java, link).setup().get()
        // SchemeLaunchAppActivity forwards the logout link to the main screen, with need_logout
        // set, and finishes.
        val main = shadowOf(scheme).nextStartedActivity
        assertTrue(scheme.isFinishing)
        assertTrue(main.getBooleanExtra("need_logout", false))
        // The logout runs during launch's setup; the assertions follow with no idling.
        launch(main)
        assertEquals(listOf("", "", ""), stored)
        assertEquals("", container.encryptedConfigRepository().memberName())
        assertEquals("logout", FirebaseAnalytics.getInstance(context).events.last().first)
    }
}
