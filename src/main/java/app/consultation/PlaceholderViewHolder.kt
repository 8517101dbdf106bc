package app.consultation

import android.view.View
import b0.a0_2

/**
 * Adds no fields. d() binds nothing for it, so it shows its layout as inflated.
 */
class PlaceholderViewHolder(view: View) : a0_2(view)
