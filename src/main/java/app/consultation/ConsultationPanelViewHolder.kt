/*
 * Holds the views of a mode 3 item row: bind sets the frame to itemSize, toggles the overlay for
 * multi selection, and fills the image and title from a ConsultationStepModel.
 */
package app.consultation

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.tormedor.polaapp.R

class ConsultationPanelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val frame: FrameLayout = view.findViewById(R.id.frame)
    val overlay: View = view.findViewById(R.id.overlay)
    val image: AppCompatImageView = view.findViewById(R.id.icon)
    val title: AppCompatTextView = view.findViewById(R.id.title)
}
