/*
 * Moshi adapter base whose toString always returns the constructor's text.
 */
package app.json

import com.squareup.moshi.JsonAdapter

abstract class NamedJsonAdapter<T>(private val toString: String) : JsonAdapter<T>() {
    final override fun toString(): String {
        return toString
    }
}
