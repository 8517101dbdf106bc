// Stand-in for firebase-messaging's preferences-backed queue, which the library keeps package-private, under an
// app name that no registry serves: the queue, the preferences and key it is written to, and its separator.
package app.prefs

import android.content.SharedPreferences
import java.util.ArrayDeque

class PrefsQueue(
    @JvmField val preferences: SharedPreferences,
    @JvmField val queueKey: String,
    @JvmField val separator: String,
) {
    @JvmField
    val queue = ArrayDeque<String>()
}
