/*
 * Sets up the app process. It builds the dependency container that screens read through
 * container(), registers the push notification channel, and attaches the notifications plugin to
 * what KarteApp.setup returns.
 */
package jp.co.tormedor.polaapp

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.di.AppContainer
import app.di.AppContainerProvider
import io.karte.android.KarteApp
import notifications.NotificationsPlugin

class MainApplication : Application(), AppContainerProvider {

    private lateinit var container: AppContainer

    override fun onCreate() {
        super.onCreate()
        // The container is built first, because container() reads a lateinit field and throws if
        // it is called before this line.
        container = AppContainer(this)
        // Pushes are posted on this channel (FirebaseCloudMessagingService).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager::class.java).createNotificationChannel(
                NotificationChannel(
                    getString(R.string.notification_channel_id),
                    getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            )
        }
        NotificationsPlugin().attach(KarteApp.setup(this))
    }

    override fun container(): AppContainer = container
}
