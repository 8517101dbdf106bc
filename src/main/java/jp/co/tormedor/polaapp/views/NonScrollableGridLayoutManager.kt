package jp.co.tormedor.polaapp.views

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** The three-column grid of the consultation's answers; it scrolls only while scrollEnable is on. */
class NonScrollableGridLayoutManager(context: Context) : GridLayoutManager(context, 3) {

    var scrollEnable = true

    override fun canScrollVertically(): Boolean = scrollEnable && super.canScrollVertically()
}
