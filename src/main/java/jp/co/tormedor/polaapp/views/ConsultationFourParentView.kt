package jp.co.tormedor.polaapp.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Holds the rows of the consultation's fourth question (fragment_consultation_parent), three
 * cells a row.
 */
class ConsultationFourParentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** The width of a cell. */
    val itemWidth: Int
        get() = (getChildAt(0) as? ViewGroup)?.getChildAt(0)?.width ?: 0

    /** The height of a cell. */
    val itemHeight: Int
        get() = (getChildAt(0) as? ViewGroup)?.getChildAt(0)?.height ?: 0
}
