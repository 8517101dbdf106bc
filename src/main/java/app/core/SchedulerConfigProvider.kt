/*
 * Groups small services: flag reads, a wall-clock Clock, a consumer that discards values, a
 * lifecycle that starts listeners at once and a Provider that builds SchedulerSettings with one
 * schedule per priority. The companion object sends log calls to every delegate in
 * AppLogs.delegates and opens plain GET connections. Each call to get() builds a new settings
 * object, with a new mode-11 instance as its clock.
 */
package app.core

import android.view.View
import app.logging.AppLogs
import app.network.HttpResponse
import app.scheduling.PriorityConfig
import app.scheduling.SchedulerSettings
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig.Flag
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.gms.internal.measurement.ServerFlagsSupplier
import com.google.android.gms.internal.measurement.ServerFlags
import com.google.android.gms.internal.measurement.SecondServerFlagsSupplier
import com.google.android.gms.internal.measurement.SecondServerFlags
import io.reactivex.functions.Consumer
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import javax.inject.Provider

/**
 * Each instance serves one role picked by mode. getTime() ignores mode and always returns wall-clock
 * time.
 */
open class SchedulerConfigProvider : FlagSource, Consumer<Any?>, com.bumptech.glide.manager.Lifecycle, Provider<Any>, Clock {
	/**
	 * Read by getConfigValue (0 against any other value) and by toString (2).
	 */
	@JvmField
	val mode: Int

	constructor(mode: Int) {
		this.mode = mode
	}

	/**
	 * The view is not kept.
	 */
	constructor(view: View, mode: Int) {
		this.mode = mode
	}

	companion object {
		@JvmStatic
		fun broadcastWarning(vararg args: Any?) {
			for (delegate in AppLogs.delegates) {
				// Each delegate gets its own copy of the arguments, so changes one delegate makes
				// to its array do not reach the next.
				val copy = Arrays.copyOf(args, args.size)
				delegate.w(*copy)
			}
		}

		@JvmStatic
		fun broadcastInfo(vararg args: Any?) {
			for (delegate in AppLogs.delegates) {
				val copy = Arrays.copyOf(args, args.size)
				delegate.i(*copy)
			}
		}

		@JvmStatic
		fun broadcastEvent(vararg args: Any?) {
			for (delegate in AppLogs.delegates) {
				val copy = Arrays.copyOf(args, args.size)
				delegate.d(*copy)
			}
		}

		@JvmStatic
		@Throws(IOException::class)
		fun openConnection(url: String): HttpResponse {
			// The cast requires an http or https URL. connect() sends the request before the
			// wrapper is built, and network failures surface as IOException.
			val connection = URL(url).openConnection() as HttpURLConnection
			connection.requestMethod = "GET"
			connection.connect()
			return HttpResponse(connection)
		}

		@JvmStatic
		fun reset() {
			// Calls reset() on each delegate, in list order.
			for (delegate in AppLogs.delegates) {
				delegate.reset()
			}
		}
	}

	override fun getConfigValue(): Any {
		return when (mode) {
			// Mode 0 narrows a Long flag to Int; any other mode reads a Boolean from the second
			// flag set.
			0 -> {
				ServerFlagsSupplier.INSTANCE.get()
				(ServerFlags.T.value() as Long).toInt()
			}
			else -> {
				SecondServerFlagsSupplier.INSTANCE.get()
				SecondServerFlags.a.value() as Boolean
			}
		}
	}

	override fun getTime(): Long {
		return System.currentTimeMillis()
	}

	/**
	 * Starts the listener at once. removeListener() never calls it.
	 */
	override fun addListener(listener: com.bumptech.glide.manager.LifecycleListener) {
		listener.onStart()
	}

	// Discards the value.
	override fun accept(value: Any?) {
	}

	override fun removeListener(listener: com.bumptech.glide.manager.LifecycleListener) {
	}

	override fun get(): Any {
		// Mode 11 only picks an instance whose getTime() is System.currentTimeMillis().
		val clock = SchedulerConfigProvider(11)
		val configs = HashMap<Priority, PriorityConfig>()
		// Empty flag set for the default priority.
		val defaultFlags = Collections.emptySet<Flag>()
		if (defaultFlags == null) {
			throw NullPointerException("Null flags")
		}
		// DEFAULT uses 30000 as its first value and HIGHEST uses 1000, while both share 86400000
		// as their second value.
		configs[Priority.DEFAULT] = PriorityConfig(30000L, 86400000L, defaultFlags)
		// Empty flag set for the highest priority.
		val highestFlags = Collections.emptySet<Flag>()
		if (highestFlags == null) {
			throw NullPointerException("Null flags")
		}
		configs[Priority.HIGHEST] = PriorityConfig(1000L, 86400000L, highestFlags)
		if (Collections.emptySet<Flag>() == null) {
			throw NullPointerException("Null flags")
		}
		// The very low priority only runs while the device is idle.
		val idleFlags = Collections.unmodifiableSet(HashSet(Arrays.asList(Flag.DEVICE_IDLE)))
		if (idleFlags == null) {
			throw NullPointerException("Null flags")
		}
		configs[Priority.VERY_LOW] = PriorityConfig(86400000L, 86400000L, idleFlags)
		// This check comes after all three puts, so it passes only while Priority has no constants
		// beyond DEFAULT, HIGHEST and VERY_LOW; adding a constant without a config makes get()
		// throw.
		if (configs.keys.size < Priority.values().size) {
			throw IllegalStateException("Not all priorities have been configured")
		}
		return SchedulerSettings(clock, configs)
	}

	override fun toString(): String {
		return when (mode) {
			// Mode 2 returns a fixed name, and every other mode uses Object's default.
			2 -> "EmptyConsumer"
			else -> super.toString()
		}
	}
}
