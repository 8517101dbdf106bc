package app.consultation

import androidx.recyclerview.widget.RecyclerView

/**
 * Applies one selection change to adapter. Mode picks the holder type: 0 question, 1 step, 2
 * image, any other value panel. A holder that does not match its mode throws ClassCastException at
 * the cast.
 */
class SelectionTask(
    val adapter: ConsultationAdapter,
    val holder: RecyclerView.ViewHolder,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // 0: single selection of a question item
            0 -> {
                val vh = holder as QuestionViewHolder
                // Tapping the already selected item does nothing, so onSingleSelect fires only on
                // a change. A null selection accepts any position.
                if (adapter.selectedPosition == null || adapter.selectedPosition != vh.bindingAdapterPosition) {
                    adapter.selectedPosition = vh.bindingAdapterPosition
                    adapter.onSingleSelect?.invoke(vh.bindingAdapterPosition)
                }
            }
            // 1: multi selection of a consultation step, at most three at a time
            1 -> {
                val vh = holder as ConsultationStepViewHolder
                // Tapping a held item removes it. A new item is added only while fewer than three
                // are held, e.g. with [0, 2, 5] a tap on 7 changes nothing. On either change
                // onMultiSelect gets the tapped position.
                if (adapter.selectedPositions.contains(vh.bindingAdapterPosition)) {
                    adapter.selectedPosition = vh.bindingAdapterPosition
                    adapter.selectedPositions.remove(vh.bindingAdapterPosition)
                    adapter.onMultiSelect?.invoke(adapter.selectedPosition!!)
                } else if (adapter.selectedPositions.size < 3) {
                    adapter.selectedPosition = vh.bindingAdapterPosition
                    adapter.selectedPositions.add(vh.bindingAdapterPosition)
                    adapter.onMultiSelect?.invoke(adapter.selectedPosition!!)
                }
            }
            // 2: single selection of an image item
            2 -> {
                val vh = holder as ImageItemViewHolder
                if (adapter.selectedPosition == null || adapter.selectedPosition != vh.bindingAdapterPosition) {
                    adapter.selectedPosition = vh.bindingAdapterPosition
                    adapter.onSingleSelect?.invoke(vh.bindingAdapterPosition)
                }
            }
            // 3: multi selection of a consultation panel, at most three at a time
            else -> {
                val vh = holder as ConsultationPanelViewHolder
                if (adapter.selectedPositions.contains(vh.bindingAdapterPosition)) {
                    adapter.selectedPosition = vh.bindingAdapterPosition
                    adapter.selectedPositions.remove(vh.bindingAdapterPosition)
                    adapter.onMultiSelect?.invoke(adapter.selectedPosition!!)
                } else if (adapter.selectedPositions.size < 3) {
                    adapter.selectedPosition = vh.bindingAdapterPosition
                    adapter.selectedPositions.add(vh.bindingAdapterPosition)
                    adapter.onMultiSelect?.invoke(adapter.selectedPosition!!)
                }
            }
        }
    }
}
