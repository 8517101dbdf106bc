package app.consultation

import android.view.View

/**
 * Ends the select (mode 0) or deselect (mode 1) animation of a panel's overlay: a deselected
 * overlay is hidden, and either way the overlay is enabled again.
 */
class PanelOverlayAction(
    val holder: ConsultationPanelViewHolder,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        if (mode == 1) {
            holder.overlay.visibility = View.GONE
        }
        holder.overlay.isEnabled = true
    }
}
