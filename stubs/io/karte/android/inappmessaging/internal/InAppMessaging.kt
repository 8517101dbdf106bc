// Stand-in for the KARTE SDK's in-app messaging, which no registry serves: the processor, the overlay web view
// that queues messages until its page is ready and opens the links its page opens, and the messages it queues.
package io.karte.android.inappmessaging.internal

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import io.karte.android.KarteLog
import java.lang.ref.WeakReference
import org.json.JSONObject

/** A string message queued on the overlay. */
class StringMessage(@JvmField val message: String)

/** A JSON message queued on the overlay. */
class JsonMessage(@JvmField val message: JSONObject)

/** The overlay: whether it shows, its queued messages, and isReady(), whether its page is ready. */
open class IAMWebView(context: Context) : WebView(context) {
    @JvmField
    var visible = false

    @JvmField
    val messages = mutableListOf<Any>()

    @JvmField
    var ready = false

    fun isReady() = ready

    /** Event values for the page, queued like any message. */
    fun queueEventValues(values: JSONObject) {
        messages.add(JsonMessage(values))
    }

    /** A link the page opens: it goes to the app that handles it, outside the overlay. */
    @Suppress("UNUSED_PARAMETER")
    fun openUrl(uri: Uri, fromPage: Boolean) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            KarteLog.e("Karte.IAMWebView", "No app opens $uri", e)
        }
    }
}

/**
 * The processor: its overlay webView(), the resumed activity, and whether it is held back (suppress()) with a pending
 * message (setPending()).
 */
class IAMProcessor {
    @JvmField
    var currentActivity: WeakReference<Activity>? = null

    @JvmField
    var overlay: IAMWebView? = null

    private var suppressed = false
    private var pending: Any? = null

    fun webView(): IAMWebView? = overlay

    fun suppress(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    fun setPending(message: Any?) {
        pending = message
    }

    /** Shows the overlay over the activity's content. */
    fun show(activity: Activity) {
        val view = overlay ?: return
        if (view.parent == null) {
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}

/** The messaging switch: turn() turns it on or off. */
class MessagingSwitch {
    @JvmField
    var enabled = true

    fun turn(enabled: Boolean) {
        this.enabled = enabled
    }
}
