/*
 * Holds the views of a mode 7 item row. The lookups run once at construction, and each view is
 * assigned to a non-null property, so the layout must contain frame, overlay, icon and title.
 */
package app.consultation

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.tormedor.polaapp.R

class ConsultationStepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val frame: FrameLayout = view.findViewById(R.id.frame)
    val overlay: View = view.findViewById(R.id.overlay)
    val image: AppCompatImageView = view.findViewById(R.id.icon)
    val title: AppCompatTextView = view.findViewById(R.id.title)
}
