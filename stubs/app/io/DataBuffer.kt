// Stand-in for the Okio buffer under an app name that no registry serves: it hands on to
// okio.Buffer.
package app.io

import okio.Buffer

class DataBuffer {
    private val buffer = Buffer()

    val size: Long
        get() = buffer.size

    fun writeByte(value: Int) {
        buffer.writeByte(value)
    }

    fun writeText(text: String) {
        buffer.writeUtf8(text)
    }

    fun readBytes(count: Long): ByteArray = buffer.readByteArray(count)
}
