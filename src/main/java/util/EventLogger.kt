package util

import io.karte.android.KarteApp

/**
 * An event for KARTE's tracker, such as push_open with its history_id.
 */
object EventLogger {
    fun logEvent(eventName: String, values: Map<String, Any?>) {
        KarteApp.track(eventName, values)
    }
}
