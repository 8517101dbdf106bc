/*
 * Hooks notification support into a KarteApp. attach registers the plugin for the application's
 * activity lifecycle callbacks and registers a PushRegistrar, the shared NotificationModule and a
 * HandlerModule with KarteApp. attach must run before any activity resumes, because
 * onActivityResumed uses the lateinit registrar. The resumed activity is held only weakly, from
 * resume until the next pause.
 */
package notifications

import android.app.Activity
import io.karte.android.KarteApp
import io.karte.android.notifications.HandlerModule
import io.karte.android.notifications.PushRegistrar
import io.karte.android.notifications.ActivityLifecycleCallback
import io.karte.android.KarteLibrary
import io.karte.android.KarteLog
import io.karte.android.notifications.NotificationModule
import java.lang.ref.WeakReference

/**
 * Entry point for Notifications plugin.
 */
class NotificationsPlugin : ActivityLifecycleCallback(), KarteLibrary {
    /**
     * A weak reference, so the plugin does not keep an activity alive; it is set on resume and
     * cleared on pause.
     */
    private var currentActivity: WeakReference<Activity>? = null

    private lateinit var app: KarteApp

    /**
     * Assigned only in attach; reading it before then throws UninitializedPropertyAccessException.
     */
    internal lateinit var registrar: PushRegistrar

    private val handler: HandlerModule

    override fun attach(app: KarteApp) {
        instance = this
        this.app = app
        // An existing PushRegistrar module aborts attach before callbacks or modules are registered,
        // though instance is already set.
        val installed = app.getModule(PushRegistrar::class.java)
        if (installed != null) {
            throw ClassCastException()
        }

        // From here on, every activity's resume and pause in the application reaches this plugin.
        app.application.registerActivityLifecycleCallbacks(this)
        registrar = PushRegistrar(app.application)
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
        // Each resume asks the registrar to register again, passing null.
        registrar.register(null)
        currentActivity = WeakReference(activity)
    }

    companion object {
        /**
         * Holds the plugin whose attach ran most recently; null until then.
         */
        internal var instance: NotificationsPlugin? = null
    }

    init {
        // Built at construction, so one HandlerModule exists per plugin and is the one registered
        // in attach.
        handler = HandlerModule(2)
    }
}
