/*
 * Converts SystemInfo to and from a JSON object, handing the nested maintenance object to a Moshi
 * adapter fetched once at construction. fromJson takes keys in any order, skips unknown ones and
 * records which integers it actually read. Only after consuming the whole object does it throw one
 * JsonDataException naming every missing integer. toJson writes all three keys in a fixed order.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import app.json.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

/**
 * JsonAdapter for [SystemInfo].
 */
class KotshiSystemInfoJsonAdapter(moshi: Moshi) :
        NamedJsonAdapter<SystemInfo>("KotshiJsonAdapter(SystemInfo)") {

  private val maintenanceInfoAdapter: JsonAdapter<MaintenanceInfo> =
      moshi.adapter(MaintenanceInfo::class.java, emptySet(), "maintenanceInfo")

  /**
   * selectName returns the position of the matched name in this list, so this order must match the
   * 0, 1 and 2 branches below.
   */
  private val options = JsonReader.Options.of(
      "system-version-android",
      "user-policy-version",
      "maintenance-info"
  )

  override fun fromJson(reader: JsonReader): SystemInfo? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<SystemInfo>()

    // The _set flags exist because 0 is both the starting value and a legal version, so the int
    // alone cannot tell an absent key from a present one.
    var version = 0
    var version_set = false
    var userPolicyVersion = 0
    var userPolicyVersion_set = false
    var maintenanceInfo: MaintenanceInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 /* version */ -> {
          // An explicit null is consumed but leaves the flag false, so it fails later exactly like
          // a missing key.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            version = reader.nextInt()
            version_set = true
          }
        }

        1 /* userPolicyVersion */ -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            userPolicyVersion = reader.nextInt()
            userPolicyVersion_set = true
          }
        }

        2 /* maintenanceInfo */ -> {
          // Whatever the nested adapter returns is stored as is; if the key never appears the
          // field stays null.
          maintenanceInfo = maintenanceInfoAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Collect every missing required property before failing.
    var errorBuilder: StringBuilder? = null
    if (!version_set) {
      // Each call returns the builder it extended, so with both keys absent one exception names
      // both properties.
      errorBuilder = errorBuilder.appendNullableError("version", "system-version-android")
    }
    if (!userPolicyVersion_set) {
      errorBuilder = errorBuilder.appendNullableError("userPolicyVersion", "user-policy-version")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }

    val result = SystemInfo(
        version = version,
        userPolicyVersion = userPolicyVersion,
        maintenanceInfo = maintenanceInfo
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: SystemInfo?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("system-version-android").value(value.version)
    writer.name("user-policy-version").value(value.userPolicyVersion)
    writer.name("maintenance-info")
    maintenanceInfoAdapter.toJson(writer, value.maintenanceInfo)
    writer.endObject()
  }
}
