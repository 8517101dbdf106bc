// Stand-in for the KARTE SDK's internals that the app's copies of them reach, beside the KarteApp stand-in (no
// registry serves KARTE): what the SDK's app object holds for them (its application, its visitor-id and opt-out
// services, its plugins and commands), and the tracking of an internal event, which lands in KarteApp's events.
package io.karte.android

import android.content.Context
import app.privacy.OptOutStore
import io.karte.android.tracking.Event

/** The visitor-id service: the preferences it reads and the call that makes and stores a new id. */
interface VisitorStore {
    val storage: Any
    fun createVisitorId(): String?
}

/** What the app object holds for the internals; each service and list is empty until they plant it. */
object KarteInternals {
    var visitorStore: VisitorStore? = null
    var optOutStore: OptOutStore? = null
    val plugins = mutableListOf<Any>()
    val commands = mutableListOf<Any>()

    /** The app that KarteApp was set up with, or null before setup. */
    fun getContext(): Context? = try {
        KarteApp.application
    } catch (e: UninitializedPropertyAccessException) {
        null
    }
}

/** The app object as the internals reach it. */
val KarteApp.instance: KarteInternals
    get() = KarteInternals

fun KarteApp.registerCommand(command: Any) {
    KarteInternals.commands += command
}

/** The stand-in keeps one visitor, so the event is kept under its name and values whatever the visitor id. */
@Suppress("UNUSED_PARAMETER")
fun KarteApp.track(event: Event, visitorId: String?) {
    val values = event.values
    track(event.eventName.value.orEmpty(), values.keys().asSequence().associateWith { values.opt(it) })
}
