/*
 * Runs numbered UI steps against a ConsultationFragment, so that one step can schedule the next.
 * Fade-in cases pass a further StateAction as the completion block of fadeIn, and that later step
 * sets the enabled state of the back and next buttons, sometimes also fixing consultationType.
 * Other cases call a question setup method or post a QuestionnaireTask after a delay. All cases
 * read or change state held by owner: its binding views, adapter, presenter and consultationType.
 * Nothing is kept between calls apart from caseId.
 */
package app.consultation2

import app.animation.fadeIn

// Runs one of the fragment's deferred UI steps, selected by caseId.
class StateAction(private val owner: ConsultationFragment, private val caseId: Int) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            // Case 0 pairs the recycler fade with step 17, which checks a multi-selection rather
            // than a single position.
            0 -> {
                // Step 17 is passed as the completion block of fadeIn, while playMotion below
                // starts immediately rather than after the animation.
                owner.binding.recycler.fadeIn { StateAction(owner, 17)() }
                owner.playMotion("default")
            }
            1 -> {
                // Step 29 has no branch of its own, so the scroll view fade ends in the else
                // branch and gates next on presenter data.
                owner.binding.scrollView.fadeIn { StateAction(owner, 29)() }
                owner.playMotion("default")
            }
            2 -> {
                // The textView4 fades chain as 2→18, 4→16, 6→14 and 8→28, so the type is set only
                // once the text has finished appearing.
                owner.binding.textView4.fadeIn { StateAction(owner, 18)() }
            }
            3 -> {
                // Cases 3, 5, 7 and 9 call a setup method directly, with no fade and no follow-up
                // step.
                owner.setupQuestionFive()
            }
            4 -> {
                owner.binding.textView4.fadeIn { StateAction(owner, 16)() }
            }
            5 -> {
                owner.setupQuestionTwo()
            }
            6 -> {
                owner.binding.textView4.fadeIn { StateAction(owner, 14)() }
            }
            7 -> {
                owner.setupQuestionThree()
            }
            8 -> {
                owner.binding.textView4.fadeIn { StateAction(owner, 28)() }
            }
            9 -> {
                owner.setupQuestionFour()
            }
            10 -> {
                // Cases 10 and 12 both fade the recycler into a single-selection check; they
                // differ in the back button, which 19 enables and 15 disables.
                owner.binding.recycler.fadeIn { StateAction(owner, 19)() }
                owner.playMotion("default")
            }
            11 -> {
                // The linear3 fade chains to 13, which enables both buttons whatever the
                // selection.
                owner.binding.linear3.fadeIn { StateAction(owner, 13)() }
                owner.playMotion("default")
            }
            12 -> {
                owner.binding.recycler.fadeIn { StateAction(owner, 15)() }
                owner.playMotion("default")
            }
            13 -> {
                owner.binding.included1.backButton.isEnabled = true
                owner.binding.included1.nextButton.isEnabled = true
            }
            14 -> {
                // Cases 14, 16, 18 and 28 each fix a consultationType (4, 2, 8, 6); only 16 leaves
                // back disabled.
                owner.consultationType = 4
                owner.binding.included1.nextButton.isEnabled = true
                owner.binding.included1.backButton.isEnabled = true
            }
            15 -> {
                owner.binding.included1.backButton.isEnabled = false
                // Next stays disabled until the adapter has a selected position; -1 means
                // nothing is selected.
                owner.binding.included1.nextButton.isEnabled = owner.adapter.selectedPosition != -1
            }
            16 -> {
                owner.consultationType = 2
                owner.binding.included1.nextButton.isEnabled = true
                owner.binding.included1.backButton.isEnabled = false
            }
            17 -> {
                owner.binding.included1.backButton.isEnabled = true
                // Next needs at least one entry in selectedPositions.
                owner.binding.included1.nextButton.isEnabled = owner.adapter.selectedPositions.isNotEmpty()
            }
            18 -> {
                owner.consultationType = 8
                owner.binding.included1.nextButton.isEnabled = true
                owner.binding.included1.backButton.isEnabled = true
            }
            19 -> {
                owner.binding.included1.backButton.isEnabled = true
                owner.binding.included1.nextButton.isEnabled = owner.adapter.selectedPosition != -1
            }
            20 -> {
                // Cases 20 to 26 wait 10 ms on textView3, so the task runs on a later pass of the
                // view's message queue rather than inside this call.
                owner.binding.textView3.postDelayed(QuestionnaireTask(owner, 7), 10)
            }
            21 -> {
                owner.binding.textView3.postDelayed(QuestionnaireTask(owner, 8), 10)
            }
            22 -> {
                owner.binding.textView3.postDelayed(QuestionnaireTask(owner, 5), 10)
            }
            23 -> {
                owner.binding.textView3.postDelayed(QuestionnaireTask(owner, 9), 10)
            }
            24 -> {
                owner.binding.textView3.postDelayed(QuestionnaireTask(owner, 6), 10)
            }
            25 -> {
                owner.binding.textView3.postDelayed(QuestionnaireTask(owner, 11), 10)
            }
            26 -> {
                owner.binding.textView3.postDelayed(QuestionnaireTask(owner, 10), 10)
            }
            27 -> {
                // Case 27 alone posts on textView2 with a 2500 ms delay, so QuestionnaireTask 12
                // runs about two and a half seconds later.
                owner.binding.textView2.postDelayed(QuestionnaireTask(owner, 12), 2500)
            }
            28 -> {
                owner.consultationType = 6
                owner.binding.included1.nextButton.isEnabled = true
                owner.binding.included1.backButton.isEnabled = true
            }
            else -> {
                // This branch is reached by 29 and by any unlisted caseId; next here depends on
                // presenter.questionFourPositions, not the adapter.
                owner.binding.included1.backButton.isEnabled = true
                owner.binding.included1.nextButton.isEnabled = owner.presenter.questionFourPositions.isNotEmpty()
            }
        }
    }

}
