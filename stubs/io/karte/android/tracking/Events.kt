// Stand-in for the KARTE SDK's events, which no registry serves: an event's name, its values and whether it may
// wait while offline.
package io.karte.android.tracking

import org.json.JSONObject

/** An event's name. */
interface EventName {
    val value: String?
}

enum class BaseEventName(override val value: String) : EventName {
    View("view"),
    Identify("identify"),
}

/** An event: its name, its values, and isRetryable, whether it may be kept while offline. */
open class Event(
    @JvmField val eventName: EventName,
    @JvmField val values: JSONObject,
    @JvmField val isRetryable: Boolean = true,
)

/** The event that tells of a renewed visitor id, with the new id or the old one. */
@Suppress("UNUSED_PARAMETER")
class RenewVisitorIdEvent(newVisitorId: String?, oldVisitorId: String?, defaults: Int) : Event(
    RenewVisitorId,
    JSONObject().put("new_visitor_id", newVisitorId).put("old_visitor_id", oldVisitorId),
) {
    private object RenewVisitorId : EventName {
        override val value = "renew_visitor_id"
    }
}
