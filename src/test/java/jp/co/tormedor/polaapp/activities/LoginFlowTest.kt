package jp.co.tormedor.polaapp.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import apiserver.ApiStubServer
import app.di.AppContainerProvider
import app.network.mapping.ResponseMapper
import app.repository.ConfigRepository
import jp.co.tormedor.polaapp.R
import keystore.AndroidKeyStoreStandIn
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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

/** Login against the stub server: user select, the authorize page in the browser, the deep link back, the token. */
@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    private val data = File.createTempFile("api-data", ".json").apply { deleteOnExit() }
    private lateinit var server: ApiStubServer
    private val container get() = AppContainerProvider.from(RuntimeEnvironment.getApplication()).container()

    @Before
    fun startServer() {
        AndroidKeyStoreStandIn.install()
        File("stubs/apiserver/api-data.json").copyTo(data, overwrite = true)
        server = ApiStubServer(data).start()
        container.configRepository().preferences.edit()
            .putString(ConfigRepository.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stopServer() = server.close()

    /** Runs the main thread's queue until [result] gives a value, while the io thread talks to the server. */
    private fun <T : Any> await(result: () -> T?): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            result()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /** The login page (the stub's authorize call) sends the browser on to its redirect URI. */
    private fun loginPage(url: Uri): Uri {
        val client = OkHttpClient.Builder().followRedirects(false).build()
        return Uri.parse(client.newCall(Request.Builder().url(url.toString()).build()).execute().use { it.header("Location") })
    }

    /** The browser opens the deep link: SchemeLaunchAppActivity hands it on to LoginActivity and closes. */
    private fun deepLink(callback: Uri): Intent {
        val scheme = Robolectric.buildActivity(SchemeLaunchAppActivity::class.java, Intent(Intent.ACTION_VIEW, callback)).setup().get()
        assertTrue(scheme.isFinishing)
        return shadowOf(scheme).nextStartedActivity
    }

    @Test
    fun logsInThroughTheBrowserAndTheDeepLink() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        // The fragment's hideProgress leaves the toolbar's home-up slot on: it holds the logo.
        assertNotNull(login.get().dataBinding.toolbar.navigationIcon)
        login.get().findViewById<View>(R.id.login_frame).performClick()
        val browser = await { shadowOf(login.get()).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, browser.action)

        // The browser is in front meanwhile; the callback reaches the waiting LoginActivity.
        login.pause().stop().newIntent(deepLink(loginPage(browser.data!!))).restart().resume()
        await { login.get().takeIf { it.isFinishing } }

        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).resultCode)
        val stored = container.encryptedConfigRepository()
        assertEquals("100000001", stored.polaId)
        assertTrue(stored.preferences.getLong("tokenExpire", 0) > System.currentTimeMillis() / 1000)
        // The stored id token is one the server issued: it gives the member's PIN code.
        container.apiRepository().getPinCode(stored.idToken).map(ResponseMapper).blockingGet()
    }

    @Test
    fun refusesACallbackWhoseStateTheServerDidNotIssue() {
        val issued = container.apiRepository().apiService!!.requestLogin().blockingGet()
        val page = Uri.parse(server.baseUrl + "authorize").buildUpon().appendQueryParameter("state", issued.state)
            .appendQueryParameter("redirect_uri", LoginActivity.REDIRECT_URI).build()
        val forged = Uri.parse(LoginActivity.REDIRECT_URI).buildUpon()
            .appendQueryParameter("code", loginPage(page).getQueryParameter("code"))
            .appendQueryParameter("state", "not-issued").build()

        // The deep link starts a new LoginActivity, which takes the callback from its intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, deepLink(forged)).setup()
        val error = await { ShadowDialog.getLatestDialog() as? AlertDialog }

        assertTrue(error.isShowing)
        assertFalse(login.get().isFinishing)
        assertEquals("", container.encryptedConfigRepository().idToken)
        assertEquals("", container.encryptedConfigRepository().polaId)
    }
}
