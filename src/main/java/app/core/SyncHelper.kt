/*
 * Joins a flag reader, an Rx error consumer and a fixed float range spec with companion helpers: a
 * watchdog timeout queue, KarteApp visitor, opt-out and plugin lookups, and building a container
 * request URL. The timeout queue is a singly linked list under the sentinel TimeoutNode.head,
 * sorted by timeoutAt. enqueueTimeout inserts nodes and wakes the watchdog thread, and
 * awaitNextTimeout is the wait-and-remove step. Both call await or signal on
 * TimeoutNode.condition, so callers must hold the lock that owns it.
 */
package app.core

import android.os.Build
import android.view.View
import app.bounds.RangePoint
import app.concurrent.WatchdogThread
import app.io.TimeoutNode
import app.plugin.Plugin
import app.prefs.PrefStore
import app.privacy.OptOutStore
import app.range.FloatRangeSpec
import app.request.ContainerRequest
import io.karte.android.KarteApp
import io.karte.android.instance
import com.google.android.gms.internal.gtm.TagManagerUtils
import com.google.android.gms.internal.measurement.ServerFlagsSupplier
import com.google.android.gms.internal.measurement.ServerFlags
import com.google.android.gms.internal.measurement.SecondServerFlagsSupplier
import com.google.android.gms.internal.measurement.SecondServerFlags
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.json.JSONException
import org.json.JSONObject

open class SyncHelper : FlagSource, Consumer<Any?>, FloatRangeSpec {
	@JvmField
	val mode: Int

	constructor(mode: Int) {
		this.mode = mode
	}

