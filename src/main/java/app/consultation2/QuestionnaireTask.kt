package app.consultation2

import app.extensions.debounceClick
import app.extensions.debounceShow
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

/**
 * Runnable that runs one UI or network step of the questionnaire, chosen by action. Instances are
 * posted to a view, so run() executes on the main thread when the view handles the message.
 */
class QuestionnaireTask(
    val owner: ConsultationFragment,
    val action: Int
) : Runnable {
    override fun run() {
        // An action code with no branch here is handled like 12.
        when (action) {
            0 -> {
                val presenter = owner.presenter
                val questionnaires = ArrayList<QuestionnaireChildModel>()
                // values()[index] throws ArrayIndexOutOfBoundsException if a presenter index is
                // outside the enum, and then nothing is sent.
                val firstQuestion = QuestionnaireChildModel(
                    QuestionOneEnum.values()[presenter.firstIndex].questionCd,
                    arrayListOf(QuestionOneEnum.values()[presenter.firstIndex].answerNo)
                )
                // One answerNo per selected index, in iteration order. An empty selection sends
                // this question with an empty answer list.
                val secondQuestionOne = ArrayList<String>()
                for (i in presenter.firstItems) {
                    secondQuestionOne.add(QuestionTwoEnum.values()[i].answerNo)
                }
                val secondQuestion = QuestionnaireChildModel(
                    QuestionTwoEnum.values()[0].questionCd,
                    secondQuestionOne
                )
                val thirdQuestion = QuestionnaireChildModel(
                    QuestionThreeEnum.values()[presenter.secondIndex].questionCd,
                    arrayListOf(QuestionThreeEnum.values()[presenter.secondIndex].answerNo)
                )
                val fourthQuestionTwo = ArrayList<String>()
                for (i in presenter.secondItems) {
                    fourthQuestionTwo.add(QuestionFourEnum.values()[i].answerNo)
                }
                val fourthQuestion = QuestionnaireChildModel(
                    QuestionFourEnum.values()[0].questionCd,
                    fourthQuestionTwo
                )
                val fifthSQuestion = QuestionnaireChildModel(
                    QuestionFiveStartEnum.MON.questionCd,
                    arrayListOf(QuestionFiveStartEnum.getAnswerNo(presenter.firstLabel))
                )
                val fifthEQuestion = QuestionnaireChildModel(
                    QuestionFiveRelaxEnum.MON.questionCd,
                    arrayListOf(QuestionFiveRelaxEnum.getAnswerNo(presenter.secondLabel))
                )
                // The payload order is fixed: question one through four, then the two
                // question-five entries.
                questionnaires.add(firstQuestion)
                questionnaires.add(secondQuestion)
                questionnaires.add(thirdQuestion)
                questionnaires.add(fourthQuestion)
                questionnaires.add(fifthSQuestion)
                questionnaires.add(fifthEQuestion)
                val authzToken = presenter.encryptedConfigRepository.idToken
                val parent = QuestionnaireParentModel(answerList = questionnaires)
                // Throws IllegalStateException here, before any request is built, when apiService
                // is null.
                val api = checkNotNull(presenter.apiRepository.apiService)
                // Runs on the io scheduler and delivers on the main thread, so state, message and
                // navigation change on the main thread.
                val request = api.postQuestionnaire("Bearer $authzToken", parent)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        // doOnError runs before the subscriber's onError below, so the state is
                        // reset first and the error message is set after it.
                        presenter.state.value = CMN_State()
                    }
                    .doOnSuccess {
                        presenter.navigatorHandler.callNextScreen(16)
                    }
                // Held in the presenter's disposables so that clearing them drops the pending
                // request.
                presenter.keyType.add(request.subscribeBy(onError = {
                    presenter.message.value = presenter.errorHandler.getErrorState(it)
                }))
            }
            1 -> {
                // Types 3 to 9 disable the animation and video and wire a text view to a step: 3
                // and 4 go to step 1, 5 and 6 to step 2, 7 and 8 to step 3, and 9 to step 4. Any
                // other type changes nothing.
                when (owner.consultationType) {
                    3 -> {
                        owner.binding.included1.lottie1.isEnabled = false
                        owner.binding.included1.videoView.isEnabled = false
                        owner.binding.textView3.debounceClick {
                            owner.callbacks.performStepAction(1)
                        }
                        owner.binding.nsQus10.debounceClick()
                    }
                    4 -> {
                        owner.binding.included1.lottie1.isEnabled = false
                        owner.binding.included1.videoView.isEnabled = false
                        owner.binding.textView4.debounceClick {
                            owner.callbacks.performStepAction(1)
                        }
                        owner.binding.nsQus10.debounceClick()
                    }
                    5 -> {
                        owner.binding.included1.lottie1.isEnabled = false
                        owner.binding.included1.videoView.isEnabled = false
                        owner.binding.textView3.debounceClick {
                            owner.callbacks.performStepAction(2)
                        }
                        owner.binding.nsQus10.debounceClick()
                    }
                    6 -> {
                        owner.binding.included1.lottie1.isEnabled = false
                        owner.binding.included1.videoView.isEnabled = false
                        owner.binding.textView4.debounceClick {
                            owner.callbacks.performStepAction(2)
                        }
                        owner.binding.nsQus10.debounceClick()
                    }
                    7 -> {
                        owner.binding.included1.lottie1.isEnabled = false
                        owner.binding.included1.videoView.isEnabled = false
                        owner.binding.textView3.debounceClick {
                            owner.callbacks.performStepAction(3)
                        }
                        owner.binding.linear3.debounceClick()
                    }
                    8 -> {
                        owner.binding.included1.lottie1.isEnabled = false
                        owner.binding.included1.videoView.isEnabled = false
                        owner.binding.textView4.debounceClick {
                            owner.callbacks.performStepAction(3)
                        }
                        owner.binding.linear3.debounceClick()
                    }
                    9 -> {
                        owner.binding.included1.lottie1.isEnabled = false
                        owner.binding.included1.videoView.isEnabled = false
                        owner.binding.textView3.debounceClick {
                            owner.callbacks.performStepAction(4)
                        }
                        owner.binding.finishView.debounceClick()
                    }
                }
            }
            2 -> {
                owner.binding.messageText.text = owner.getString(2131951736)
                // Action 2 shows the text after 1000 ms and then posts 12. Action 12 arms a click
                // that posts 2 again, so each click restarts the cycle.
                owner.binding.messageText.debounceShow(1000L) {
                    owner.binding.messageText.post(QuestionnaireTask(owner, 12))
                }
            }
            3 -> {
                owner.binding.spinner1.performClick()
            }
            4 -> {
                owner.binding.spinner2.performClick()
            }
            5 -> {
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
                val messageText = owner.binding.messageText
                messageText.debounceClick(1000L) {
                    messageText.post(QuestionnaireTask(owner, 2))
                }
            }
            else -> {
                owner.binding.messageText.debounceClick(1000L) {
                    owner.binding.messageText.post(QuestionnaireTask(owner, 2))
                }
            }
        }
    }
}
