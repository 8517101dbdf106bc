package notifications

import android.app.Activity
import core.KarteApp
import handler.HandlerModule
import io.karte.android.notifications.internal.c_2
import io.karte.android.utilities.a_2
import library.KarteLibrary
import logging.KarteLog
import module.NotificationModule
import java.lang.ref.WeakReference

/**
 * Entry point for Notifications plugin.
 */
class NotificationsPlugin : a_2(), KarteLibrary {
    /**
     * Weak so a paused or destroyed activity is not kept alive; cleared on pause.
     */
    private var currentActivity: WeakReference<Activity>? = null

    private lateinit var app: KarteApp

    internal lateinit var registrar: c_2

    private val handler: HandlerModule

    override fun attach(app: KarteApp) {
        instance = this
        this.app = app
        // An existing c_2 module aborts attach before callbacks or modules are registered, though
        // instance is already set.
        val installed = app.getModule(c_2::class.java)
        if (installed != null) {
            throw ClassCastException()
        }

        // onActivityResumed reads the lateinit registrar, so attach must finish before any
        // activity resumes.
        app.application.registerActivityLifecycleCallbacks(this)
        registrar = c_2(app.application)
        KarteApp.register(registrar)
        KarteApp.register(NotificationModule.instance)
        KarteApp.register(handler)
    }

    override val pluginName: String
        get() = "notifications"

    override fun isEnabled(): Boolean = true

    override val version: String
        get() = "2.11.0"

    override fun onActivityPaused(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityResumed(activity: Activity) {
        KarteLog.e("Karte.Notifications", "onActivityResumed $activity")
        registrar.e(null)
        currentActivity = WeakReference(activity)
    }

    companion object {
        internal var instance: NotificationsPlugin? = null
    }

    init {
        handler = HandlerModule(2)
    }
}
