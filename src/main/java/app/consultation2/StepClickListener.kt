/*
 * Handles a click on a consultation step row: a step whose title is null or empty does nothing,
 * and any other runs StepSelectAction for this position with argument 1 through
 * ClickGuard.perform.
 */
package app.consultation2

import android.text.TextUtils
import android.view.View
import jp.co.tormedor.polaapp.models.ConsultationStepModel
import app.tasks.StepSelectAction
import app.click.ClickGuard

class StepClickListener(
    private val steps: List<ConsultationStepModel>,
    private val position: Int,
    private val owner: ConsultationFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!TextUtils.isEmpty(steps[position].title)) {
            ClickGuard.perform(StepSelectAction(owner, position, 1))
        }
    }
}
