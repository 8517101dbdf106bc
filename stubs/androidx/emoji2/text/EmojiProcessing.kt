// Stand-ins for emoji2's processing callback and emoji glyph flags, which the library keeps internal and no
// registry serves.
package androidx.emoji2.text

/** Told of each emoji found in a text (handleEmoji); getResult() is what the processing gives back. */
interface EmojiProcessCallback {
    fun getResult(): Any

    fun handleEmoji(text: CharSequence, start: Int, end: Int, metadata: EmojiGlyph): Boolean
}

/** An emoji glyph; flags holds its flags. */
class EmojiGlyph {
    @JvmField
    var flags = 0
}
