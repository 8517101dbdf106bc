package app.network

import io.reactivex.Single
import jp.co.tormedor.polaapp.models.AccessTokenInfo
import jp.co.tormedor.polaapp.models.AuthSecurityCodeInfo
import jp.co.tormedor.polaapp.models.PinCodeInfo
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel
import jp.co.tormedor.polaapp.models.SystemInfo
import jp.co.tormedor.polaapp.models.UserInfo
import jp.co.tormedor.polaapp.models.UserPolicy
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The app's API server. The calls run on the io scheduler; callers observe them on the main
 * thread.
 */
interface ApiService {
    @GET("system-info")
    fun fetchSystemInfo(): Single<Response<SystemInfo>>

    @GET("user-policy")
    fun getUserPolicy(): Single<Response<UserPolicy>>

    /** The member's PIN code, for an id token sent as `Bearer <idToken>`. */
    @GET("pin-code")
    fun getPinCode(@Header("Authorization") authorization: String): Single<Response<PinCodeInfo>>

    /** The member's customer code and name, for an id token sent as `Bearer <idToken>`. */
    @GET("user-info")
    fun getUserInfo(@Header("Authorization") authorization: String): Single<Response<UserInfo>>

    /** The member's last posted answers, for an id token sent as `Bearer <idToken>`. */
    @GET("questionnaire")
    fun getQuestionnaire(@Header("Authorization") authorization: String): Single<Response<QuestionnaireParentModel>>

    @POST("questionnaire")
    fun postQuestionnaire(
        @Header("Authorization") authorization: String,
        @Body body: QuestionnaireParentModel
    ): Single<Response<Unit>>

    /** Starts a login: a fresh state and nonce, with the session cookie that the token call sends back. */
    @POST("login")
    fun requestLogin(): Single<AuthSecurityCodeInfo>

    @FormUrlEncoded
    @POST("token")
    fun requestAccessToken(
        @Header("Cookie") cookie: String,
        @Field("code") code: String,
        @Field("state") state: String,
        @Field("redirect_uri") redirectUri: String
    ): Single<AccessTokenInfo>
}
