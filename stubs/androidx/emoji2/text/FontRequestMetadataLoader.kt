// Stand-in for emoji2's font-request metadata loader, which the library keeps private and no registry serves: it
// fetches the emoji font through the font provider and tells its callback of the result.
package androidx.emoji2.text

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat

open class FontRequestMetadataLoader(@JvmField val context: Context, private val request: FontRequest) {
    /** Guards the callback. */
    @JvmField
    val lock = Any()

    @JvmField
    var callback: Callback? = null

    /** The fetched font; a failed fetch throws. */
    fun retrieveFontInfo(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (${result.statusCode})")
        }
        return result.fonts.firstOrNull() ?: throw RuntimeException("fetchFonts failed (empty result)")
    }

    /** Done: the callback is let go. */
    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }

    interface Callback {
        fun onLoaded(metadata: Any)

        fun onFailed(error: Throwable?)
    }
}
