/*
 * Checks KeyTypeManager.mapError on retrofit HttpExceptions with JSON or plain bodies, and on an
 * IOException. The same code E2009 becomes ConfigurationException under 403 but
 * AuthorizationException under 400, so the status is checked before the code. E2003 under 400
 * gives a plain AppError that carries the server's message and error_title.
 */
package app.keymanager

import app.error.AppError
import app.error.AuthorizationException
import app.error.ConfigurationException
import app.error.UnknownError
import app.error.ValidationException
import jp.co.tormedor.polaapp.R
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** mapError: the status decides first, then the error body's code. */
class KeyTypeManagerTest {

    /**
     * An empty anonymous subclass with Unit is enough to call mapError.
     */
    private val presenter = object : KeyTypeManager<Unit>(Unit) {}

    /**
     * Response.error builds a failed response with the given status and body, which HttpException
     * wraps as retrofit's calls would.
     */
    private fun httpError(status: Int, body: String) =
        HttpException(Response.error<Any>(status, body.toResponseBody()))

    @Test
    fun mapsStatusAndCodeToTheError() {
        assertTrue(presenter.mapError(httpError(403, """{"code":"E2009","message":"m"}""")) is ConfigurationException)
        assertTrue(presenter.mapError(httpError(400, """{"code":"E2009","message":"m"}""")) is AuthorizationException)
        val business = presenter.mapError(httpError(400, """{"code":"E2003","message":"Closed today"}"""))
        assertEquals(AppError::class.java, business.javaClass)
        assertEquals("Closed today", business.message)
        assertEquals(R.string.error_title, business.titleResId)
        // A body that is not JSON, a 500 status and a non-HTTP error each end in UnknownError.
        assertTrue(presenter.mapError(httpError(401, "not json")) is UnknownError)
        assertTrue(presenter.mapError(httpError(500, """{"code":"E9999","message":"m"}""")) is UnknownError)
        assertTrue(presenter.mapError(IOException()) is UnknownError)
        // 401 with code E0003 gives ValidationException, while 401 with a body that is not JSON
        // gave UnknownError, so under 401 the body's code decides.
        assertTrue(presenter.mapError(httpError(401, """{"code":"E0003","message":"m"}""")) is ValidationException)
    }
}
