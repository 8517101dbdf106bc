package app.error

/**
 * Any failure without a known error code: the generic communication error.
 */
class UnknownError : AppError()
