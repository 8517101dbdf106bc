/*
 * Converts AccessTokenInfo to and from JSON using the keys id_token, token_type, token_expire and
 * pola_id. fromJson walks the object once and keeps each known value in a local. It skips unknown
 * names and JSON nulls, then throws one JsonDataException that lists every field still missing.
 * toJson writes the same four keys, or a JSON null for a null value.
 */
package jp.co.tormedor.polaapp.models

import se.ansman.kotshi.KotshiUtils.appendNullableError
import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

internal class KotshiAccessTokenInfoJsonAdapter
    : NamedJsonAdapter<AccessTokenInfo?>("KotshiJsonAdapter(AccessTokenInfo)") {
    // selectName returns indexes in this order, so cases 0 to 3 below must follow it.
    private val options = JsonReader.Options.of("id_token", "token_type", "token_expire", "pola_id")

    override fun fromJson(reader: JsonReader): AccessTokenInfo? {
        // A top-level JSON null yields a null result rather than an error.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<AccessTokenInfo>()
        reader.beginObject()
        var idToken: String? = null
        var tokenType: String? = null
        // A Long local cannot hold null here, so the IsSet flags tell a missing token_expire or
        // pola_id apart from a real 0.
        var tokenExpire: Long = 0
        var tokenExpireIsSet = false
        var polaId: Long = 0
        var polaIdIsSet = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is consumed but leaves the local unset, so it is reported the same
                // as an absent key.
                0 -> if (reader.peek() != JsonReader.Token.NULL) {
                    idToken = reader.nextString()
                } else {
                    reader.skipValue()
                }
                1 -> if (reader.peek() != JsonReader.Token.NULL) {
                    tokenType = reader.nextString()
                } else {
                    reader.skipValue()
                }
                2 -> if (reader.peek() != JsonReader.Token.NULL) {
                    tokenExpire = reader.nextLong()
                    tokenExpireIsSet = true
                } else {
                    reader.skipValue()
                }
                3 -> if (reader.peek() != JsonReader.Token.NULL) {
                    polaId = reader.nextLong()
                    polaIdIsSet = true
                } else {
                    reader.skipValue()
                }
                -1 -> {
                    // Index -1 is a name outside options, so both its name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var result: StringBuilder? = null
        // For example, {"id_token":"a","token_type":null,"token_expire":5} leaves tokenType and
        // polaId unset, so one exception names both of them along with the reader path.
        if (idToken == null) result = null.appendNullableError("idToken", "id_token")
        if (tokenType == null) result = result.appendNullableError("tokenType", "token_type")
        if (!tokenExpireIsSet) result = result.appendNullableError("tokenExpire", "token_expire")
        if (!polaIdIsSet) result = result.appendNullableError("polaId", "pola_id")
        if (result != null) throw JsonDataException(result.append(" (at path ").append(reader.path).append(')').toString())
        // This line runs only when every check above passed, so neither !! can throw.
        return AccessTokenInfo(idToken!!, tokenType!!, tokenExpire, polaId)
    }

    override fun toJson(writer: JsonWriter,
                        value: AccessTokenInfo?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("id_token").value(value.idToken)
        writer.name("token_type").value(value.tokenType)
        writer.name("token_expire").value(value.tokenExpire)
        writer.name("pola_id").value(value.polaId)
        writer.endObject()
    }
}
