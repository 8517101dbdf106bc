package app.di

import android.content.Context
import app.network.ApiService
import app.repository.ApiRepository
import app.repository.ConfigRepository
import app.repository.ConsultationQuestionsData
import app.repository.ConsultationStepsData
import app.repository.EncryptedConfigRepository
import io.karte.android.KarteApp
import io.reactivex.schedulers.Schedulers
import jp.co.tormedor.polaapp.models.ModelsJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * What the screens and presenters share, made once by the Application; each part is made when
 * first asked for.
 */
class AppContainer(private val context: Context) {

    /** The login session: the cookie that the login request set, which the token call sends back. */
    val session = LoginSession()

    /** AppsFlyer values of a completed registration (none until a registration sets them). */
    val registrationInfo = RegistrationInfo()

    private val configRepository by lazy { ConfigRepository(context) }
    private val encryptedConfigRepository by lazy { EncryptedConfigRepository(context) }
    private val apiRepository by lazy { ApiRepository(::createApiService) }

    val treasureDataRepository: Lazy<ConsultationStepsData> = lazy { ConsultationStepsData(context) }
    val karteRepository: Lazy<ConsultationQuestionsData> = lazy { ConsultationQuestionsData() }

    /** KARTE's tracker, set up on first use. */
    val tracker: KarteApp by lazy { KarteApp.setup(context) }

    fun apiRepository() = apiRepository
    fun configRepository() = configRepository
    fun encryptedConfigRepository() = encryptedConfigRepository
    fun registrationInfo() = registrationInfo

    private fun createApiService(): ApiService? {
        val baseUrl = configRepository.apiBaseUrl ?: return null
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                response.header("Set-Cookie")?.let { session.cookie = it.substringBefore(';') }
                response
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(ModelsJsonAdapterFactory.moshi))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(ApiService::class.java)
    }

    class LoginSession {
        @Volatile
        var cookie: String? = null
    }

    class RegistrationInfo {
        var eventValues: Map<String, Any>? = null
    }
}
