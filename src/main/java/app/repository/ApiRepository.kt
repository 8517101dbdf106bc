package app.repository

import app.network.ApiService
import io.reactivex.Single
import jp.co.tormedor.polaapp.models.PinCodeInfo
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel
import jp.co.tormedor.polaapp.models.UserInfo
import retrofit2.Response

/**
 * The API service, or null while no server is set (ConfigRepository's [ConfigRepository.API_BASE_URL]).
 */
class ApiRepository(service: () -> ApiService?) {

    val apiService: ApiService? by lazy(service)

    /** The PIN code (and with it the member's session) for an id token. */
    fun getPinCode(idToken: String?): Single<Response<PinCodeInfo>> =
        checkNotNull(apiService).getPinCode("Bearer $idToken")

    /** The member's customer code and name for an id token. */
    fun getUserInfo(idToken: String?): Single<Response<UserInfo>> =
        checkNotNull(apiService).getUserInfo("Bearer $idToken")

    /** The member's earlier consultation answers for an id token. */
    fun getQuestionnaire(idToken: String?): Single<Response<QuestionnaireParentModel>> =
        checkNotNull(apiService).getQuestionnaire("Bearer $idToken")
}
