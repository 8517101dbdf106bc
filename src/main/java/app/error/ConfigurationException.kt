/*
 * Signals a configuration failure and passes its message to AppError as errorMessage.
 */
package app.error

import app.error.AppError

class ConfigurationException(
  message: String,
) : AppError(errorMessage = message)
