// Stand-in for core's font-file mapping under an app name that no registry serves: it hands on to the public
// TypefaceCompatUtil.mmap.
package app.util

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

object AppUtils {
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)
}
