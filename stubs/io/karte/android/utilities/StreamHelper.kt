// Stand-in for the KARTE SDK's stream helper, which no registry serves: readText() reads a stream to its end as
// UTF-8 text and closes it.
package io.karte.android.utilities

import java.io.IOException
import java.io.InputStream

object StreamHelper {
    @JvmStatic
    @Throws(IOException::class)
    fun readText(input: InputStream): String = input.bufferedReader().use { it.readText() }
}
