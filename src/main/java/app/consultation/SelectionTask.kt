package app.consultation

import b0.a0_2

/**
 * Applies one selection change to adapter. Mode picks the holder type: 0 question, 1 step, 2
 * image, any other value panel. A holder that does not match its mode throws ClassCastException at
 * the cast.
 */
class SelectionTask(
    val adapter: ConsultationAdapter,
    val holder: a0_2,
    val mode: Int
) : Runnable {
    override fun run() {
        when (mode) {
            // 0: single selection of a question item
            0 -> {
                val vh = holder as QuestionViewHolder
                // Tapping the already selected item does nothing, so onSingleSelect fires only on
                // a change. A null selection accepts any b().
                if (adapter.selectedPosition == null || adapter.selectedPosition != vh.b()) {
                    adapter.selectedPosition = vh.b()
                    adapter.onSingleSelect?.invoke(vh.b())
                }
            }
            // 1: multi selection of a consultation step, at most three at a time
            1 -> {
                val vh = holder as ConsultationStepViewHolder
                // Tapping a held item removes it. A new item is added only while fewer than three
                // are held, e.g. with [0, 2, 5] a tap on 7 changes nothing. On either change
                // onMultiSelect gets the tapped b().
                if (adapter.selectedPositions.contains(vh.b())) {
                    adapter.selectedPosition = vh.b()
                    adapter.selectedPositions.remove(vh.b())
                    adapter.onMultiSelect?.invoke(adapter.selectedPosition!!)
                } else if (adapter.selectedPositions.size < 3) {
                    adapter.selectedPosition = vh.b()
                    adapter.selectedPositions.add(vh.b())
                    adapter.onMultiSelect?.invoke(adapter.selectedPosition!!)
                }
            }
            // 2: single selection of an image item
            2 -> {
                val vh = holder as ImageItemViewHolder
                if (adapter.selectedPosition == null || adapter.selectedPosition != vh.b()) {
                    adapter.selectedPosition = vh.b()
                    adapter.onSingleSelect?.invoke(vh.b())
                }
            }
            // 3: multi selection of a consultation panel, at most three at a time
            else -> {
                val vh = holder as ConsultationPanelViewHolder
                if (adapter.selectedPositions.contains(vh.b())) {
                    adapter.selectedPosition = vh.b()
                    adapter.selectedPositions.remove(vh.b())
                    adapter.onMultiSelect?.invoke(adapter.selectedPosition!!)
                } else if (adapter.selectedPositions.size < 3) {
                    adapter.selectedPosition = vh.b()
                    adapter.selectedPositions.add(vh.b())
                    adapter.onMultiSelect?.invoke(adapter.selectedPosition!!)
                }
            }
        }
    }
}
