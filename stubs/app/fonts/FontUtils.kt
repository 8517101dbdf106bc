// Stand-in for emoji2's metadata reader, under an app name that no registry serves: the metadata is the mapped font
// itself, read-only, for the metadata holder to keep.
package app.fonts

import java.nio.ByteBuffer

object FontUtils {
    fun readMetadata(font: ByteBuffer): ByteBuffer = font.asReadOnlyBuffer()
}
