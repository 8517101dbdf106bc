// Stand-in for the KARTE SDK, which no registry serves: it keeps what the app hands it (events,
// user attributes, the push token, KARTE's pushes, the modules of its plugins) and a visitor id,
// and sends nothing anywhere.
package io.karte.android

import android.app.Application
import android.content.Context
import android.util.Log
import io.karte.android.core.logger.LogLevel
import java.util.UUID

object KarteApp {
    var visitorId: String = UUID.randomUUID().toString()
        private set
    var pushToken: String? = null
        private set
    val events = mutableListOf<Pair<String, Map<String, Any?>>>()
    val userAttributes = mutableMapOf<String, Any?>()

    /** The data of each KARTE push that its message handler took. */
    val messages = mutableListOf<Map<String, String>>()

    /** The app that was set up last; plugins attach to it. */
    lateinit var application: Application
        private set
    private val modules = mutableListOf<Any>()

    fun setup(context: Context): KarteApp {
        val app = context.applicationContext as Application
        // The modules belong to the app they were registered for.
        if (!::application.isInitialized || application !== app) {
            application = app
            modules.clear()
        }
        return this
    }

    fun register(module: Any) {
        modules += module
    }

    fun <T> getModule(type: Class<T>): T? = modules.firstOrNull { type.isInstance(it) }?.let(type::cast)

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

/** A KARTE plugin, attached to the app object once it is set up. */
interface KarteLibrary {
    val pluginName: String
    val version: String
    fun isEnabled(): Boolean
    fun attach(app: KarteApp)
}

/** KARTE's log, written to Android's log. */
object KarteLog {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String, error: Throwable? = null) {
        Log.e(tag, message, error)
    }

    fun log(level: LogLevel, tag: String, message: String, error: Throwable? = null) {
        Log.println(level.priority, tag, if (error == null) message else message + '\n' + Log.getStackTraceString(error))
    }

    fun log(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    fun debug(tag: String, message: String) = log(LogLevel.DEBUG, tag, message)

    fun warn(tag: String, message: String) = log(LogLevel.WARN, tag, message)

    fun error(tag: String, message: String, error: Throwable?) = log(LogLevel.ERROR, tag, message, error)
}
