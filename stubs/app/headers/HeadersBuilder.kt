// Stand-in for OkHttp's lenient header builder, which the library keeps internal: it hands each
// pair on to the public okhttp3.Headers.Builder, which still refuses an empty name.
package app.headers

import okhttp3.Headers

class HeadersBuilder(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = Headers.Builder()

    fun add(name: String, value: String): HeadersBuilder = apply { builder.addUnsafeNonAscii(name, value) }

    fun build(): Headers = builder.build()
}
