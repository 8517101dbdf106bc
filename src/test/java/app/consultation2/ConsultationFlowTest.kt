/*
 * Drives the consultation screens end to end under Robolectric. Before each test, the stub API
 * data is copied to a temp file, ApiStubServer is started on it, the app container's base URL is
 * pointed at the server and a member logs in, so the activity's calls reach the server. Each test
 * launches ConsultationActivity with the main screen's extras. It then clicks answer items and the
 * next button, running the main looper after every step so posted work, animations and server
 * replies land before the asserts. The first test compares the answers the server recorded for the
 * member; the others cover back navigation, the logout path for an unknown token and the
 * introduction's resting state.
 */
package app.consultation2

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import apiserver.ApiStubServer
import apiserver.logInAt
import apiserver.runMainLooperUntil
import app.consultation.ImageItemViewHolder
import app.di.AppContainer
import app.di.AppContainerProvider
import app.repository.ConfigRepository
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.ConsultationActivity
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel
import keystore.AndroidKeyStoreStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/** The consultation through its real screens, started as the main screen starts it, against the stub API server. */
@RunWith(RobolectricTestRunner::class)
class ConsultationFlowTest {

    /**
     * The server is given this copy rather than the checked-in stubs file, which is copied over it
     * before each test; deleteOnExit removes it when the JVM ends.
     */
    private val data = File.createTempFile("api-data", ".json").apply { deleteOnExit() }
    private lateinit var server: ApiStubServer
    private lateinit var container: AppContainer
    /**
     * Taken from the login token; server.answersOf looks up the posted answers by this id.
     */
    private var polaId = 0L

    @Before
    fun logInAtTheStubServer() {
        AndroidKeyStoreStandIn.install()
        // overwrite = true is needed because createTempFile already made an empty file at this
        // path, and copyTo would otherwise throw FileAlreadyExistsException.
        File("stubs/apiserver/api-data.json").copyTo(data, overwrite = true)
        server = ApiStubServer(data).start()
        val context = RuntimeEnvironment.getApplication()
        container = AppContainerProvider.from(context).container()
        // The base URL has to be stored before logInAt, which reaches the server through
        // container.apiRepository(); commit() writes synchronously, so the value is in place at
        // once.
        container.configRepository().preferences.edit().putString(ConfigRepository.API_BASE_URL, server.baseUrl).commit()
        val token = logInAt(server, container)
        polaId = token.polaId
        // The screens read the member's token from this key; anUnknownMemberIsSentBackToLogIn
        // overwrites it with a value the server does not know.
        container.encryptedConfigRepository().preferences.edit().putString("idToken", token.idToken).commit()
        // Robolectric reads no video, so the finish video's size is given.
        val video = Uri.parse("android.resource://${context.packageName}/${R.raw.onbording_1}")
        // Both sizes are keyed by the same data source that the finish video's resource URI gives,
        // so the retriever reports a 160 by 90 video.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, video), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160")
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(context, video), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "90")
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun theChosenAnswersAreSentAndTheConsultationFinishes() {
        val activity = launch()
        val consultation = activity.consultationFragment!!
        // The item at position p is posted as answer p + 1, zero-padded: choose(2) here becomes
        // skin_trouble_most "03". Two taps of next move consultationType from 1 to 3.
        consultation.choose(2)
        consultation.next()
        consultation.next()
        assertEquals(3, consultation.consultationType)
        // Two picks on the same question: positions 0 and 4 are posted together as lifecycle "01"
        // and "05".
        consultation.choose(0)
        consultation.choose(4)
        consultation.next()
        consultation.next()
        assertEquals(5, consultation.consultationType)
        consultation.choose(1)
        consultation.next()
        consultation.next()
        assertEquals(7, consultation.consultationType)
        (consultation.binding.consultationView.getChildAt(3) as ViewGroup).getChildAt(1).performClick()
        idle()
        consultation.next()
        consultation.next()
        assertEquals(9, consultation.consultationType)
        // Start on Wednesday (of all days but the relax day, Saturday), then relax on Friday.
        consultation.binding.spinner2.setSelection(2)
        idle()
        consultation.binding.spinner1.setSelection(3)
        idle()
        consultation.next()
        // The last next posts the answers, and consultationType reaches 10 only after the server
        // replies on another thread, so the looper runs in 3-second steps until then.
        runMainLooperUntil(Duration.ofSeconds(3)) { consultation.consultationType == 10 }
        idle()
        // The whole posted body, in question order, including the spinner choices as start_date
        // "03" and relax_date "05".
        assertEquals(
            """{"questionnaire_version":1,"questionnaire_answers_list":[""" +
                """{"question_cd":"skin_trouble_most","answer_no":["03"]},{"question_cd":"lifecycle","answer_no":["01","05"]},""" +
                """{"question_cd":"skin_care_interest","answer_no":["02"]},{"question_cd":"genre_interest","answer_no":["11"]},""" +
                """{"question_cd":"start_date","answer_no":["03"]},{"question_cd":"relax_date","answer_no":["05"]}]}""",
            server.answersOf(polaId)
        )
        // The finish video, then the completion, whose text closes the consultation.
        assertEquals(View.VISIBLE, consultation.binding.frame1.visibility)
        // The video does not end by itself here, so the completion listener held by the shadow is
        // called directly.
        shadowOf(consultation.binding.videoView).onCompletionListener.onCompletion(null)
        idle()
        assertEquals(View.VISIBLE, consultation.binding.linear1.visibility)
        consultation.binding.textView1.performClick()
        // RESULT_OK together with isFinishing shows that the completion text closed the activity
        // and returned to its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun nextWaitsForAnAnswerTheSecondQuestionTakesThreeAndBackKeepsTheAnswer() {
        val consultation = launch().consultationFragment!!
        // Launched with skip, the activity opens at question 1 with both buttons off; tap() would
        // fail the test on either button until an answer is chosen.
        assertEquals(1, consultation.consultationType)
        assertFalse(consultation.binding.included1.nextButton.isEnabled)
        assertFalse(consultation.binding.included1.backButton.isEnabled)
        consultation.choose(2)
        consultation.next()
        consultation.next()
        // Four picks are made on question 2, but questionTwoPositions keeps only three: the
        // fourth, position 3, is not taken.
        listOf(0, 1, 2, 3).forEach { consultation.choose(it) }
        assertEquals(listOf(0, 1, 2), consultation.presenter.questionTwoPositions)
        // Back returns to type 1 with the earlier pick, position 2, still selected and its overlay
        // shown, so next is enabled again without a new choice.
        tap(consultation.binding.included1.backButton)
        assertEquals(1, consultation.consultationType)
        assertEquals(2, consultation.adapter.selectedPosition)
        val chosen = consultation.binding.recycler.findViewHolderForAdapterPosition(2) as ImageItemViewHolder
        assertEquals(View.VISIBLE, chosen.overlay.visibility)
        assertTrue(consultation.binding.included1.nextButton.isEnabled)
    }

