// Stand-in for the Treasure Data SDK's JSON serializer, which no registry serves under this name: its encoder
// writes a map as a JSON object.
package app.tracking

import java.io.Writer
import org.json.JSONObject

class JsonSerializer {
    @JvmField
    val encoder = Encoder()

    class Encoder {
        /** With [close], the writer is closed after writing, so all of the JSON reaches its stream. */
        fun write(writer: Writer, values: Map<*, *>, close: Boolean) {
            writer.write(JSONObject(values).toString())
            if (close) writer.close() else writer.flush()
        }
    }
}
