package app.ui.listeners

import app.consultation.ImageItemViewHolder
import app.consultation.QuestionViewHolder

/**
 * The end of a consultation animation: kind 2 enables a question row's check mark again, kind 3
 * an image answer's overlay; any other kind runs the target, a state action.
 */
class ActionDispatcher(
    val kind: Int,
    val target: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (target as QuestionViewHolder).checkIcon.isEnabled = true
            3 -> (target as ImageItemViewHolder).overlay.isEnabled = true
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Unit)()
            }
        }
    }
}
