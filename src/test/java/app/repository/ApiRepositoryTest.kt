/*
 * Runs the service calls through the app container's ApiRepository against ApiStubServer, which
 * serves a temp copy of the stub data. Setup points the stored base URL at the server before the
 * repository is used. The first test goes from system info and the policy, through login, to the
 * PIN code and a posted questionnaire; the last two need the login's id token. The second test
 * checks that an unknown token gets a 401, and how mapError classifies it.
 */
package app.repository

import apiserver.ApiStubServer
import apiserver.logInAt
import app.di.AppContainer
import app.di.AppContainerProvider
import app.error.ValidationException
import app.keymanager.KeyTypeManager
import app.network.mapping.ResponseMapper
import jp.co.tormedor.polaapp.models.PinCodeInfo
import jp.co.tormedor.polaapp.models.QuestionnaireChildModel
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel
import jp.co.tormedor.polaapp.models.SystemInfo
import jp.co.tormedor.polaapp.models.UserPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.HttpException
import java.io.File

/** The API calls, through the app container's ApiRepository, against the stub API server. */
@RunWith(RobolectricTestRunner::class)
class ApiRepositoryTest {

    private val data = File.createTempFile("api-data", ".json").apply { deleteOnExit() }
    private lateinit var server: ApiStubServer
    private lateinit var container: AppContainer

    @Before
    fun startServer() {
        // overwrite = true, because createTempFile already made the file and copyTo would
        // otherwise throw.
        File("stubs/apiserver/api-data.json").copyTo(data, overwrite = true)
        server = ApiStubServer(data).start()
        container = AppContainerProvider.from(RuntimeEnvironment.getApplication()).container()
        container.configRepository().preferences.edit()
            .putString(ConfigRepository.API_BASE_URL, server.baseUrl).commit()
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun eachCallReturnsItsModel() {
        val repository = container.apiRepository()
        val service = repository.apiService!!
        // Each response goes through ResponseMapper; the SystemInfo values come from the stub
        // data.
        assertEquals(SystemInfo(68, 1, null), service.fetchSystemInfo().map(ResponseMapper).blockingGet())
        val policy = service.getUserPolicy().map(ResponseMapper).blockingGet() as UserPolicy
        assertTrue(policy.userPolicy.startsWith("Terms of service"))

        // The login request, the login page's code for its state, then the token.
        val token = logInAt(server, container)

        // getPinCode takes the bare id token, while postQuestionnaire is given "Bearer " plus the
        // token.
        val pin = repository.getPinCode(token.idToken).map(ResponseMapper).blockingGet() as PinCodeInfo
        assertEquals(4, pin.pinCode.length)
        val answers = QuestionnaireParentModel(answerList = listOf(QuestionnaireChildModel("lifecycle", listOf("02", "05"))))
        service.postQuestionnaire("Bearer ${token.idToken}", answers).blockingGet()
        // answersOf returns the body stored for the member's polaId; the check looks only for the
        // one answer that was sent.
        assertTrue(server.answersOf(token.polaId)!!.contains("""{"question_cd":"lifecycle","answer_no":["02","05"]}"""))
    }

    @Test
    fun anUnknownIdTokenIsUnauthorized() {
        // blockingGet rethrows the HttpException from the 401, so assertThrows captures it.
        val error = assertThrows(HttpException::class.java) {
            container.apiRepository().getPinCode("unknown").map(ResponseMapper).blockingGet()
        }
        assertEquals(401, error.code())
        // A 401 maps to ValidationException only when its body is JSON with a code (a non-JSON 401
        // gives UnknownError), so this also shows the server's error body is parsed.
        assertTrue(object : KeyTypeManager<Unit>(Unit) {}.mapError(error) is ValidationException)
    }
}
