package app.consultation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds no fields. onBindViewHolder binds nothing for it, so it shows its layout as inflated.
 */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
