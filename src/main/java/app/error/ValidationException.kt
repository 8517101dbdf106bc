/*
 * Signals a validation failure and passes its message to AppError as errorMessage.
 */
package app.error

import app.error.AppError

class ValidationException(
  message: String,
) : AppError(errorMessage = message)
