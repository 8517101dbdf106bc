package app.views

import android.view.View
import app.animation.moveBy
import jp.co.tormedor.polaapp.views.ConsultationFourParentView

/**
 * Moves a chosen cell of the fourth question to its place in paths (the place of index in the
 * sorted choices), in parent's coordinates, then runs the action.
 */
class SelectionRunnable(
    val circle: View,
    val paths: ArrayList<FloatArray>,
    val sorted: List<Int>,
    val index: Int,
    val parent: ConsultationFourParentView,
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val target = paths[sorted.indexOf(index)]
        val row = circle.parent as View
        circle.moveBy(target[0] - circle.x, target[1] - (row.y + circle.y), action)
    }
}
