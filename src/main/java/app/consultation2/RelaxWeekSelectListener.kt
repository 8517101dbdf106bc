/*
 * Keeps the two week spinners of question five consistent: picking a relax week stores it on the
 * presenter, shows its image in image1, and refills spinner2's adapter with the start weeks
 * allowed for it. StartWeekSelectListener does the mirror job, so the pair share the presenter's
 * relaxLabel and startLabel as state.
 */
package app.consultation2

import android.view.View
import android.widget.AdapterView
import jp.co.tormedor.polaapp.models.QuestionFiveRelaxEnum
import jp.co.tormedor.polaapp.models.QuestionFiveStartEnum

class RelaxWeekSelectListener(
    private val selectedIndex: kotlin.jvm.internal.Ref.IntRef,
    private val owner: ConsultationFragment,
    private val weekLabelsSource: kotlin.jvm.internal.Ref.ObjectRef<List<String>>,
    private val weekLabels: kotlin.jvm.internal.Ref.ObjectRef<List<String>>,
    private val adapter: android.widget.ArrayAdapter<String>,
    private val selectedPosition: kotlin.jvm.internal.Ref.IntRef
): android.widget.AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes weekLabelsSource, which has to be the list this spinner displays.
        selectedIndex.element = position
        val presenter = owner.presenter
        presenter.relaxLabel = weekLabelsSource.element.get(
            position
        )

        val resIdByWeekLabel = QuestionFiveRelaxEnum.getResIdByWeekLabel(
            weekLabelsSource.element.get(position)
        )
        owner.binding.image1.setImageResource(resIdByWeekLabel)
        weekLabels.element = QuestionFiveStartEnum.getWeekLabels(presenter.relaxLabel)
        adapter.clear()
        adapter.addAll(weekLabels.element as MutableList<String>?)
        // This is -1 when startLabel is not among the new labels.
        val selectedIndex = (weekLabels.element as MutableList<String>).indexOf(presenter.startLabel)
        // Selection moves only when the kept start label's index differs from selectedPosition;
        // e.g. if startLabel sits at index 0 in the refilled list while selectedPosition is 2,
        // spinner2 is set to 0.
        if (selectedPosition.element != selectedIndex) {
            owner.binding.spinner2
                .setSelection(
                    selectedIndex
                )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
