package app.tasks

import android.view.View
import android.view.ViewGroup
import app.consultation2.ConsultationFragment
import jp.co.tormedor.polaapp.R

/**
 * A tap on a cell of the fourth question (mode 1): the cell's answer is chosen or unchosen, at
 * most three at a time, its marks follow, and next is enabled while any is chosen.
 */
class StepSelectAction(
    val owner: ConsultationFragment,
    val position: Int,
    val mode: Int
) : Runnable {
    override fun run() {
        val chosen = owner.presenter.questionFourPositions
        if (chosen.contains(position)) {
            chosen.remove(position)
        } else if (chosen.size < 3) {
            chosen.add(position)
        } else {
            return
        }
        val row = owner.binding.consultationView.getChildAt(position / 3) as ViewGroup
        val cell = row.getChildAt(position % 3)
        val visibility = if (chosen.contains(position)) View.VISIBLE else View.GONE
        cell.findViewById<View>(R.id.check_view).visibility = visibility
        cell.findViewById<View>(R.id.overlay).visibility = visibility
        owner.binding.included1.nextButton.isEnabled = chosen.isNotEmpty()
    }
}
