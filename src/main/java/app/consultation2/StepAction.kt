/*
 * Posts the next piece of the consultation sequence after a fixed delay, with step choosing the
 * delay, the view whose handler posts it, and what runs next. Most steps schedule a StepRunnable,
 * which hands new StepActions to its animations, so the two classes form one numbered chain; step
 * 5 ends in QuestionnaireTask 13 and step 7 in DispatchRunnable 23.
 */
package app.consultation2

import androidx.appcompat.widget.AppCompatTextView
import app.tasks.DispatchRunnable

/**
 * Schedules the next step of the consultation sequence, selected by [step].
 */
class StepAction(
    private val view: androidx.appcompat.widget.AppCompatTextView,
    private val host: ConsultationFragment,
    private val step: Int
) : () -> Unit {

    /**
     * Same object with the first two arguments swapped, so callers may pass fragment and view in
     * either order.
     */
    constructor(host: ConsultationFragment, view: AppCompatTextView, step: Int) : this(view, host, step)

    override fun invoke() {
        when (step) {

            0 -> {
                // Example: step 0 runs StepRunnable step 2 half a second later, since postDelayed
                // takes milliseconds.
                host.binding.textView2.postDelayed(
                    StepRunnable(host, view, 2),
                    500
                )
            }

            1 -> {
                host.binding.textView5.postDelayed(
                    StepRunnable(view, host, 3),
                    2500
                )
            }

            2 -> {
                host.binding.textView2.postDelayed(
                    StepRunnable(host, view, 6),
                    500
                )
            }

            3 -> {
                host.binding.apply {
                    // The video starts immediately; only the follow-up step is delayed, by 300 ms.
                    videoView.start()

                    textView5.postDelayed(
                        StepRunnable(host, view, 5),
                        300
                    )
                }

            }

            4 -> {
                view.postDelayed(
                    StepRunnable(view, host, 4),
                    2500
                )
            }

            5 -> {
                view.postDelayed(
                    QuestionnaireTask(host, 13),
                    2500
                )
            }

            6 -> {

                host.binding.textView2.postDelayed(
                    StepRunnable(host, view, 7),
                    500
                )
            }

            7 -> {

                host.binding.apply {
                    textView5.postDelayed(
                        DispatchRunnable(23, view),
                        2500
                    )
                }
            }

            else -> {
                // Any step above 7 lands here and restarts at StepRunnable step 1 after 2.5 s.
                host.binding.textView2.postDelayed(
                    StepRunnable(view, host, 1),
                    2500
                )
            }
        }
    }

}
