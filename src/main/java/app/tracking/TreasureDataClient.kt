/*
 * Serves three roles around one string key. It is an EventName whose value is the key, and an
 * emoji callback that flags spans equal to the key. It is also an HTTP client that posts
 * gzip-compressed JSON, sending the key in a TD1 Authorization header. The constructor fixes the
 * key: the Int one picks one of two fixed names, the two-String one sets kind 3 and rejects null,
 * and the one-String one sets kind 2 and accepts null. sendRequest reads the shared sdkVersion for
 * its User-Agent.
 */
package app.tracking

import android.os.Build
import android.text.TextUtils
import android.util.Pair
import androidx.emoji2.text.EmojiGlyph
import androidx.emoji2.text.EmojiProcessCallback
import com.airbnb.lottie.utils.Utils
import io.karte.android.tracking.EventName
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Scanner
import java.util.zip.GZIPOutputStream

class TreasureDataClient : EventName, EmojiProcessCallback {
    @JvmField
    val kind: Int

    @JvmField
    val apiKey: String?

    constructor(kind: Int) {
        this.kind = kind
        // Only 1 selects the first name; any other number, even 2 or 3, gets the second, while
        // kind keeps the number passed.
        when (kind) {
            1 -> this.apiKey = "native_find_myself"

            else -> {
                this.apiKey = "native_app_crashed"
            }
        }
    }

    constructor(apiKeyEnv: String?, str: String?) {
        this.kind = 3
        // A null key is rejected here, but the single-String constructor accepts it.
        if (apiKeyEnv == null) {
            throw IllegalArgumentException("apiKey is null")
        }
        this.apiKey = apiKeyEnv
    }

    constructor(apiKey: String?) {
        this.kind = 2
        this.apiKey = apiKey
    }

    override val value: String?
        get() {
            // Every kind returns apiKey, because the when has only an else branch.
            when (this.kind) {
                else -> {
                    return this.apiKey
                }
            }
        }

    override fun getResult(): Any {
        return this
    }

    override fun handleEmoji(
        text: CharSequence,
        start: Int,
        end: Int,
        metadata: EmojiGlyph
    ): Boolean {
        // On a match, bits 0–1 of flags are kept and bit 2 is set, e.g. 11 (1011b) becomes 7 (0111b).
        // Returns false on a match, true otherwise.
        if (TextUtils.equals(text.subSequence(start, end), this.apiKey)) {
            metadata.flags = (metadata.flags and 3) or 4
            return false
        }
        return true
    }

    /** Posts the gzip-compressed JSON payload and returns the status code with the (error) body. */
    @Throws(IOException::class)
    fun sendRequest(httpRequest: Pair<Any?, Any?>): HttpResponse {
        // first must be a URL and second a Pair of (event map, JsonSerializer); other types fail
        // with ClassCastException.
        val connection = (httpRequest.first as URL).openConnection() as HttpURLConnection
        // Both timeouts are 30 seconds, given in milliseconds.
        connection.setConnectTimeout(30000)
        connection.setReadTimeout(30000)
        connection.setRequestMethod("POST")
        connection.setRequestProperty(
            "Authorization",
            "TD1 " + this.apiKey
        )
        connection.setRequestProperty("Content-Type", "application/vnd.treasuredata.v1+json")
        connection.setRequestProperty("Accept", "application/vnd.treasuredata.v1+json")
        connection.setRequestProperty(
            "User-Agent",
            "TD-Android-SDK/" + sdkVersion + " (" + Build.MODEL + " " + Build.VERSION.RELEASE + ")"
        )
        connection.setDoOutput(true)
        connection.setRequestProperty("Content-Encoding", "gzip")
        // The whole JSON document is encoded into memory before the connection's output stream is
        // opened.
        val byteArrayOutputStream = ByteArrayOutputStream()
        val payload = httpRequest.second as Pair<Any?, Any?>
        val writer = OutputStreamWriter(byteArrayOutputStream, "UTF-8")
        (payload.second as JsonSerializer).encoder.write(writer, payload.first as HashMap<*, *>, true)
        val bufferedOutputStream =
            BufferedOutputStream(GZIPOutputStream(connection.getOutputStream()))
        // Closing writes the gzip trailer and ends the request body; this must happen before the
        // response is read. use closes it also when the write fails.
        bufferedOutputStream.use { it.write(byteArrayOutputStream.toByteArray()) }
        var inputStream: InputStream?
        try {
            // getInputStream throws for error statuses, so the error stream is read instead. That
            // stream may be null, which gives an empty body.
            inputStream = connection.getInputStream()
        } catch (e: IOException) {
            inputStream = connection.getErrorStream()
        }
        val body: String
        if (inputStream != null) {
            try {
                // \A matches only at the start of input, so next() returns the whole stream as one
                // token; an empty stream gives "".
                val scanner = Scanner(inputStream).useDelimiter("\\A")
                body = (if (scanner.hasNext()) scanner.next() else "")
            } finally {
                Utils.closeQuietly(inputStream)
            }
        } else {
            body = ""
        }
        // The status was already received while reading the stream, so this call returns it
        // without a new request.
        return HttpResponse(connection.getResponseCode(), body)
    }

    companion object {
        /**
         * Volatile, so a version set on one thread is seen by sendRequest on another; until it is
         * set, the User-Agent carries 0.0.0.
         */
        @JvmField
        @Volatile
        var sdkVersion = "0.0.0"
    }
}
