package app.consultation2

import androidx.recyclerview.widget.GridLayoutManager

/** The first question's grid: the footer row after the answers spans all three columns. */
class ConsultationStepAdapter(val items: MutableList<Int>) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position == items.size) 3 else 1
}
