/*
 * Reacts to a tap in the consultation list, with the constructor's kind choosing which presenter
 * answer is stored and which holder type is animated. Kind 0 stores one index for question three,
 * kind 1 one index for question one, and any other kind hands the adapter's multi-selection to
 * question two. Each branch then walks the adapter positions, touches only holders the
 * RecyclerView has laid out, and animates the one at the adapter's selectedPosition.
 */
package app.consultation2

import android.view.View
import app.animation.ViewAnimations
import app.consultation.QuestionViewHolder
import app.consultation.ImageItemViewHolder
import app.consultation.ConsultationPanelViewHolder
import app.consultation.PanelOverlayAction
import app.ui.listeners.ActionDispatcher

class SelectionChangeListener(
    private val host: ConsultationFragment,
    private val kind: Int
) : (Int) -> Unit {
    override fun invoke(pos: Int) {
        when (kind) {

            0 -> {

                host.apply {
                    presenter.questionThreeIndex = pos

                    binding.included1.nextButton.isEnabled = true

                    adapter.let { consultationAdapter ->
                        binding.recycler.let { recycler ->

                            for (i in 0 until consultationAdapter.itemCount) {
                                // findViewHolderForAdapterPosition returns null for positions not
                                // currently laid out, and the when matches only
                                // QuestionViewHolder, so off-screen rows and other holder types
                                // are skipped unchanged.
                                when (val holder = recycler.findViewHolderForAdapterPosition(i)) {

                                    is QuestionViewHolder -> {

                                        val view = holder.checkIcon

                                        // The row chosen for animation comes from the adapter's
                                        // selectedPosition; pos itself is only stored in the
                                        // presenter.
                                        if (i == consultationAdapter.selectedPosition) {

                                            // The icon is disabled before the select animation
                                            // starts, and this method does not enable it again.
                                            view.isEnabled = false

                                            ViewAnimations.animateSelect(
                                                view,
                                                ActionDispatcher(
                                                    2,
                                                    holder
                                                )
                                            )
                                        } else {
                                            // Every other visible question row has its check icon
                                            // removed from layout, so an earlier choice vanishes
                                            // at once.
                                            view.visibility = View.GONE
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }

            1 -> {
                host.apply {
                    binding.included1.nextButton.isEnabled = true
                    presenter.questionOneIndex = pos

                    // The loop stops one short of itemCount, so the last adapter position is never
                    // visited; with 5 items only positions 0 to 3 are checked.
                    adapter.let { consultationAdapter ->
                        binding.recycler.let { recycler ->

                            for (i in 0 until consultationAdapter.itemCount - 1) {

                                when (val holder = recycler.findViewHolderForAdapterPosition(i)) {

                                    is ImageItemViewHolder -> {

                                        val overlayView = holder.overlay

                                        // Same pattern as kind 0, but on the image holder's
                                        // overlay and with ActionDispatcher code 3 instead of 2.
                                        if (i == consultationAdapter.selectedPosition) {
                                            overlayView.isEnabled = false
                                            ViewAnimations.animateSelect(
                                                overlayView,
                                                ActionDispatcher(3, holder)
                                            )
                                        } else {
                                            overlayView.visibility = View.GONE
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {

                host.apply {
                    // In multi-select mode the presenter receives the adapter's whole
                    // selectedPositions collection, not pos.
                    presenter.questionTwoPositions = adapter.selectedPositions


                    // Next stays enabled only while at least one panel is selected, so removing
                    // the last one disables it again.
                    binding.included1.nextButton.isEnabled = adapter.selectedPositions.isNotEmpty()

                    adapter.let { consultationAdapter ->
                        binding.recycler.let { recycler ->
                            for (i in 0 until consultationAdapter.itemCount) {

                                (recycler.findViewHolderForAdapterPosition(i) as? ConsultationPanelViewHolder)?.let { holder ->

                                    val isItemSelected = i == consultationAdapter.selectedPosition
                                    // This tests selectedPosition, not i, so it has the same value
                                    // on every pass; it only matters for the holder at
                                    // selectedPosition, where it tells whether the tap added or
                                    // removed that panel.
                                    val isItemInList =
                                        consultationAdapter.selectedPositions.contains(
                                            consultationAdapter.selectedPosition
                                        )

                                    // Animate the tapped panel depending on whether it is now in the selection.
                                    when {
                                        // The tap added the panel: its overlay is disabled and
                                        // animated in with PanelOverlayAction code 0.
                                        isItemSelected && isItemInList -> {

                                            holder.overlay.isEnabled = false
                                            ViewAnimations.animateSelect(
                                                holder.overlay,
                                                PanelOverlayAction(holder, 0)
                                            )
                                        }

                                        // The tap removed it: deselect animation with code 1.
                                        // Other panels match neither case and are left as they
                                        // are, unlike kinds 0 and 1, which hide them.
                                        isItemSelected -> {

                                            holder.overlay.isEnabled = false
                                            ViewAnimations.animateDeselect(
                                                holder.overlay,
                                                PanelOverlayAction(holder, 1)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
