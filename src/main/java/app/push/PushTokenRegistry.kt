package app.push

import io.karte.android.KarteApp

/**
 * Hands a new push token to KARTE, which sends its own pushes with it.
 */
object PushTokenRegistry {
    fun register(token: String) {
        KarteApp.registerPushToken(token)
    }
}
