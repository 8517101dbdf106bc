package app.logging

/**
 * The logging facade. Its calls reach it with their messages already taken out, so there is
 * nothing to write.
 */
object AppLogs {
    @Suppress("UNUSED_PARAMETER")
    fun debug(vararg messages: Any?) = Unit
}
