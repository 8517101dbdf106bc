// Stand-in for the KARTE SDK's log levels, which no registry serves: each is an Android log priority, for
// KarteLog (in KarteApp.kt).
package io.karte.android.core.logger

import android.util.Log

enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
}
