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

    /**
     * All three indices start at -1, which is outside any list position.
     */
    var firstIndex = -1
    var secondIndex = -1
    var thirdIndex = -1
    var firstItems: MutableList<Int> = mutableListOf()
    var secondItems: MutableList<Int> = mutableListOf()
    /**
     * Default labels are the Japanese names for Monday and Saturday.
     */
    var firstLabel = "月曜日"
    var secondLabel = "土曜日"
}
