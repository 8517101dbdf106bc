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
class a_2(@JvmField val message: String)

/** A JSON message queued on the overlay. */
class b_2(@JvmField val message: JSONObject)

/** The overlay: whether it shows, its queued messages i, and e(), whether its page is ready. */
open class f(context: Context) : WebView(context) {
    @JvmField
    var visible = false

    @JvmField
    val i = mutableListOf<Any>()

    @JvmField
    var ready = false

    fun e() = ready

    /** Event values for the page, queued like any message. */
    fun d(values: JSONObject) {
        i.add(b_2(values))
    }

    /** A link the page opens: it goes to the app that handles it, outside the overlay. */
    @Suppress("UNUSED_PARAMETER")
    fun f(uri: Uri, fromPage: Boolean) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            KarteLog.e("Karte.IAMWebView", "No app opens $uri", e)
        }
    }
}

/** The processor: its overlay f(), the resumed activity g, and whether it is held back (i) with a pending message (h). */
class e_2 {
    @JvmField
    var g: WeakReference<Activity>? = null

    @JvmField
    var overlay: f? = null

    private var suppressed = false
    private var pending: Any? = null

    fun f(): f? = overlay

    fun i(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    fun h(message: Any?) {
        pending = message
    }

    /** Shows the overlay over the activity's content. */
    fun j(activity: Activity) {
        val view = overlay ?: return
        if (view.parent == null) {
            activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}

/** The messaging switch: c() turns it on or off. */
class g {
    @JvmField
    var enabled = true

    fun c(enabled: Boolean) {
        this.enabled = enabled
    }
}
