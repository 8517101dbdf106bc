/*
 * Signals an authorization failure and passes its message to AppError as errorMessage.
 */
package app.error

import app.error.AppError

class AuthorizationException(
  message: String,
) : AppError(errorMessage = message)
