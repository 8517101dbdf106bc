/*
 * Robolectric tests that call FirebaseCloudMessagingService's handlers directly, as the FCM server
 * would. A plain data message is expected to post exactly one notification: its title is the
 * data's title, its text is the data's alert, it cancels itself when tapped, and it sits on a
 * channel the app created. Tapping it opens StartActivity with screen_id, url and history_id
 * copied as extras. A message carrying KARTE's marker key goes to KarteApp and posts nothing. A
 * new token reaches both the SFMC push manager and KarteApp.
 */
package jp.co.tormedor.polaapp.firebase

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import io.karte.android.KarteApp
import io.karte.android.notifications.KarteMessage
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The FCM server's calls into the app's service: a data message, a KARTE message, a new token. */
@RunWith(RobolectricTestRunner::class)
class FirebaseCloudMessagingServiceTest {

    private val application = RuntimeEnvironment.getApplication()
    private val notificationManager = application.getSystemService(NotificationManager::class.java)
    /**
     * setupService builds the service and runs its onCreate; each test gets a fresh one.
     */
    private val service = Robolectric.setupService(FirebaseCloudMessagingService::class.java)

    /**
     * Only data is set, with no notification payload, so any notification posted comes from the
     * service.
     */
    private fun message(data: Map<String, String>) =
        RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build()

    @Test
    fun dataMessagePostsNotificationThatOpensStartActivity() {
        service.onMessageReceived(message(mapOf(
            "title" to "Sale", "alert" to "Today only", "screen_id" to "home",
            "url" to "https://www.brand.example/sale", "history_id" to "h1"
        )))

        // single() fails if no notification or more than one was posted.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Today only", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.drawable.ic_notification, notification.smallIcon.resId)
        assertTrue(notification.flags and Notification.FLAG_AUTO_CANCEL != 0)
        // The app created the channel that the notification is posted on.
        assertNotNull(notificationManager.getNotificationChannel(notification.channelId))

        // Sends the notification's PendingIntent; the activity it starts is recorded on the
        // application's shadow.
        notification.contentIntent.send()
        val opened = shadowOf(application).nextStartedActivity
        assertEquals(StartActivity::class.java.name, opened.component?.className)
        assertEquals("home", opened.getStringExtra("screen_id"))
        assertEquals("https://www.brand.example/sale", opened.getStringExtra("url"))
        assertEquals("h1", opened.getStringExtra("history_id"))
    }

    @Test
    fun karteMessageGoesToKarteAndPostsNothing() {
        val data = mapOf(KarteMessage.MARKER_KEY to "true", "title" to "From KARTE")
        service.onMessageReceived(message(data))

        assertEquals(data, KarteApp.messages.last())
        assertTrue(shadowOf(notificationManager).allNotifications.isEmpty())
    }

    @Test
    fun newTokenReachesSfmcAndKarte() {
        // The nanoTime suffix makes the token unique, so a value left in the shared singletons by
        // another test cannot pass the check.
        val token = "token-${System.nanoTime()}"
        service.onNewToken(token)

        assertEquals(token, SFMCSdk.instance.pushModule.pushMessageManager.pushToken)
        assertEquals(token, KarteApp.pushToken)
    }
}
