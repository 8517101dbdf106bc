// Stand-in for the KARTE SDK, which no registry serves: it keeps what the app hands it (events,
// user attributes, the push token) and a visitor id, and sends nothing anywhere.
package io.karte.android

import android.content.Context
import java.util.UUID

object KarteApp {
    var visitorId: String = UUID.randomUUID().toString()
        private set
    var pushToken: String? = null
        private set
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    val userAttributes = mutableMapOf<String, Any?>()

    @Suppress("UNUSED_PARAMETER")
    fun setup(context: Context): KarteApp = this

    fun track(eventName: String, values: Map<String, Any?>) {
        events += eventName to values
    }

    fun identify(values: Map<String, Any?>) {
        userAttributes += values
    }

    /** A new visitor, as after a logout: the user attributes go with the old one. */
    fun renewVisitorId() {
        visitorId = UUID.randomUUID().toString()
        userAttributes.clear()
    }

    fun registerPushToken(token: String) {
        pushToken = token
    }
}
