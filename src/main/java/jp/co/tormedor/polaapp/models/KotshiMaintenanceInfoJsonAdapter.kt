/*
 * Maps MaintenanceInfo to and from a JSON object with the string keys "title" and "body". Reading
 * tracks, for each key, whether a non-null string arrived. Any gap becomes a JsonDataException
 * after the object is closed. Writing emits both keys from the model's properties in a fixed
 * order.
 */
package jp.co.tormedor.polaapp.models

import se.ansman.kotshi.KotshiUtils.appendNullableError
import app.json.NamedJsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class KotshiMaintenanceInfoJsonAdapter : NamedJsonAdapter<MaintenanceInfo>("KotshiJsonAdapter(MaintenanceInfo)") {
    /**
     * The index order here drives the when branches: 0 reads title and 1 reads body. Any other key
     * gets -1 and is skipped together with its value.
     */
    private val options = JsonReader.Options.of("title", "body")

    override fun fromJson(reader: JsonReader): MaintenanceInfo? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<MaintenanceInfo>()
        reader.beginObject()
        var __bodyIsSet: Boolean = false
        var body: String? = null
        var __titleIsSet: Boolean = false
        var title: String? = null
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // Skipping the null instead of storing it keeps __titleIsSet false, which is
                    // what sends an explicit null to the error below.
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        title = reader.nextString()
                        __titleIsSet = true
                    }
                }
                1 -> {
                    if(reader.peek() == JsonReader.Token.NULL) { reader.skipValue(); } else {
                        body = reader.nextString()
                        __bodyIsSet = true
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
        if (!__titleIsSet) { _missingPropertiesException = _missingPropertiesException.appendNullableError("title", "title") }
        if (!__bodyIsSet) { _missingPropertiesException = _missingPropertiesException.appendNullableError("body", "body") }
        // The message ends with the reader's path, so a failure inside a list shows where the bad
        // object sat. Once this check passes, the !! below cannot fail.
        if (_missingPropertiesException != null) throw JsonDataException(_missingPropertiesException.append(" (at path ").append(reader.path).append(')').toString())
        return MaintenanceInfo(
            title = title!!,
            body = body!!
        )
    }

    override fun toJson(writer: JsonWriter, value_: MaintenanceInfo?) {
        val value = value_ ?: run { writer.nullValue(); return }
        writer.beginObject()
        writer.name("title").value(value.title)
        writer.name("body").value(value.body)
        writer.endObject()
    }
}
