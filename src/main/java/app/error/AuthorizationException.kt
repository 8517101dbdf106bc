package app.error

import app.common.AppError

/**
 * Signals a denied action; the message becomes AppError's errorMessage.
 */
class AuthorizationException(
  message: String,
) : AppError(errorMessage = message)
