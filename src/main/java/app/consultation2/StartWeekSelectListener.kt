/*
 * Mirrors RelaxWeekSelectListener: picking a start week stores it as the presenter's startLabel,
 * shows its image in image2, and refills spinner1's adapter with the relax weeks allowed for it.
 * Both listeners read and write the presenter's two labels, so each choice can narrow the other
 * spinner's options.
 */
package app.consultation2

import android.view.View
import android.widget.AdapterView
import jp.co.tormedor.polaapp.models.QuestionFiveRelaxEnum
import jp.co.tormedor.polaapp.models.QuestionFiveStartEnum

class StartWeekSelectListener(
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
        presenter.startLabel = weekLabelsSource.element.get(
            position
        )
        val resIdByWeekLabel = QuestionFiveStartEnum.getResIdByWeekLabel(
            weekLabelsSource.element.get(position)
        )

        owner.binding.image2.setImageResource(resIdByWeekLabel)
        weekLabels.element = QuestionFiveRelaxEnum.getWeekLabels(presenter.startLabel)
        adapter.clear()
        adapter.addAll(weekLabels.element as MutableList<String>?)
        // This is -1 when relaxLabel is not among the new labels.
        val selectedIndex = (weekLabels.element as MutableList<String>).indexOf(presenter.relaxLabel)
        // Selection moves only when the kept relax label's index differs from selectedPosition;
        // e.g. if relaxLabel sits at index 1 in the refilled list while selectedPosition is 3,
        // spinner1 is set to 1.
        if (selectedPosition.element != selectedIndex) {
            owner.binding.spinner1.setSelection(
                selectedIndex
            )
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
