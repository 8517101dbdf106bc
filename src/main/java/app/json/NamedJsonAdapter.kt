package app.json

import com.squareup.moshi.l_2

/**
 * The name passed to the constructor is the only toString result, because the override is final.
 */
abstract class NamedJsonAdapter(private val toString: String) : l_2() {
    final override fun toString(): String {
        return toString
    }
}
