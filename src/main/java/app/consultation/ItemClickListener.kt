package app.consultation

import android.view.View
import b0.a0_2
import t4.Analytics

/**
 * Maps this class's mode to SelectionTask's: 0 to 2 (image), 1 to 3 (panel), 2 to 0 (question),
 * any other to 1 (step). The two numberings differ.
 */
class ItemClickListener(
    val adapter: ConsultationAdapter,
    val holder: a0_2,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            // 0: image item
            0 -> Analytics.execute(SelectionTask(adapter, holder, 2))
            // 1: consultation panel
            1 -> Analytics.execute(SelectionTask(adapter, holder, 3))
            // 2: question item
            2 -> Analytics.execute(SelectionTask(adapter, holder, 0))
            // 3: consultation step
            else -> Analytics.execute(SelectionTask(adapter, holder, 1))
        }
    }
}
