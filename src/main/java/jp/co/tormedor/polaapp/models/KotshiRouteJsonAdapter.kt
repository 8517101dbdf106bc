/*
 * Reads and writes Route, whose only required key is "nextScreenId"; "params", "userId" and
 * "idToken" are optional strings. fromJson combines two mechanisms. A flag throws
 * JsonDataException when "nextScreenId" is missing or null, and a bitmask of seen optional keys
 * chooses between the primary constructor and a cached, reflectively found defaults constructor.
 * toJson writes all four keys whether or not they are null.
 */
package jp.co.tormedor.polaapp.models

import se.ansman.kotshi.KotshiUtils.appendNullableError
import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor
import kotlin.jvm.`internal`.DefaultConstructorMarker

class KotshiRouteJsonAdapter : NamedJsonAdapter<Route>("KotshiJsonAdapter(Route)") {
    @Volatile
    private var defaultConstructor: Constructor<Route>? = null
    private val options = JsonReader.Options.of("nextScreenId", "params", "userId", "idToken")

    override fun fromJson(reader: JsonReader): Route? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Route>()
        reader.beginObject()
        // Each cleared bit marks a property present in JSON; set bits fall back to the default value.
        var mask = -1
        var __nextScreenIdIsSet: Boolean = false
        var nextScreenId: String? = null
        var params: String? = null
        var userId: String? = null
        var idToken: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        nextScreenId = reader.nextString()
                        __nextScreenIdIsSet = true
                    }
                }
                1 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        params = reader.nextString()
                    }
                    // Unlike nextScreenId, this bit is cleared even when the value was null. An
                    // explicit null therefore stays null, while an absent key lets the constructor
                    // default apply.
                    mask = mask and 2.inv()
                }
                2 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        userId = reader.nextString()
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        idToken = reader.nextString()
                    }
                    mask = mask and 8.inv()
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
        // This check runs first, so neither constructor call below receives a null nextScreenId.
        if (!__nextScreenIdIsSet) { _missingPropertiesException = _missingPropertiesException.appendNullableError("nextScreenId", "nextScreenId") }
        if (_missingPropertiesException != null) throw JsonDataException(_missingPropertiesException.append(" (at path ").append(reader.path).append(')').toString())
        // -15 is -1 with bits 1, 2 and 3 cleared; bit 0 is never cleared here. It matches only
        // when all three optional keys appeared, for example
        // {"nextScreenId":"a","params":null,"userId":"u","idToken":"t"}.
        return if (mask == -15) {
            Route(
                nextScreenId = nextScreenId!!,
                params = params,
                userId = userId,
                idToken = idToken
            )
        } else {
            val constructor = defaultConstructor ?: Route::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java
            ).also { defaultConstructor = it }
            // With only "nextScreenId" and "userId", mask is -1 and 4.inv() = -5. params and
            // idToken arrive as null with their bits set, so the defaults constructor uses Route's
            // declared defaults for them.
            constructor.newInstance(nextScreenId, params, userId, idToken, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Route?) {
        val value = value_ ?: run { writer.nullValue(); return }
        writer.beginObject()
        writer.name("nextScreenId").value(value.nextScreenId)
        writer.name("params").value(value.params)
        writer.name("userId").value(value.userId)
        writer.name("idToken").value(value.idToken)
        writer.endObject()
    }
}
