// Stand-in for the KARTE SDK's logger and its levels, which no registry serves: it writes to Android's log.
package io.karte.android.core.logger

import android.util.Log

enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}

object KarteLog {
    fun log(level: LogLevel, tag: String, message: String, error: Throwable? = null) {
        Log.println(level.priority, tag, if (error == null) message else message + '\n' + Log.getStackTraceString(error))
    }

    fun log(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    fun debug(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    fun warn(tag: String, message: String) = log(LogLevel.WARN, tag, message)

    fun error(tag: String, message: String, error: Throwable?) = log(LogLevel.ERROR, tag, message, error)
}
