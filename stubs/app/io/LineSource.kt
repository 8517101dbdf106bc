// Stand-in for the Okio source that BitSet64 reads header lines from, under an app name that no
// registry serves: it hands on to okio.BufferedSource.
package app.io

import okio.BufferedSource

class LineSource(private val source: BufferedSource) {
    fun readLineStrict(limit: Long): String = source.readUtf8LineStrict(limit)
}
