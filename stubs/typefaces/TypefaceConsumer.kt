// Stand-in for a library's typeface callback, under a name that no registry serves.
// Its package is not `fonts`: a top-level fonts/ folder on the class path hides the fonts that Robolectric draws with.
package typefaces

import android.graphics.Typeface

interface TypefaceConsumer {
    fun consume(font: Typeface)
}
