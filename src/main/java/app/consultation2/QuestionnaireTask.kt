/*
 * Runs one step of the consultation screen, picked by the integer action, as a Runnable that is
 * posted to a view's queue. Action 0 turns the presenter's saved selections into six answer items
 * and posts them to the API. Action 1 fades the current question out and then hands off to
 * StateAction. Actions 2 and 12 loop a resume message, 3 and 4 open spinners, and 5 to 11 call the
 * fragment's setup methods, all through the shared owner, its binding and its presenter.
 */
package app.consultation2

import app.animation.fadeIn
import app.animation.fadeOut
import app.startup.ApiResultHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.co.tormedor.polaapp.models.QuestionFiveRelaxEnum
import jp.co.tormedor.polaapp.models.QuestionFiveStartEnum
import jp.co.tormedor.polaapp.models.QuestionFourEnum
import jp.co.tormedor.polaapp.models.QuestionOneEnum
import jp.co.tormedor.polaapp.models.QuestionThreeEnum
import jp.co.tormedor.polaapp.models.QuestionTwoEnum
import jp.co.tormedor.polaapp.models.QuestionnaireChildModel
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel
import jp.co.tormedor.polaapp.R

/**
 * The action is read only inside run, so one instance does the same thing each time it runs;
 * values outside 0 to 12 fall to the else branch.
 */
