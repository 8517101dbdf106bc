package app.consultation

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The footer row after the answers of viewType 1. */
class QuickFooterViewHolder(view: View) : RecyclerView.ViewHolder(view)
