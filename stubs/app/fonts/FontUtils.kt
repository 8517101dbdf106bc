// Stand-in for emoji2's and core's font helpers, under an app name that no registry serves: trace sections go to
// androidx's TraceCompat; the metadata is the mapped font itself, read-only, for the metadata holder to keep.
package app.fonts

import androidx.core.os.TraceCompat
import java.nio.ByteBuffer

object FontUtils {
    fun beginSection(name: String) {
        TraceCompat.beginSection(name)
    }

    fun readMetadata(font: ByteBuffer): ByteBuffer = font.asReadOnlyBuffer()
}
