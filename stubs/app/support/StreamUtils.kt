// Stand-in for a library's stream helper, under an app name that no registry serves: it hands on to Lottie's
// public closeQuietly, which ignores a failure to close.
package app.support

import com.airbnb.lottie.utils.Utils
import java.io.Closeable

object StreamUtils {
    fun closeQuietly(closeable: Closeable?) {
        Utils.closeQuietly(closeable)
    }
}
