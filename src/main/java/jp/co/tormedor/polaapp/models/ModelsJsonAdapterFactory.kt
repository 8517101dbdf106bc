package jp.co.tormedor.polaapp.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Registers the Kotshi-style adapters of the models on a Moshi, by exact raw type; a type with
 * annotations is left to the other factories.
 */
object ModelsJsonAdapterFactory : JsonAdapter.Factory {

    /** The app's Moshi: the API calls and the error mapping read JSON through it. */
    val moshi: Moshi = Moshi.Builder().add(this).build()

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        return when (type) {
            AccessTokenInfo::class.java -> KotshiAccessTokenInfoJsonAdapter()
            AuthSecurityCodeInfo::class.java -> KotshiAuthSecurityCodeInfoJsonAdapter()
            Error::class.java -> KotshiErrorJsonAdapter()
            MaintenanceInfo::class.java -> KotshiMaintenanceInfoJsonAdapter()
            PinCodeInfo::class.java -> KotshiPinCodeInfoJsonAdapter()
            RouteInfo::class.java -> KotshiRouteInfoJsonAdapter()
            Route::class.java -> KotshiRouteJsonAdapter()
            UserInfo::class.java -> KotshiUserInfoJsonAdapter()
            UserPolicy::class.java -> KotshiUserPolicyJsonAdapter()
            SystemInfo::class.java -> KotshiSystemInfoJsonAdapter(moshi)
            QuestionnaireChildModel::class.java -> KotshiQuestionnaireChildModelJsonAdapter(moshi)
            QuestionnaireParentModel::class.java -> KotshiQuestionnaireParentModelJsonAdapter(moshi)
            else -> null
        }
    }
}