	constructor(view: View) {
		// Mode is always 4 here, and the inset helper built from the view is not kept.
		mode = 4
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			androidx.core.view.InsetsHelperApi30(view, 4)
		} else {
			SchedulerConfigProvider(view, 4)
		}
	}

	companion object {
		// Inserts the node into the queue, which is kept sorted by remaining time.
		@JvmStatic
		fun enqueueTimeout(node: TimeoutNode, timeout: Long, hasDeadline: Boolean) {
			// The first enqueue creates the sentinel head and starts a single daemon watchdog
			// thread, which does not keep the JVM alive.
			if (TimeoutNode.head == null) {
				TimeoutNode.head = TimeoutNode()
				val watchdog: Thread = WatchdogThread("Okio Watchdog")
				watchdog.isDaemon = true
				watchdog.start()
			}
			val now = System.nanoTime()
			// With a 5 s timeout and a deadline 2 s away, timeoutAt is now + 2 s; without a
			// deadline it is now + 5 s. A zero timeout needs a deadline, or AssertionError is
			// thrown.
			if (timeout != 0L && hasDeadline) {
				node.timeoutAt = Math.min(timeout, node.deadlineNanoTime() - now) + now
			} else if (timeout != 0L) {
				node.timeoutAt = timeout + now
			} else {
				if (!hasDeadline) {
					throw AssertionError()
				}
				node.timeoutAt = node.deadlineNanoTime()
			}
			// Times are compared as offsets from now, not as raw timeoutAt values, so the order
			// stays right even if nanoTime overflows.
			val remaining = node.timeoutAt - now
			var previous = TimeoutNode.head!!
			var following: TimeoutNode?
			while (true) {
				following = previous.next
				// The walk stops before the first node that expires strictly later, so nodes with
				// equal times keep their insertion order.
				if (following == null || remaining < following.timeoutAt - now) {
					break
				}
				previous = following
			}
			node.next = following
			previous.next = node
			// Only a new front node shortens the watchdog's wait, so it is woken only in that
			// case.
			if (previous === TimeoutNode.head) {
				TimeoutNode.condition.signal()
			}
		}

		// Returns the timed-out node, the head when the queue stayed empty for the idle timeout, or null.
		@JvmStatic
		@Throws(InterruptedException::class)
		fun awaitNextTimeout(): TimeoutNode? {
			val head = TimeoutNode.head!!
			val first = head.next
			// For an empty queue, the head is returned only if the queue is still empty and the
			// whole idle timeout has passed; otherwise null tells the caller to try again.
			if (first == null) {
				val start = System.nanoTime()
				TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
				val currentHead = TimeoutNode.head!!
				return if (currentHead.next == null && System.nanoTime() - start >= TimeoutNode.idleTimeoutNanos) TimeoutNode.head else null
			}
			val now = System.nanoTime()
			val waitNanos = first.timeoutAt - now
			// The front node has not expired yet, and the queue may change during the wait, so the
			// method returns null and lets the caller look again.
			if (waitNanos > 0L) {
				TimeoutNode.condition.await(waitNanos, TimeUnit.NANOSECONDS)
				return null
			}
			val currentHead = TimeoutNode.head!!
			// Unlinks the expired front node and sets its state to 2 before handing it out.
			currentHead.next = first.next
			first.next = null
			first.state = 2
			return first
		}

		@JvmStatic
		fun getVisitorId(): String {
			// Returns the stored visitor_id, or else a newly created id, or else an empty string
			// when there is no store or creation gives null.
			val store = KarteApp.instance.visitorStore
			if (store != null) {
				var id = (store.storage as PrefStore).get(null, "visitor_id") as String?
				if (id == null) {
					id = store.createVisitorId()
				}
				if (id != null) {
					return id
				}
			}
			return ""
		}

		@JvmStatic
		fun isOptedOut(): Boolean {
			val optOut = KarteApp.instance.optOutStore
			val result: Boolean
			if (optOut != null) {
				// forceOptOut overrides the stored value, and with no store the result is false.
				if (OptOutStore.forceOptOut) {
					result = true
				} else {
					result = optOut.storage.get(false, "opt_out") as Boolean
				}
			} else {
				result = false
			}
			return result
		}

		@JvmStatic
		@Throws(JSONException::class)
		fun pluginVersions(): JSONObject {
			// Lists enabled plugins only. For a duplicate name, the last version put wins, and
			// core is put last, so it overwrites any plugin named core.
			val versions = JSONObject()
			val plugins = KarteApp.instance.plugins
			val enabled = ArrayList<Plugin>()
			for (entry in plugins) {
				val plugin = entry as Plugin
				if (plugin.isEnabled()) {
					enabled.add(plugin)
				}
			}
			for (plugin in enabled) {
				versions.put(plugin.getName(), plugin.getVersion())
			}
			versions.put("core", "2.25.0")
			return versions
		}

		@JvmStatic
		fun buildContainerUrl(request: ContainerRequest): String {
			val query: String
			if (request.debug) {
				// Debug requests send rawQuery unchanged.
				query = request.rawQuery as String
			} else {
				val version = request.version as String
				// A blank version becomes -1, so " 3 " gives pv=3 and an all-space version gives
				// pv=-1; the id parameter name is replaced by idParam when that is set.
				val trimmedVersion = if (!version.trim { it <= ' ' }.isEmpty()) version.trim { it <= ' ' } else "-1"
				val builder = StringBuilder()
				val idParam = request.idParam as String?
				if (idParam != null) {
					builder.append(idParam)
				} else {
					builder.append("id")
				}
				builder.append("=")
				builder.append(encodeParam(request.containerId as String?))
				builder.append("&pv=")
				builder.append(encodeParam(trimmedVersion))
				builder.append("&rv=5.0")
				if (request.debug) {
					builder.append("&gtm_debug=x")
				}
				query = builder.toString()
			}
			return "https://www.google-analytics.com/gtm/android?" + query
		}

		@JvmStatic
		fun encodeParam(value: String?): String {
			try {
				// URLEncoder writes spaces as +, so they become %20; a literal plus is already %2B
				// and stays as it is.
				return URLEncoder.encode(value, "UTF-8").replace("+", "%20")
			} catch (e: UnsupportedEncodingException) {
				TagManagerUtils.error("Cannot encode the string: $value")
				return ""
			}
		}
	}

	override fun getConfigValue(): Any {
		return when (mode) {
			// Mode 0 reads a Boolean from the first flag set, and any other mode reads one from
			// the second.
			0 -> {
				ServerFlagsSupplier.INSTANCE.get()
				ServerFlags.c.value() as Boolean
			}
			else -> {
				SecondServerFlagsSupplier.INSTANCE.get()
				SecondServerFlags.b.value() as Boolean
			}
		}
	}

	/**
	 * Range values are fixed: scale 1, zero 0, one 1, isBelow false and isEmpty true.
	 */
	open fun getScale(start: Float, end: Float): Float {
		return 1.0f
	}

	override fun fitsRange(value: Float): Boolean {
		throw IllegalStateException("not implemented")
	}

	override fun isBelow(value: Float): Boolean {
		return false
	}

	override fun getOne(): Float {
		return 1.0f
	}

	override fun getZero(): Float {
		return 0.0f
	}

	override fun isEmpty(): Boolean {
		return true
	}

	override fun unsupported(): RangePoint {
		throw IllegalStateException("not implemented")
	}

	override fun accept(value: Any?) {
		// A null value is replaced by a NullPointerException as the cause, and the wrapper goes to
		// RxJavaPlugins.onError, which passes it to the global error handler if one is set.
		val error = value as Throwable?
		RxJavaPlugins.onError(
			OnErrorNotImplementedException(
				"The exception was not handled due to missing onError handler in the subscribe() method call. Further reading: https://github.com/ReactiveX/RxJava/wiki/Error-Handling | $error",
				error ?: NullPointerException()
			)
		)
	}
}
