/*
 * Converts RouteInfo to and from a JSON object with five keys. "nextScreenId" and "loginRequired"
 * are required and tracked by flags. "prevScreenId", "params" and "error" are optional and stay
 * null when absent or null. fromJson reads everything, checks the two flags after endObject, and
 * throws one JsonDataException listing whichever are missing; toJson writes all five keys from the
 * model.
 */
package jp.co.tormedor.polaapp.models

import se.ansman.kotshi.KotshiUtils.appendNullableError
import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class KotshiRouteInfoJsonAdapter : NamedJsonAdapter<RouteInfo>("KotshiJsonAdapter(RouteInfo)") {
    /**
     * This order fixes the branch indexes 0 to 4 used in the when below.
     */
    private val options = JsonReader.Options.of("prevScreenId", "nextScreenId", "loginRequired", "params", "error")

    override fun fromJson(reader: JsonReader): RouteInfo? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<RouteInfo>()
        reader.beginObject()
        var prevScreenId: String? = null
        var __nextScreenIdIsSet: Boolean = false
        var nextScreenId: String? = null
        var __loginRequiredIsSet: Boolean = false
        // false only gives the primitive a starting value. The flag, not this value, decides
        // whether the key was supplied, so a missing key throws instead of defaulting to false.
        var loginRequired: Boolean = false
        var params: String? = null
        var error: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        prevScreenId = reader.nextString()
                    }
                }
                1 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        nextScreenId = reader.nextString()
                        __nextScreenIdIsSet = true
                    }
                }
                2 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        // nextBoolean accepts only JSON true or false; a string such as "true"
                        // makes the reader throw.
                        loginRequired = reader.nextBoolean()
                        __loginRequiredIsSet = true
                    }
                }
                3 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        params = reader.nextString()
                    }
                }
                4 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        error = reader.nextString()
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
        if (!__nextScreenIdIsSet) { _missingPropertiesException = _missingPropertiesException.appendNullableError("nextScreenId", "nextScreenId") }
        if (!__loginRequiredIsSet) { _missingPropertiesException = _missingPropertiesException.appendNullableError("loginRequired", "loginRequired") }
        if (_missingPropertiesException != null) throw JsonDataException(_missingPropertiesException.append(" (at path ").append(reader.path).append(')').toString())
        // Optional fields are passed even when null, so the primary constructor is always used and
        // any defaults declared on RouteInfo do not apply here.
        return RouteInfo(
            prevScreenId = prevScreenId,
            nextScreenId = nextScreenId!!,
            loginRequired = loginRequired,
            params = params,
            error = error
        )
    }

    override fun toJson(writer: JsonWriter, value_: RouteInfo?) {
        val value = value_ ?: run { writer.nullValue(); return }
        writer.beginObject()
        // Null optional values go through value(null); whether the key then appears depends on the
        // writer's serializeNulls setting.
        writer.name("prevScreenId").value(value.prevScreenId)
        writer.name("nextScreenId").value(value.nextScreenId)
        writer.name("loginRequired").value(value.loginRequired)
        writer.name("params").value(value.params)
        writer.name("error").value(value.error)
        writer.endObject()
    }
}
