package apiserver

import android.net.Uri
import android.os.Looper
import app.di.AppContainer
import jp.co.tormedor.polaapp.models.AccessTokenInfo
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A new member logs in at [server] as the app does: the login request, the login page (the stub's
 * authorize call) sending the browser back with a code, then the token call.
 */
fun logInAt(server: ApiStubServer, container: AppContainer): AccessTokenInfo {
    val service = container.apiRepository().apiService!!
    val login = service.requestLogin().blockingGet()
    val redirectUri = "exampleapp://auth.callback.example"
    val page = Request.Builder().url("${server.baseUrl}authorize?state=${login.state}&redirect_uri=$redirectUri").build()
    val code = Uri.parse(OkHttpClient().newCall(page).execute().use { it.header("Location") }).getQueryParameter("code")!!
    return service.requestAccessToken(container.session.cookie!!, code, login.state, redirectUri).blockingGet()
}

/**
 * Lets the main looper and its clock run, [step] at a time, until [done]: the server answers on
 * other threads, and the app's animations and delays run on the looper's clock.
 */
fun runMainLooperUntil(step: Duration = Duration.ofMillis(100), message: String = "timed out", done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue(message, System.currentTimeMillis() < end)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(step)
    }
}
