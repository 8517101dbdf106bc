package app.consultation

import P2.b_2
import app.consultation2.StateAction
import app.ui.listeners.ActionDispatcher

class ArrangeViewAction(
    val holder: ConsultationPanelViewHolder,
    val pointList: ArrayList<FloatArray>,
    val sortedList: List<Int>,
    val itemIndex: Int,
    val fixedValue: Float,
    val setItemViewOrder: StateAction
) : () -> Unit {
    /**
     * Offsets are target minus current. y also subtracts half of holder.a's height and fixedValue.
     * If itemIndex is absent, indexOf gives -1 and the lookup throws.
     */
    override fun invoke() {
        b_2.D(
            holder.a,
            pointList[sortedList.indexOf(itemIndex)][0] - holder.a.x,
            (pointList[sortedList.indexOf(itemIndex)][1] - holder.a.y - (holder.a.height / 2)) - fixedValue,
            ActionDispatcher(5, setItemViewOrder)
        )
    }
}
