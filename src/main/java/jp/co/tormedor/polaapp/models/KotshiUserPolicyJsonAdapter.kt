/*
 * Converts UserPolicy to and from a JSON object holding one string under "user-policy". fromJson
 * skips unknown keys and treats an explicit null the same as an absent key, throwing a
 * JsonDataException that includes the reader path. toJson writes the single key back.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.json.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

/**
 * JsonAdapter for [UserPolicy].
 */
class KotshiUserPolicyJsonAdapter() : NamedJsonAdapter<UserPolicy>("KotshiJsonAdapter(UserPolicy)") {

  private val options = JsonReader.Options.of(
      "user-policy"
  )

  override fun fromJson(reader: JsonReader): UserPolicy? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<UserPolicy>()

    var userPolicy: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 /* userPolicy */ -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            userPolicy = reader.nextString()
          }
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Example: an object containing only {"other": 1} reaches here with userPolicy still null, so
    // the message names userPolicy and its JSON key, followed by the path.
    var errorBuilder: StringBuilder? = null
    if (userPolicy == null) {
      errorBuilder = errorBuilder.appendNullableError("userPolicy", "user-policy")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }

    // The assertion is reached only when the check above found a value.
    val result = UserPolicy(
        userPolicy = userPolicy!!
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value: UserPolicy?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("user-policy").value(value.userPolicy)
    writer.endObject()
  }
}
