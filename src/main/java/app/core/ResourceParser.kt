/*
 * Groups several small helpers in one class, where mode picks how the interface methods behave:
 * flag reads, an elapsed-realtime clock, logging of profile install results and clearing lists.
 * The companion object encodes protocol names, builds single-segment paths and checks the VM name.
 * parseContainer is the main data path: it turns JSON bytes into a ContainerResource and an
 * optional RuntimeConfig, then wraps both in a ContainerResult. Instances share no state beyond
 * their fixed mode.
 */
package app.core

import android.graphics.Path
import android.os.SystemClock
import android.util.Log
import app.container.ContainerResource
import app.container.ContainerResult
import app.pool.ObjectResetter
import app.profile.InstallResultListener
import app.runtime.RuntimeConfig
import com.bumptech.glide.manager.SupportTreeNode
import com.google.android.datatransport.runtime.time.Clock
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.gtm.ContainerParseException
import com.google.android.gms.internal.gtm.PropertyValue
import com.google.android.gms.internal.gtm.ResourceEntry
import com.google.android.gms.internal.gtm.TagManagerUtils
import com.google.android.gms.internal.measurement.ServerFlagsSupplier
import com.google.android.gms.internal.measurement.ServerFlags
import okhttp3.Protocol
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class ResourceParser : FlagSource, ObjectResetter, InstallResultListener, SupportTreeNode, Clock {
	/**
	 * Read only by getConfigValue: mode 0 returns an Int flag, and any other value returns a
	 * Boolean flag.
	 */
	@JvmField
	val mode: Int

	constructor(mode: Int) {
		this.mode = mode
	}

	/**
	 * Neither argument is stored, and the fixed mode 7 sends getConfigValue to its Boolean branch.
	 */
	constructor(retriever: com.bumptech.glide.manager.LifecycleRetriever, fragmentManager: androidx.fragment.app.FragmentManager) {
		mode = 7
	}

	companion object {
		@JvmField
		var instance: ResourceParser? = null

		@JvmStatic
		fun protocolNames(protocols: List<Protocol>): ArrayList<String> {
			val supported = ArrayList<Protocol>()
			for (protocol in protocols) {
				if (protocol != Protocol.HTTP_1_0) {
					supported.add(protocol)
				}
			}
			val names = ArrayList<String>(supported.size)
			for (protocol in supported) {
				names.add(protocol.toString())
			}
			return names
		}

		@JvmStatic
		fun encodeProtocols(protocols: List<Protocol>): ByteArray {
			// The length prefix is the character count, and writeByte keeps only its low 8 bits,
			// so it matches the UTF-8 byte count only for ASCII names under 256 characters; for
			// example, one 8-character name gives 9 bytes.
			val buffer = Buffer()
			// Each name is written after a one-byte length prefix.
			for (name in protocolNames(protocols)) {
				buffer.writeByte(name.length)
				buffer.writeUtf8(name)
			}
			// Reads out everything that was written, which leaves the buffer empty.
			return buffer.readByteArray(buffer.size)
		}

		@JvmStatic
		fun createLine(startX: Float, startY: Float, endX: Float, endY: Float): Path {
			val path = Path()
			path.moveTo(startX, startY)
			path.lineTo(endX, endY)
			return path
		}

		@JvmStatic
		fun isDalvik(): Boolean {
			// Exact comparison with the java.vm.name property; a missing property gives false.
			return "Dalvik" == System.getProperty("java.vm.name")
		}
	}

	/**
	 * The supplier's get() is called first and its result is discarded before the flag value is
	 * read.
	 */
	override fun getConfigValue(): Any {
		return when (mode) {
			0 -> {
				// The Long flag is narrowed to Int, so any bits above 32 are dropped.
				ServerFlagsSupplier.INSTANCE.get()
				(ServerFlags.u.value() as Long).toInt()
			}
			else -> {
				ServerFlagsSupplier.INSTANCE.get()
				ServerFlags.A.value() as Boolean
			}
		}
	}

	/**
	 * Milliseconds since boot, counting deep sleep, so the value does not jump when the wall clock
	 * is changed.
	 */
	override fun getTime(): Long {
		return SystemClock.elapsedRealtime()
	}

	/**
	 * Code 9 and any unknown code log an empty message.
	 */
	override fun logResult(code: Int, data: Serializable?) {
		val message: String
		when (code) {
			1 -> message = "RESULT_INSTALL_SUCCESS"
			2 -> message = "RESULT_ALREADY_INSTALLED"
			3 -> message = "RESULT_UNSUPPORTED_ART_VERSION"
			4 -> message = "RESULT_NOT_WRITABLE"
			5 -> message = "RESULT_DESIRED_FORMAT_UNSUPPORTED"
			6 -> message = "RESULT_BASELINE_PROFILE_NOT_FOUND"
			7 -> message = "RESULT_IO_EXCEPTION"
			8 -> message = "RESULT_PARSE_EXCEPTION"
			10 -> message = "RESULT_INSTALL_SKIP_FILE_SUCCESS"
			11 -> message = "RESULT_DELETE_SKIP_FILE_SUCCESS"
			else -> message = ""
		}
		// Only codes 6 to 8 log at error level and cast data to Throwable, so for these codes data
		// must be a Throwable or null; other codes ignore data.
		if (code == 6 || code == 7 || code == 8) {
			Log.e("ProfileInstaller", message, data as Throwable?)
		} else {
			Log.d("ProfileInstaller", message)
		}
	}

	override fun logCompressedDiagnostic() {
		Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
	}

	/**
	 * Any object that is not a MutableList throws ClassCastException.
	 */
	override fun reset(obj: Any?) {
		(obj as MutableList<*>).clear()
	}

	/**
	 * Reads the same bytes twice. The first pass builds the container from "resource", and the
	 * second reads the optional "runtime" array. A JSONException from either pass is rethrown as
	 * ContainerParseException with a fixed message, and the original cause is not kept.
	 */
	@Throws(ContainerParseException::class)
	fun parseContainer(bytes: ByteArray?): ContainerResult {
		// Null and empty input are rejected before any JSON parsing starts.
		if (bytes == null) {
			throw ContainerParseException("Cannot parse a null byte[]")
		}
		if (bytes.size == 0) {
			throw ContainerParseException("Cannot parse a 0 length byte[]")
		}
		val resource: ContainerResource
		try {
			// The bytes are decoded with the platform default charset.
			val root = JSONObject(String(bytes))
			// When the key is absent, get() throws JSONException, so a missing resource gets the
			// corrupted message, not the not-found one.
			val resourceObject = root.get("resource")
			if (resourceObject !is JSONObject) {
				throw ContainerParseException("Resource map not found")
			}
			val rules = ArrayList<Any?>()
			val macros = HashMap<String, ResourceEntry>()
			val version = resourceObject.optString("version")
			val macroArray = resourceObject.getJSONArray("macros")
			// decodeEntries receives the full list of macro names before any tag, predicate or
			// macro is decoded.
			val macroNames = ArrayList<String>()
			for (i in 0 until macroArray.length()) {
				macroNames.add(macroArray.getJSONObject(i).getString("instance_name"))
			}
			val tags = TagManagerUtils.decodeEntries(resourceObject.getJSONArray("tags"), macroNames)
			val predicates = TagManagerUtils.decodeEntries(resourceObject.getJSONArray("predicates"), macroNames)
			// The macros array is decoded a second time, now into entries keyed by the string form
			// of their instance_name property, so a later duplicate name replaces an earlier one.
			for (entry in TagManagerUtils.decodeEntries(resourceObject.getJSONArray("macros"), macroNames)) {
				val macro = entry as ResourceEntry
				macros[(macro.properties.get("instance_name") as PropertyValue).toString()] = macro
			}
			val ruleArray = resourceObject.getJSONArray("rules")
			for (i in 0 until ruleArray.length()) {
				// Each rule is an array decoded against the tags and predicates lists, so both
				// must be built before this loop.
				rules.add(TagManagerUtils.decodeRule(ruleArray.getJSONArray(i), tags, predicates))
			}
			resource = ContainerResource(rules, macros, version)
			TagManagerUtils.verbose("The container was successfully parsed from the resource")
		} catch (e: JSONException) {
			throw ContainerParseException("The resource data is corrupted. The container cannot be extracted from the JSON data")
		} catch (e: ContainerParseException) {
			throw ContainerParseException("The resource data is invalid. The container cannot be extracted from the JSON data")
		}
		if (bytes == null) {
			throw ContainerParseException("Cannot parse a null byte[]")
		}
		if (bytes.size == 0) {
			throw ContainerParseException("Cannot parse a 0 length byte[]")
		}
		val runtimeConfig: RuntimeConfig?
		try {
			// The second pass parses the whole text again; when the runtime array is absent, the
			// config is null and no error is raised.
			val root = JSONObject(String(bytes))
			val runtimeArray = root.optJSONArray("runtime")
			if (runtimeArray == null) {
				runtimeConfig = null
			} else {
				val entries = ArrayList<Any?>()
				val resourceObject = root.get("resource")
				if (resourceObject !is JSONObject) {
					throw ContainerParseException("Resource map not found")
				}
				resourceObject.optString("version")
				for (i in 0 until runtimeArray.length()) {
					val entry = runtimeArray.get(i)
					// Empty arrays are skipped.
					if (entry !is JSONArray || entry.length() != 0) {
						// Non-array values and non-empty arrays are decoded; for example, [[],
						// [1], "x"] gives two entries.
						entries.add(TagManagerUtils.decodeValue(entry))
					}
				}
				runtimeConfig = RuntimeConfig(entries)
			}
			if (runtimeConfig != null) {
				TagManagerUtils.verbose("The runtime configuration was successfully parsed from the resource")
			}
		} catch (e: JSONException) {
			throw ContainerParseException("The resource data is corrupted. The runtime configuration cannot be extracted from the JSON data")
		} catch (e: ContainerParseException) {
			throw ContainerParseException("The resource data is invalid. The runtime  configuration cannot be extracted from the JSON data")
		}
		val runtimeResult = ContainerResult(Status.RESULT_SUCCESS, 0, null, runtimeConfig)
		// The returned result pairs the parsed resource, wrapped in a LoadedContainer, with the
		// runtime config, which may be null.
		return ContainerResult(Status.RESULT_SUCCESS, 0, LoadedContainer(null, null, resource, 0L), runtimeResult.runtimeConfig)
	}
}
