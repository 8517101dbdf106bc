/*
 * Converts between the Error model and a JSON object with the string keys "code" and "message".
 * fromJson walks the object once and records which of the two keys carried a non-null value. Only
 * after endObject does it decide whether to build the model or throw. toJson writes the same two
 * keys in a fixed order, so a value written and read back keeps its key names.
 */
package jp.co.tormedor.polaapp.models

import se.ansman.kotshi.KotshiUtils.appendNullableError
import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class KotshiErrorJsonAdapter : NamedJsonAdapter<Error>("KotshiJsonAdapter(Error)") {
    /**
     * selectName returns an index into this list, so the when branches below depend on this order:
     * 0 is "code" and 1 is "message". Any other key gets -1.
     */
    private val options = JsonReader.Options.of("code", "message")

    override fun fromJson(reader: JsonReader): Error? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Error>()
        reader.beginObject()
        var __errorMessageIsSet: Boolean = false
        var errorMessage: String? = null
        var __errorCodeIsSet: Boolean = false
        var errorCode: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // A JSON null is consumed but leaves the flag false, so {"code": null} fails
                    // exactly like a missing key.
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        errorCode = reader.nextString()
                        __errorCodeIsSet = true
                    }
                }
                1 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        errorMessage = reader.nextString()
                        __errorMessageIsSet = true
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
        // Both checks run before anything is thrown, so one exception names every missing key. For
        // example, an empty object reports errorCode and errorMessage together.
        var _missingPropertiesException: StringBuilder? = null
        if (!__errorCodeIsSet) { _missingPropertiesException = _missingPropertiesException.appendNullableError("errorCode", "code") }
        if (!__errorMessageIsSet) { _missingPropertiesException = _missingPropertiesException.appendNullableError("errorMessage", "message") }
        if (_missingPropertiesException != null) throw JsonDataException(_missingPropertiesException.append(" (at path ").append(reader.path).append(')').toString())
        return Error(
            errorCode = errorCode!!,
            errorMessage = errorMessage!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: Error?) {
        val value = value_ ?: run { writer.nullValue(); return }
        writer.beginObject()
        writer.name("code").value(value.errorCode)
        writer.name("message").value(value.errorMessage)
        writer.endObject()
    }
}
