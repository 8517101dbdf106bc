/*
 * Converts UserInfo to and from a JSON object with three string keys, needing no other adapters.
 * fromJson reads the keys in any order and skips unknown ones. A string left null means it was
 * never read, so the null checks after endObject double as presence checks. All missing keys are
 * gathered into a single JsonDataException before any UserInfo is built. toJson writes the three
 * strings in a fixed order.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.json.NamedJsonAdapter
import se.ansman.kotshi.KotshiUtils.appendNullableError

/**
 * JsonAdapter for [UserInfo].
 */
class KotshiUserInfoJsonAdapter() : NamedJsonAdapter<UserInfo>("KotshiJsonAdapter(UserInfo)") {

  private val options = JsonReader.Options.of(
      "customer_cd",
      "customer_sei",
      "customer_mei"
  )

  override fun fromJson(reader: JsonReader): UserInfo? {
    if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<UserInfo>()

    var customerCode: String? = null
    var customerSei: String? = null
    var customerMei: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 /* customerCode */ -> {
          // A JSON null is skipped rather than stored, so the property stays null and is reported
          // as missing; the same holds for the other two keys.
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            customerCode = reader.nextString()
          }
        }

        1 /* customerSei */ -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            customerSei = reader.nextString()
          }
        }

        2 /* customerMei */ -> {
          if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
          } else {
            customerMei = reader.nextString()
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

    // Collect every missing required property before failing.
    var errorBuilder: StringBuilder? = null
    if (customerCode == null) {
      errorBuilder = errorBuilder.appendNullableError("customerCode", "customer_cd")
    }
    if (customerSei == null) {
      errorBuilder = errorBuilder.appendNullableError("customerSei", "customer_sei")
    }
    if (customerMei == null) {
      errorBuilder = errorBuilder.appendNullableError("customerMei", "customer_mei")
    }
    if (errorBuilder != null) {
      errorBuilder.append(" (at path ").append(reader.path).append(')')
      throw JsonDataException(errorBuilder.toString())
    }

    // The !! assertions cannot fail here, because each null was caught above and turned into the
    // thrown exception.
    val result = UserInfo(
        customerCode = customerCode!!,
        customerSei = customerSei!!,
        customerMei = customerMei!!
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value: UserInfo?) {
    if (value == null) {
      writer.nullValue()
      return
    }

    writer.beginObject()
    writer.name("customer_cd").value(value.customerCode)
    writer.name("customer_sei").value(value.customerSei)
    writer.name("customer_mei").value(value.customerMei)
    writer.endObject()
  }
}