    @Test
    fun anUnknownMemberIsSentBackToLogIn() {
        container.encryptedConfigRepository().preferences.edit().putString("idToken", "unknown").commit()
        val activity = launch()
        val consultation = activity.consultationFragment!!
        // Setting the presenter's indices and running QuestionnaireTask directly posts answers
        // without clicking through the questions.
        consultation.presenter.questionOneIndex = 0
        consultation.presenter.questionThreeIndex = 0
        QuestionnaireTask(consultation, 0).run()
        // The reply arrives off the main thread, so the looper runs until the error dialog is the
        // latest one shown.
        runMainLooperUntil(Duration.ofSeconds(3)) { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming the dialog ends the activity with NEED_TO_LOGOUT set to true and leaves the
        // stored id token empty.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("NEED_TO_LOGOUT", false))
        assertEquals("", container.encryptedConfigRepository().idToken)
    }

    @Test
    fun theIntroductionReachesTheFirstQuestionAfterYesAndThenRests() {
        // skip = false starts at the introduction instead of question 1.
        val activity = launch(skip = false)
        // The fragment's hideProgress leaves the toolbar's home-up slot on: it holds the logo.
        assertNotNull(activity.dataBinding.toolbar.navigationIcon)
        val consultation = activity.consultationFragment!!
        assertEquals(consultation.getString(R.string.coins10), consultation.binding.textView2.text.toString())
        tap(consultation.binding.included2.yesButton)
        // Yes reaches question 1 only after delays on the looper's clock, so the looper runs until
        // consultationType is 1.
        runMainLooperUntil { consultation.consultationType == 1 }
        idle()
        // Nothing is left to run: no animation repeats by itself.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).nextScheduledTaskTime)
    }

    /** Starts the consultation, at its first question unless [skip] is false, with the extras that the main screen gives. */
    private fun launch(skip: Boolean = true): ConsultationActivity {
        // The empty QuestionnaireParentModel is the pre-answer extra; SKIP_PRE_CONSULTATION
        // decides whether the introduction is shown.
        val intent = Intent(RuntimeEnvironment.getApplication(), ConsultationActivity::class.java)
            .putExtra("SKIP_PRE_CONSULTATION", skip)
            .putExtra("CONSULTATION_PRE_ANSWER", QuestionnaireParentModel())
        // setup() takes the activity through create, start, resume and visible; the following idle
        // runs the work it posted.
        val activity = Robolectric.buildActivity(ConsultationActivity::class.java, intent).setup().get()
        idle()
        return activity
    }

    /**
     * Advances the main looper's clock by three seconds and runs every task that falls due in that
     * span, so delayed posts and animations up to that length complete.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /** A tap, which a disabled control would refuse. */
    private fun tap(view: View) {
        assertTrue(view.isEnabled)
        view.performClick()
        idle()
    }

    private fun ConsultationFragment.next() = tap(binding.included1.nextButton)

    private fun ConsultationFragment.choose(position: Int) {
        // findViewHolderForAdapterPosition returns null for an item that is not laid out; the !!
        // fails the test there instead of clicking nothing.
        binding.recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }
}
