// Part of the KARTE SDK stand-in (see ../KarteApp.kt): its notifications part. A push is KARTE's
// when its data holds MARKER_KEY = "true" (this stand-in's own mark); the handler keeps such a
// push in KarteApp.messages and shows nothing.
package io.karte.android.notifications

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.karte.android.KarteApp

class KarteMessage(data: Map<String, String>) {
    val isKarteMessage = data[MARKER_KEY] == "true"

    companion object {
        const val MARKER_KEY = "karte_push"
    }
}

class MessageHandler(private val context: Context, private val data: Map<String, String>) {
    /** Returns whether the push was KARTE's, and so taken here. */
    fun handleMessage(defaultIntent: Intent?): Boolean {
        if (!KarteMessage(data).isKarteMessage) return false
        KarteApp.messages += data
        return true
    }
}

/** Hands KARTE the push token again, or the one it holds when given null. */
class PushRegistrar(val application: Application) {
    fun register(token: String?) {
        (token ?: KarteApp.pushToken)?.let(KarteApp::registerPushToken)
    }
}

/** Modules the plugin registers; the stand-in only keeps them. */
class NotificationModule private constructor() {
    companion object {
        val instance = NotificationModule()
    }
}

class HandlerModule(val kind: Int)

/** Activity lifecycle callbacks that do nothing unless overridden. */
abstract class ActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
