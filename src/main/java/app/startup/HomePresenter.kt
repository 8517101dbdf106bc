/*
 * Holds the home presenter's repositories and its answer state. Selected indices for questions
 * one, three and four start at -1. Position lists for questions two and four start empty. Two
 * fixed label strings complete the state.
 */
package app.startup

import app.consultation2.ConsultationFragment
import app.keymanager.KeyTypeManager
import app.repository.ApiRepository
import app.repository.ConsultationQuestionsData
import app.repository.ConsultationStepsData
import app.repository.EncryptedConfigRepository

class HomePresenter(
    view: ConsultationFragment,
    val apiRepository: ApiRepository,
    val treasureDataRepository: ConsultationStepsData,
    val karteRepository: ConsultationQuestionsData,
    val encryptedConfigRepository: EncryptedConfigRepository,
) : KeyTypeManager<ConsultationFragment>(view) {

    var questionOneIndex = -1
    var questionThreeIndex = -1
    var questionFourIndex = -1
    var questionTwoPositions: MutableList<Int> = mutableListOf()
    var questionFourPositions: MutableList<Int> = mutableListOf()
    var startLabel = "月曜日"
    var relaxLabel = "土曜日"
}
