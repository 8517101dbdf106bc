package app.consultation

import app.animation.moveBy
import app.consultation2.StateAction
import app.ui.listeners.ActionDispatcher

/**
 * Moves the chosen answer of the first question to (x, y) in the list, less scaledSize in y, then
 * runs the state action.
 */
class ItemAnimationRunnable(
    val holder: ImageItemViewHolder,
    val x: Float,
    val y: Float,
    val scaledSize: Float,
    val action: StateAction
) : () -> Unit {
    override fun invoke() {
        holder.itemView.moveBy(
            x - holder.itemView.x,
            y - holder.itemView.y - scaledSize,
            ActionDispatcher(5, action)
        )
    }
}
