/*
 * Converts AuthSecurityCodeInfo to and from JSON with the keys state and nonce. fromJson reads
 * both strings in any order and skips unknown keys. It treats a JSON null like a missing key and
 * throws one JsonDataException naming each absent field with the reader path. toJson writes both
 * keys, or a JSON null for a null value.
 */
package jp.co.tormedor.polaapp.models

import se.ansman.kotshi.KotshiUtils.appendNullableError
import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class KotshiAuthSecurityCodeInfoJsonAdapter
    : NamedJsonAdapter<AuthSecurityCodeInfo?>("KotshiJsonAdapter(AuthSecurityCodeInfo)") {
    private val options = JsonReader.Options.of("state", "nonce")

    override fun fromJson(reader: JsonReader): AuthSecurityCodeInfo? {
        // A top-level JSON null yields a null result rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<AuthSecurityCodeInfo>()
        reader.beginObject()
        var state: String? = null
        var nonce: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Case 0 is state and case 1 is nonce, following the order given in options.
                0 -> if (reader.peek() != JsonReader.Token.NULL) {
                    state = reader.nextString()
                } else {
                    reader.skipValue()
                }
                1 -> if (reader.peek() != JsonReader.Token.NULL) {
                    nonce = reader.nextString()
                } else {
                    reader.skipValue()
                }
                -1 -> {
                    // Names outside options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: StringBuilder? = null
        // For example, {"state":"s"} leaves nonce null, so the exception names nonce only.
        if (state == null) result = null.appendNullableError("state", "state")
        if (nonce == null) result = result.appendNullableError("nonce", "nonce")
        if (result != null) throw JsonDataException(result.append(" (at path ").append(reader.path).append(')').toString())
        // This line runs only when both values were read, so neither !! can throw.
        return AuthSecurityCodeInfo(state!!, nonce!!)
    }

    override fun toJson(writer: JsonWriter,
                        value: AuthSecurityCodeInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("state").value(value.state)
        writer.name("nonce").value(value.nonce)
        writer.endObject()
    }
}
