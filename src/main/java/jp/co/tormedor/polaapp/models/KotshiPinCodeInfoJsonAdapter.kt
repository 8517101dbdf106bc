/*
 * Reads and writes PinCodeInfo as a JSON object carrying a single string under "pin_code", mapped
 * to the pinCode property. A missing or null "pin_code" makes fromJson throw JsonDataException
 * after the whole object has been consumed. Other keys are skipped.
 */
package jp.co.tormedor.polaapp.models

import se.ansman.kotshi.KotshiUtils.appendNullableError
import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class KotshiPinCodeInfoJsonAdapter : NamedJsonAdapter<PinCodeInfo>("KotshiJsonAdapter(PinCodeInfo)") {
    private val options = JsonReader.Options.of("pin_code")

    override fun fromJson(reader: JsonReader): PinCodeInfo? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<PinCodeInfo>()
        reader.beginObject()
        var __pinCodeIsSet: Boolean = false
        var pinCode: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // The null is consumed without setting the flag, so {"pin_code": null} ends in
                    // the same exception as an absent key.
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        pinCode = reader.nextString()
                        __pinCodeIsSet = true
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
        var _missingPropertiesException: StringBuilder? = null
        // The message names both the Kotlin property and its JSON key, followed by the reader
        // path.
        if (!__pinCodeIsSet) { _missingPropertiesException = _missingPropertiesException.appendNullableError("pinCode", "pin_code") }
        if (_missingPropertiesException != null) throw JsonDataException(_missingPropertiesException.append(" (at path ").append(reader.path).append(')').toString())
        return PinCodeInfo(
            pinCode = pinCode!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: PinCodeInfo?) {
        val value = value_ ?: run { writer.nullValue(); return }
        writer.beginObject()
        // The JSON key is written, not the property name, so the output reads back through this
        // same adapter.
        writer.name("pin_code").value(value.pinCode)
        writer.endObject()
    }
}
