// Stand-in for emoji2's reflective trace lookup, under an app name that no registry serves: the platform's
// Trace.isTagEnabled(long), or null where the platform hides it.
package app.reflect

import android.os.Trace
import java.lang.reflect.Method

object EmojiCompatReflection {
    @JvmField
    val traceMethod: Method? = try {
        Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
    } catch (e: Exception) {
        null
    }
}
