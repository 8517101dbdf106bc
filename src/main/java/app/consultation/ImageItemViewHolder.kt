package app.consultation

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import b0.a0_2
import jp.co.tormedor.polaapp.R

/**
 * Used for viewType 1 and for any unlisted viewType. frame is sized itemSize square, and overlay
 * marks the selection.
 */
class ImageItemViewHolder(view: View) : a0_2(view) {
    val frame: FrameLayout = view.findViewById(R.id.frame)
    val overlay: View = view.findViewById(R.id.overlay)
    val image: AppCompatImageView = view.findViewById(R.id.image)
}
