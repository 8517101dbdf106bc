// Stand-ins for emoji2's processing callback and emoji glyph flags, which the library keeps internal and no
// registry serves under these names.
package androidx.emoji2.text

/** Told of each emoji found in a text (b); a() is what the processing gives back. */
interface m {
    fun a(): Any

    fun b(text: CharSequence, start: Int, end: Int, glyph: t_2): Boolean
}

/** An emoji glyph; c holds its flags. */
class t_2 {
    @JvmField
    var c = 0
}
