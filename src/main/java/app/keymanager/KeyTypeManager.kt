/*
 * Holds a presenter's view and a CompositeDisposable for its requests, and turns request failures
 * into AppError values. mapError reads an HTTP error body through a lazily built Moshi adapter. It
 * chooses the error first by status code (401, 403) and otherwise by the body's errorCode.
 * Non-HTTP failures, and missing or unparseable bodies, all become UnknownError. release empties
 * the container without disposing it, so later subscriptions can still be added to it.
 */
package app.keymanager

import app.error.AppError
import app.logging.AppLogs
import io.reactivex.disposables.CompositeDisposable
import com.squareup.moshi.JsonAdapter
import jp.co.tormedor.polaapp.models.Error
import jp.co.tormedor.polaapp.models.ErrorConstants
import app.error.AuthorizationException
import app.error.ConfigurationException
import app.error.UnknownError
import app.error.ValidationException
import app.links.AnimStartAction
import retrofit2.HttpException
import jp.co.tormedor.polaapp.R

/**
 * The base of the presenters: the view, the disposable container of its requests and a lazy
 * JSON adapter of the API's error body.
 */
abstract class KeyTypeManager<V> {
    @JvmField
    val view: V

    @JvmField
    val disposables: CompositeDisposable

    /**
     * Typed as Any but holds a Lazy. mapError casts it back and reads value, so the adapter is
     * created only when the first HTTP error body arrives.
     */
    @JvmField
    val errorAdapter: Any

    constructor(view: V) {
        this.view = view
        this.disposables = CompositeDisposable()
        this.errorAdapter = lazy(AnimStartAction(13))
    }

    /** Cancels the requests still running; the presenter can make new ones. */
    fun release() {
        disposables.clear()
    }

    fun mapError(throwable: Throwable): AppError {
        if (throwable is HttpException) {
            // Only parsing the error body is guarded; a failure there maps to an unknown error.
            val error: Error? = try {
                // Either response() or errorBody() can give null; both cases leave error null and
                // end in UnknownError.
                val body = throwable.response()?.errorBody()
                if (body != null) {
                    // string() consumes the body, so it can be read only once per response.
                    val json = body.string()
                    AppLogs.debug(arrayOf<Any>())
                    @Suppress("UNCHECKED_CAST")
                    val adapter = (errorAdapter as Lazy<*>).value as JsonAdapter<Error>
                    // Moshi returns null for a JSON null literal, which also ends in UnknownError
                    // below.
                    adapter.fromJson(json)
                } else {
                    null
                }
            } catch (e: Exception) {
                return UnknownError()
            }

            if (error == null) return UnknownError()

            // Status code wins over errorCode: a 401 whose body carries E2009 yields
            // ValidationException, not AuthorizationException. Only statuses other than 401 and
            // 403 reach the errorCode table.
            return when (throwable.code()) {
                ErrorConstants.HTTP_STATUS_CODE_401 -> ValidationException(error.errorMessage)
                ErrorConstants.HTTP_STATUS_CODE_403 -> ConfigurationException(error.errorMessage)
                else -> when (error.errorCode) {
                    "E0001" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E0002" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E1001" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E1002" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E2001" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E2002" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E2003" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E2007" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E2008" -> AppError(R.string.error_title, 0, 2, error.errorMessage)
                    "E2009" -> AuthorizationException(error.errorMessage)
                    else -> UnknownError()
                }
            }
        } else {
            return UnknownError()
        }
    }
}
