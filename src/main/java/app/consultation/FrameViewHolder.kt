package app.consultation

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import jp.co.tormedor.polaapp.R

/**
 * Header row for viewType 7. onBindViewHolder sets only its frame height.
 */
class FrameViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val frame: FrameLayout = view.findViewById(R.id.frame)
}
