// Stand-in for a library's typeface callback, under a name that no registry serves.
package fonts

import android.graphics.Typeface

interface TypefaceConsumer {
    fun consume(font: Typeface)
}
