/*
 * Starts the app. onCreate and onNewIntent each build a fresh StartPresenter from the app
 * container and record a push open when the intent carries screen_id or url. They then make sure
 * one StartFragment is in fragmentContainer and post a StartActivityTask, with 0 from onCreate and
 * 1 from onNewIntent. Loading shows as the StartFragment's progress bar while that fragment is
 * attached, and otherwise as the base dialog. showErrorScreen swaps in a MemberCardFragment that
 * carries the given ScreenState.
 */
package jp.co.tormedor.polaapp.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import app.analytics.AnalyticsLogger
import app.di.AppContainerProvider
import app.databinding.BaseToolbarAltBinding
import app.consultation2.MemberCardFragment
import app.consultation2.StartFragment
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.models.AnalyticsConstants
import app.navigation.ScreenState
import app.startup.StartPresenter
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.StartActivityTask
import androidx.core.os.bundleOf
import util.EventLogger
import app.views.BaseView

/**
 * アプリ起動を担うアクティビティです。
 */
class StartActivity : BaseDialogActivity(),
    BaseView {

    private lateinit var binding: BaseToolbarAltBinding

    /**
     * Replaced by a new instance on every onCreate and onNewIntent.
     */
    lateinit var presenter: StartPresenter

    /**
     * screenId and url are set only when an intent passes the push checks. An intent without those
     * extras leaves the earlier values in place.
     */
    var screenId: String? = null

    var url: String? = null

    private var historyId: String? = null

    override fun showLoading() {

        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        // While StartFragment is shown, its binding's progress bar is used in place of the dialog.
        // The isShowing check keeps repeated calls from showing the dialog again.
        if (fragment is StartFragment) {
            (fragment.binding!!.extra as ProgressBar).visibility = View.VISIBLE
        } else if (!dialogLazy.value.isShowing) {
            dialogLazy.value.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.aacl_base_toolbar_alt)
        binding.lifecycleOwner = this

        setSupportActionBar(binding.toolbar)

        presenter = StartPresenter(
            this,
            AppContainerProvider.from(this).container().apiRepository(),
            AppContainerProvider.from(this).container().configRepository(),
            AppContainerProvider.from(this).container().encryptedConfigRepository()
        )

        if (intent != null) {

            val isNotFromRecents = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
            val isScreenId = !intent.getStringExtra("screen_id").isNullOrBlank()
            val isUrl = !intent.getStringExtra("url").isNullOrBlank()

            // 履歴から起動された場合は遷移情報を処理しないようLAUNCHED_FROM_HISTORYをチェック
            if (isNotFromRecents && (isScreenId || isUrl)) {
                screenId = intent.getStringExtra("screen_id")
                url = intent.getStringExtra("url")
                historyId = intent.getStringExtra("history_id")
                // Once screen_id or url is present, history_id is required. If it is missing,
                // requireNotNull throws IllegalArgumentException before showMainScreen is reached.
                val pushHistoryId = requireNotNull(historyId)
                val eventName = AnalyticsConstants.EVENT_PUSH_OPEN.value
                val params = Bundle()
                params.putString(AnalyticsConstants.PARAM_HISTORY_ID.value, pushHistoryId)
                // The same open is recorded twice: here through AnalyticsLogger with constant
                // names, and in trackPushOpen through EventLogger as push_open.
                AnalyticsLogger.logEvent(this, eventName, params)
                trackPushOpen(requireNotNull(historyId))
            }
        }

        showMainScreen()

        // With a delay of DEFAULT_VALUE (0), the task is queued on the UI thread and runs only
        // after onCreate has returned.
        binding.root.postDelayed(StartActivityTask(this, 0), DEFAULT_VALUE.toLong())
    }

    override fun onNewIntent(intent: Intent) {

        super.onNewIntent(intent)

        presenter = StartPresenter(
            this,
            AppContainerProvider.from(this).container().apiRepository(),
            AppContainerProvider.from(this).container().configRepository(),
            AppContainerProvider.from(this).container().encryptedConfigRepository()
        )

        // This reads the intent parameter. setIntent is not called, so getIntent still returns the
        // launching intent.
        val isNotFromRecents = (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0
        val isScreenId = !intent.getStringExtra("screen_id").isNullOrBlank()
        val isUrl = !intent.getStringExtra("url").isNullOrBlank()

        // 履歴から起動された場合は遷移情報を処理しないようLAUNCHED_FROM_HISTORYをチェック
        if (isNotFromRecents && (isScreenId || isUrl)) {
            screenId = intent.getStringExtra("screen_id")
            url = intent.getStringExtra("url")
            historyId = intent.getStringExtra("history_id")
            val pushHistoryId = requireNotNull(historyId)
            val eventName = AnalyticsConstants.EVENT_PUSH_OPEN.value
            val params = Bundle()
            params.putString(AnalyticsConstants.PARAM_HISTORY_ID.value, pushHistoryId)
            AnalyticsLogger.logEvent(this, eventName, params)
            trackPushOpen(requireNotNull(historyId))
        }

        // If the activity is reused, the tag lookup finds the existing StartFragment and nothing
        // is added.
        showMainScreen()

        binding.root.postDelayed(StartActivityTask(this, 1), DEFAULT_VALUE.toLong())
    }

    fun hideLoading() {

        val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

        // Only the dialog is dismissed. The progress bar that showLoading made visible in
        // StartFragment stays as it is.
        if (fragment is StartFragment) {
            // StartFragment表示中はダイアログを閉じない
        } else {
            dismissDialog()
        }
    }

    private fun trackPushOpen(historyId: String) {
        val params = mutableMapOf<String, String>()
        params["history_id"] = historyId
        // イベントトラッカーを取得（遅延初期化）
        AppContainerProvider.from(this).container().tracker
        EventLogger.logEvent("push_open", params)
    }

    fun showErrorScreen(invalidAppState: ScreenState) {

        // Raises the toolbar to card_elevation. showMainScreen resets it to DEFAULT_VALUE (0).
        supportActionBar?.elevation = resources.getDimension(R.dimen.card_elevation)
        val transaction = supportFragmentManager.beginTransaction()

        // Removes whatever is in fragmentContainer, including StartFragment, in the same
        // transaction that puts MemberCardFragment into R.id.container.
        supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.let { transaction.remove(it) }
        val fragment = MemberCardFragment()

        fragment.arguments = bundleOf(
            "InvalidAppState" to invalidAppState,
            "fromMainScreen" to false
        )

        transaction.replace(R.id.container, fragment, MemberCardFragment::class.java.simpleName)
        // Unlike showMainScreen's commitNow, commit is asynchronous, so the swap happens on a
        // later pass of the main thread.
        transaction.commit()
    }

    fun showMainScreen() {

        // Once showErrorScreen has removed StartFragment, this lookup fails and a later call adds
        // a new StartFragment.
        if (supportFragmentManager.findFragmentByTag(StartFragment::class.java.simpleName) == null) {
            supportActionBar?.elevation = DEFAULT_VALUE.toFloat()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fragmentContainer, StartFragment(), StartFragment::class.java.simpleName)
            // commitNow attaches the fragment synchronously, so findFragmentById in showLoading
            // and hideLoading sees it at once.
            transaction.commitNow()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
