package app.error

import jp.co.tormedor.polaapp.R

/**
 * An error to show: a title, and the server's message or else a message resource.
 * [defaults] works as in a call with default arguments: bit 2 keeps [messageResId]'s default,
 * so `AppError(title, 0, 2, message)` still has a message resource to fall back on.
 */
open class AppError(
    val titleResId: Int = R.string.error_dialog_title,
    messageResId: Int = R.string.error_dialog_message,
    defaults: Int = 0,
    errorMessage: String? = null,
) : Exception(errorMessage) {
    val messageResId: Int = if (defaults and 2 != 0) R.string.error_dialog_message else messageResId
}
