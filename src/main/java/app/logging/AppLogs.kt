package app.logging

/**
 * The logging facade. Its calls reach it with their messages already taken out, so there is
 * nothing to write.
 */
class AppLogs {
    @Suppress("UNUSED_PARAMETER")
    companion object {
        fun debug(vararg messages: Any?) = Unit
        fun log(vararg messages: Any?) = Unit
        fun record() = Unit
        fun error() = Unit
        fun logWarning() = Unit
        fun w(message: String) = Unit
        fun broadcastWarning(vararg messages: Any?) = Unit

        /** The writers that the broadcast half hands each message to; none is planted. */
        @JvmField
        val delegates = mutableListOf<LogDelegate>()

        /** The broadcast half of the facade. */
        @JvmField
        val configProvider = app.core.SchedulerConfigProvider
    }
}
