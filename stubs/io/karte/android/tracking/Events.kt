// Stand-in for the KARTE SDK's events, which no registry serves: an event's name, its values and whether it may
// wait while offline.
package io.karte.android.tracking

import org.json.JSONObject

/** An event's name. */
interface c_2 {
    val value: String?
}

enum class BaseEventName(override val value: String) : c_2 {
    View("view"),
    Identify("identify"),
}

/** An event: name d, values a, and e, whether it may be kept while offline. */
open class b_2(@JvmField val d: c_2, @JvmField val a: JSONObject, @JvmField val e: Boolean = true)

/** The event that tells of a renewed visitor id, with the new id or the old one. */
@Suppress("UNUSED_PARAMETER")
class e_2(newVisitorId: String?, oldVisitorId: String?, defaults: Int) : b_2(
    RenewVisitorId,
    JSONObject().put("new_visitor_id", newVisitorId).put("old_visitor_id", oldVisitorId),
) {
    private object RenewVisitorId : c_2 {
        override val value = "renew_visitor_id"
    }
}
