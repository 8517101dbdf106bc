/*
 * Turns the outcome of a home-screen request into view updates. Kind 0 shows loading. Kind 1
 * receives a Retrofit Response: it starts the animation on success, or parses the error body with
 * the presenter's Moshi adapter and maps the HTTP status and error code to an AppError. Any other
 * kind maps a Throwable through presenter.mapError. Both failure paths end the same way: a
 * ValidationException or ConfigurationException first blanks the stored idToken, polaId and PIN,
 * then shows the error.
 */
package app.startup

import app.error.AppError
import app.error.AuthorizationException
import app.error.ConfigurationException
import app.error.UnknownError
import app.error.ValidationException
import app.logging.AppLogs
import com.squareup.moshi.JsonAdapter
import jp.co.tormedor.polaapp.models.Error
import jp.co.tormedor.polaapp.models.ErrorConstants
import retrofit2.Response
import jp.co.tormedor.polaapp.R

/**
 * Callback for the home presenter's request; [kind] selects whether it handles
 * the subscription start, the response or a failure.
 */
class ApiResultHandler(
    val presenter: HomePresenter,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                presenter.view.showLoading()
            }
            1 -> {
                // Throws ClassCastException if kind 1 receives anything other than a Response.
                val response = result as Response<*>
                presenter.view.hideActivityOverlay()
                val raw = response.raw()
                val view = presenter.view
                // Uses the raw HTTP response's status, so any 2xx code counts as success.
                if (raw.isSuccessful) {
                    view.startSiriAnimation()
                } else {
                    var parsed: Error? = null
                    // A null error body leaves parsed null, which the when below turns into
                    // UnknownError.
                    val body = response.errorBody()?.string()
                    val error: AppError = run parse@{
                        if (body != null) {
                            try {
                                AppLogs.debug()
                                @Suppress("UNCHECKED_CAST")
                                val adapter = (presenter.errorAdapter as Lazy<*>).value as JsonAdapter<Error>
                                parsed = adapter.fromJson(body)
                            } catch (e: Exception) {
                                // return@parse leaves only the run block, so UnknownError becomes
                                // the value of error.
                                return@parse UnknownError()
                            }
                        }
                        val errorInfo = parsed
                        val code = response.raw().code
                        // The status code is checked before errorCode, so a 401 carrying E2009
                        // yields ValidationException, not AuthorizationException.
                        when {
                            errorInfo == null -> UnknownError()
                            code == ErrorConstants.HTTP_STATUS_CODE_401 -> ValidationException(errorInfo.errorMessage)
                            code == ErrorConstants.HTTP_STATUS_CODE_403 -> ConfigurationException(errorInfo.errorMessage)
                            else -> when (errorInfo.errorCode) {
                                "E0001", "E0002", "E1001", "E1002", "E2001", "E2002", "E2003", "E2007", "E2008" ->
                                    AppError(R.string.error_title, 0, 2, errorInfo.errorMessage)
                                "E2009" -> AuthorizationException(errorInfo.errorMessage)
                                else -> UnknownError()
                            }
                        }
                    }
                    // The second argument to showError is true for authorization, validation and
                    // configuration errors, and false for every other error.
                    if (error !is ConfigurationException && error !is ValidationException) {
                        if (error is AuthorizationException) {
                            view.showError(error, true)
                        } else {
                            view.showError(error, false)
                        }
                    } else {
                        // Authentication failed: drop the stored credentials
                        val repository = presenter.encryptedConfigRepository
                        // The preferences are read again for each key. When they are null, that
                        // key is skipped, but the PIN is still cleared and the error is still
                        // shown.
                        val preferences = repository.preferences
                        if (preferences != null) {
                            val editor = preferences.edit()
                            editor.putString("idToken", "")
                            editor.apply()
                        }
                        val preferences2 = repository.preferences
                        if (preferences2 != null) {
                            val editor = preferences2.edit()
                            editor.putString("polaId", "")
                            editor.apply()
                        }
                        repository.setPinCode("")
                        view.showError(error, true)
                    }
                }
            }
            else -> {
                // Reached for any kind other than 0 or 1; a non-Throwable result throws
                // ClassCastException.
                val throwable = result as Throwable
                AppLogs.error()
                presenter.view.hideActivityOverlay()
                val error = presenter.mapError(throwable)
                val view = presenter.view
                // Makes the same decision as the kind 1 failure path: only validation and
                // configuration errors clear the stored credentials.
                if (error !is ConfigurationException && error !is ValidationException) {
                    if (error is AuthorizationException) {
                        view.showError(error, true)
                    } else {
                        view.showError(error, false)
                    }
                } else {
                    // Authentication failed: drop the stored credentials
                    val repository = presenter.encryptedConfigRepository
                    val preferences = repository.preferences
                    if (preferences != null) {
                        val editor = preferences.edit()
                        editor.putString("idToken", "")
                        editor.apply()
                    }
                    val preferences2 = repository.preferences
                    if (preferences2 != null) {
                        val editor = preferences2.edit()
                        editor.putString("polaId", "")
                        editor.apply()
                    }
                    repository.setPinCode("")
                    view.showError(error, true)
                }
            }
        }
    }
}
