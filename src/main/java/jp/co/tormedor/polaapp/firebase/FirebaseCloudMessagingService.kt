/*
 * Receives FCM token refreshes and data messages. A new token goes to the SFMC SDK and to
 * PushTokenRegistry. An incoming message is offered first to the KARTE MessageHandler when it is a
 * KARTE message. Anything not handled there becomes a local notification whose tap restarts
 * StartActivity with the screen_id, url and history_id extras.
 */
package jp.co.tormedor.polaapp.firebase

import app.push.PushTokenRegistry
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import io.karte.android.KarteLog
import io.karte.android.notifications.KarteMessage
import io.karte.android.notifications.MessageHandler
import java.util.Random
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.StartActivity

class FirebaseCloudMessagingService : FirebaseMessagingService() {

  /**
   * New tokens go to the SFMC push manager inside the requestSdk callback, then to KARTE through
   * PushTokenRegistry.
   */
  override fun onNewToken(token: String) {
    SFMCSdk.requestSdk { sfmcSdk ->
      sfmcSdk.mp {
        it.pushMessageManager
          .setPushToken(token)
      }
    }
    PushTokenRegistry.register(token)
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)

    // Karte pushes are shown by the Karte SDK; any other push is built below
    val message = KarteMessage(remoteMessage.data)
    // Stays false for non-KARTE messages, so they fall through to the local notification path
    // below.
    var isHandled = false
    if (message.isKarteMessage) {
      try {
        KarteLog.d(
          "Karte.MessageHandler",
          "handleMessage() context: $this, defaultIntent: null, data: ${remoteMessage.data}"
        )
        // The boolean result of handleMessage decides whether the fallback below also builds a
        // notification.
        isHandled = MessageHandler(this, remoteMessage.data).handleMessage(null)
      } catch (e: Exception) {
        KarteLog.e(
          "Karte.MessageHandler",
          "Failed to show notification. $e", e
        )
        // A throw still counts as handled, so a KARTE message that failed to show is not shown
        // again by the fallback path.
        isHandled = true
      }
    }

    if (!isHandled) {

      // Each get reads the push data map directly, and a missing key gives null.
      remoteMessage.data.apply {
        val title = get("title")
        val body = get("alert")
        val screenId = get("screen_id")
        val url = get("url")
        val historyId = get("history_id")

        // history_id is the only required key: without it requireNotNull throws
        // IllegalArgumentException and nothing is posted, while title, alert, screen_id and url
        // may be null.
        requireNotNull(historyId)

        val intent = Intent(applicationContext, StartActivity::class.java).apply {
          putExtra("screen_id", screenId)
          putExtra("url", url)
          putExtra("history_id", historyId)
          // NEW_TASK lets a service context start an activity, and CLEAR_TASK drops the app's
          // existing task so StartActivity becomes its root.
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
          action = Intent.ACTION_MAIN
          addCategory(Intent.CATEGORY_LAUNCHER)
        }

        // A random request code keeps PendingIntents that differ only in extras from being treated
        // as the same one. From S on it is immutable only, and earlier versions also make it
        // one-shot.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
          PendingIntent.getActivity(
            applicationContext,
            Random().nextInt(),
            intent,
            PendingIntent.FLAG_IMMUTABLE
          )
        } else {
          PendingIntent.getActivity(
            applicationContext, Random().nextInt(),
            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
          )
        }

        val channelId = getString(R.string.notification_channel_id)
        val notification =
          NotificationCompat.Builder(applicationContext, channelId).apply {
            setContentTitle(title)
            setContentText(body)
            setSmallIcon(R.drawable.ic_notification)
            color = Color.BLACK
            setAutoCancel(true)
            setDefaults(Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE or Notification.DEFAULT_LIGHTS)
            setContentIntent(pendingIntent)
            // The collapsed view shows the alert text as one line, and the expanded view shows all
            // of it.
            setStyle(
              NotificationCompat.BigTextStyle().bigText(body)
            )
          }.build()

        val notificationManager =
          getSystemService(NotificationManager::class.java)
        // If no NotificationManager is returned, the notification is dropped without an error.
        notificationManager?.let {
          // A random id makes each push a new notification instead of replacing an earlier one.
          it.notify(Random().nextInt(), notification)
        }
      }
    }
  }
}
