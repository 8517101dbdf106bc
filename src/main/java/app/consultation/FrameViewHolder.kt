package app.consultation

import android.view.View
import android.widget.FrameLayout
import b0.a0_2
import jp.co.tormedor.polaapp.R

/**
 * Header row for viewType 7. d() sets only its frame height.
 */
class FrameViewHolder(view: View) : a0_2(view) {
    val frame: FrameLayout = view.findViewById(R.id.frame)
}