class QuestionnaireTask(
    val owner: ConsultationFragment,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val presenter = owner.presenter
                // Items are added below in a fixed order: questions one to four, then the fifth
                // question's start item and its relax item.
                val questionnaires = ArrayList<QuestionnaireChildModel>()
                // Single choice: the one saved index picks an enum entry, which supplies both the
                // question code and the answer number, so an index past the enum's end throws
                // before any request is made.
                val firstQuestion = QuestionnaireChildModel(
                    QuestionOneEnum.values()[presenter.questionOneIndex].questionCd,
                    arrayListOf(QuestionOneEnum.values()[presenter.questionOneIndex].answerNo)
                )
                // Multiple choice: each saved position becomes that entry's answer number in
                // iteration order, so positions [0, 2] give the answers of entries 0 and 2; no
                // positions give an empty list.
                val secondAnswers = ArrayList<String>()
                for (i in presenter.questionTwoPositions) {
                    secondAnswers.add(QuestionTwoEnum.values()[i].answerNo)
                }
                // The question code comes from the first enum entry, so it does not depend on the
                // answers picked and is still set when none were.
                val secondQuestion = QuestionnaireChildModel(
                    QuestionTwoEnum.values()[0].questionCd,
                    secondAnswers
                )
                // Built the same way as the first question, from questionThreeIndex.
                val thirdQuestion = QuestionnaireChildModel(
                    QuestionThreeEnum.values()[presenter.questionThreeIndex].questionCd,
                    arrayListOf(QuestionThreeEnum.values()[presenter.questionThreeIndex].answerNo)
                )
                // Built the same way as the second question's answers, from questionFourPositions.
                val fourthAnswers = ArrayList<String>()
                for (i in presenter.questionFourPositions) {
                    fourthAnswers.add(QuestionFourEnum.values()[i].answerNo)
                }
                val fourthQuestion = QuestionnaireChildModel(
                    QuestionFourEnum.values()[0].questionCd,
                    fourthAnswers
                )
                // Question five is sent as two items with the MON entry's codes; each answer is
                // looked up from the label text the presenter holds.
                val fifthStartQuestion = QuestionnaireChildModel(
                    QuestionFiveStartEnum.MON.questionCd,
                    arrayListOf(QuestionFiveStartEnum.getAnswerNo(presenter.startLabel))
                )
                val fifthRelaxQuestion = QuestionnaireChildModel(
                    QuestionFiveRelaxEnum.MON.questionCd,
                    arrayListOf(QuestionFiveRelaxEnum.getAnswerNo(presenter.relaxLabel))
                )
                questionnaires.add(firstQuestion)
                questionnaires.add(secondQuestion)
                questionnaires.add(thirdQuestion)
                questionnaires.add(fourthQuestion)
                questionnaires.add(fifthStartQuestion)
                questionnaires.add(fifthRelaxQuestion)
                // The token is read when the task runs and sent as a Bearer header.
                val authzToken = presenter.encryptedConfigRepository.idToken
                val parent = QuestionnaireParentModel(answerList = questionnaires)
                // checkNotNull throws IllegalStateException here if apiService is null, so no
                // request is built or subscribed.
                val api = checkNotNull(presenter.apiRepository.apiService)
                // Runs on the io scheduler and delivers on the main thread, where ApiResultHandler
                // shows the progress and then the finish or the error.
                val request = api.postQuestionnaire("Bearer $authzToken", parent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { ApiResultHandler(presenter, 0)(it) }
                // Handler code 0 runs on subscribe, 1 on success and 2 on error; the subscription
                // is added to the presenter's disposables, so disposing them drops a pending
                // result.
                presenter.disposables.add(
                    request.subscribeBy(onError = ApiResultHandler(presenter, 2), onSuccess = ApiResultHandler(presenter, 1))
                )
            }
            1 -> {
                // Types 3 to 9 disable next and back and fade the question out, then go back: 3
                // and 4 go to step 1, 5 and 6 to step 2, 7 and 8 to step 3, and 9 to step 4. Any
                // other type changes nothing.
                when (owner.consultationType) {
                    3 -> {
                        // Both buttons stay disabled through the fade, so a tap during the
                        // animation cannot start another transition.
                        owner.binding.included1.nextButton.isEnabled = false
                        owner.binding.included1.backButton.isEnabled = false
                        // StateAction runs only in the text's fade-out callback, so the next state
                        // is applied after the text is gone; the recycler fade has no callback.
                        owner.binding.textView3.fadeOut {
                            StateAction(owner, 20)()
                        }
                        owner.binding.recycler.fadeOut()
                    }
                    4 -> {
                        owner.binding.included1.nextButton.isEnabled = false
                        owner.binding.included1.backButton.isEnabled = false
                        owner.binding.textView4.fadeOut {
                            StateAction(owner, 21)()
                        }
                        owner.binding.recycler.fadeOut()
                    }
                    5 -> {
                        owner.binding.included1.nextButton.isEnabled = false
                        owner.binding.included1.backButton.isEnabled = false
                        owner.binding.textView3.fadeOut {
                            StateAction(owner, 22)()
                        }
                        owner.binding.recycler.fadeOut()
                    }
                    6 -> {
                        owner.binding.included1.nextButton.isEnabled = false
                        owner.binding.included1.backButton.isEnabled = false
                        owner.binding.textView4.fadeOut {
                            StateAction(owner, 23)()
                        }
                        owner.binding.recycler.fadeOut()
                    }
                    7 -> {
                        owner.binding.included1.nextButton.isEnabled = false
                        owner.binding.included1.backButton.isEnabled = false
                        owner.binding.textView3.fadeOut {
                            StateAction(owner, 24)()
                        }
                        // Types 7 and 8 fade the scroll view instead of the recycler.
                        owner.binding.scrollView.fadeOut()
                    }
                    8 -> {
                        owner.binding.included1.nextButton.isEnabled = false
                        owner.binding.included1.backButton.isEnabled = false
                        owner.binding.textView4.fadeOut {
                            StateAction(owner, 25)()
                        }
                        owner.binding.scrollView.fadeOut()
                    }
                    9 -> {
                        owner.binding.included1.nextButton.isEnabled = false
                        owner.binding.included1.backButton.isEnabled = false
                        owner.binding.textView3.fadeOut {
                            StateAction(owner, 26)()
                        }
                        owner.binding.linear3.fadeOut()
                    }
                }
            }
            2 -> {
                // The text is set again on every cycle, before the fade starts.
                owner.binding.textView1.text = owner.getString(R.string.consultation_resume_message)
                // Action 2 fades the text in over 1000 ms and then posts 12. Action 12 arms a click
                // that posts 2 again, so each click restarts the cycle.
                owner.binding.textView1.fadeIn(1000L) {
                    // Posting puts action 12 on a later pass of the queue, after the fade callback
                    // has returned.
                    owner.binding.textView1.post(QuestionnaireTask(owner, 12))
                }
            }
            3 -> {
                // Actions 3 and 4 open a spinner's dropdown as if it were tapped.
                owner.binding.spinner1.performClick()
            }
            4 -> {
                owner.binding.spinner2.performClick()
            }
            5 -> {
                // Actions 5 to 11 share setup methods: 5 and 9 call setupQuestionTwo, 6 and 11
                // call setupQuestionThree, 7 and 8 call setupQuestionOne, and 10 calls
                // setupQuestionFour.
                owner.setupQuestionTwo()
            }
            6 -> {
                owner.setupQuestionThree()
            }
            7 -> {
                owner.setupQuestionOne()
            }
            8 -> {
                owner.setupQuestionOne()
            }
            9 -> {
                owner.setupQuestionTwo()
            }
            10 -> {
                owner.setupQuestionFour()
            }
            11 -> {
                owner.setupQuestionThree()
            }
            12 -> {
                val messageText = owner.binding.textView1
                // setOnClickListener replaces any earlier listener, so repeated cycles do not
                // stack handlers on textView1.
                messageText.setOnClickListener {
                    messageText.post(QuestionnaireTask(owner, 2))
                }
            }
            else -> {
                // Any other action arms the same click as 12, without setting the text or fading
                // first.
                owner.binding.textView1.setOnClickListener {
                    owner.binding.textView1.post(QuestionnaireTask(owner, 2))
                }
            }
        }
    }
}
