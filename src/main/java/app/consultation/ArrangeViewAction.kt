package app.consultation

import app.animation.moveBy
import app.consultation2.StateAction
import app.ui.listeners.ActionDispatcher

class ArrangeViewAction(
    val holder: ConsultationPanelViewHolder,
    val pointList: ArrayList<FloatArray>,
    val sortedList: List<Int>,
    val itemIndex: Int,
    val scaledSize: Float,
    val action: StateAction
) : () -> Unit {
    /**
     * Offsets are target minus current. y also subtracts half the view's height and scaledSize.
     * If itemIndex is absent, indexOf gives -1 and the lookup throws.
     */
    override fun invoke() {
        holder.itemView.moveBy(
            pointList[sortedList.indexOf(itemIndex)][0] - holder.itemView.x,
            (pointList[sortedList.indexOf(itemIndex)][1] - holder.itemView.y - (holder.itemView.height / 2)) - scaledSize,
            ActionDispatcher(5, action)
        )
    }
}
