/*
 * Turns a tap on a ConsultationAdapter row into a SelectionTask passed to ClickGuard.perform. Its
 * mode numbers differ from the task's: 0 becomes 2, 1 becomes 3, 2 becomes 0, and any other value
 * becomes 1, which sets the holder type the task casts to.
 */
package app.consultation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickGuard

class ItemClickListener(
    val adapter: ConsultationAdapter,
    val holder: RecyclerView.ViewHolder,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // 0: image item
            0 -> ClickGuard.perform(SelectionTask(adapter, holder, 2))
            // 1: consultation panel
            1 -> ClickGuard.perform(SelectionTask(adapter, holder, 3))
            // 2: question item
            2 -> ClickGuard.perform(SelectionTask(adapter, holder, 0))
            // 3: consultation step
            else -> ClickGuard.perform(SelectionTask(adapter, holder, 1))
        }
    }
}
