/*
 * Holds a mode 1 item row. Unlike the step holders, it takes its picture view from the image id,
 * and bind fills it from an Int resource item.
 */
package app.consultation

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import jp.co.tormedor.polaapp.R

class ImageItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val frame: FrameLayout = view.findViewById(R.id.frame)
    val overlay: View = view.findViewById(R.id.overlay)
    val image: AppCompatImageView = view.findViewById(R.id.image)
}
