/*
 * Shows a routed screen in a web view, or swaps in native panels in its place: a not-logged-in
 * guide with step pagers, a members card with a barcode, and an invalid-state panel. The
 * RoutePresenter is built in onAttach and the RouteScreen argument is read in onCreate.
 * onViewCreated then wires the web view's JavaScript bridge and clients and schedules the first
 * load. Page navigation is filtered by shouldOverrideUrl, while handleRoute turns each Route into
 * an in-page routing script, a panel swap or a request to MainActivity. Pull-to-refresh is gated
 * by the scroll listeners registered between onStart and onStop and by updateRefreshEnabled, and
 * back presses unwind web history before the native panels.
 */
package app.consultation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import app.animation.fadeIn
import app.animation.fadeOut
import app.views.BaseView
import app.consultation.IntroPagerAdapter
import app.error.AppError
import app.databinding.WebFragmentBinding
import app.di.AppContainerProvider
import app.error.AuthorizationException
import app.error.ConfigurationException
import app.error.ValidationException
import app.links.LinkUtils
import app.navigation.RouteScreen
import app.navigation.Screen
import app.navigation.ScreenType
import app.startup.RoutePresenter
import app.tasks.DispatchRunnable
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.MultiWebChromeClient
import app.ui.listeners.MultiWebViewClient
import app.ui.listeners.showNavigationSettingDialog
import app.util.WebViewUtils
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.activities.MainActivity
import jp.co.tormedor.polaapp.activities.PolaContentsActivity
import jp.co.tormedor.polaapp.activities.StartActivity
import jp.co.tormedor.polaapp.models.Route
import org.json.JSONException
import org.json.JSONObject

class WebContentFragment : BaseFragment(), BaseView {

    /**
     * Assigned in onCreateView; every view access in this class assumes it is set, so a call
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: WebFragmentBinding
    /**
     * Created in onAttach with this fragment as its view, and released first thing in
     * onDestroyView.
     */
    lateinit var presenter: RoutePresenter
    /**
     * The screen this fragment hosts; its isOtherPage and isSubScreen decide back handling, the
     * toolbar title and whether a route stays inside the page.
     */
    private lateinit var webContent: RouteScreen

    /**
     * Main-thread handler shared by both scroll listeners; removeCallbacksAndMessages(null) on it
     * clears everything posted here, not just enableRefresh.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted with a 500 ms delay by the scroll listeners and cancelled by them when the content
     * leaves the top.
     */
    private val enableRefresh = Runnable { binding.refreshLayout.isEnabled = true }
    /**
     * Pull-to-refresh is re-enabled only after 500 ms at the top with no refresh running. A scroll
     * event at the top clears all pending callbacks on the shared handler, and one away from it
     * cancels the pending re-enable, so the delay restarts until scrolling settles.
     */
    private val mainScrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (!binding.refreshLayout.canChildScrollUp() && !binding.refreshLayout.isRefreshing) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(enableRefresh, 500)
        } else {
            handler.removeCallbacks(enableRefresh)
            binding.refreshLayout.isEnabled = false
        }
    }
    /**
     * Same rule as mainScrollListener but attached to the content scroll view; it still asks the
     * refresh layout whether its child can scroll up, and both listeners share one pending
     * re-enable.
     */
    private val secondaryScrollListener = ViewTreeObserver.OnScrollChangedListener {
        if (!binding.refreshLayout.canChildScrollUp() && !binding.refreshLayout.isRefreshing) {
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed(enableRefresh, 500)
        } else {
            handler.removeCallbacks(enableRefresh)
            binding.refreshLayout.isEnabled = false
        }
    }

    /**
     * The presenter needs a Context to reach the app container, so it is built here rather than at
     * construction; both repositories come from the same container.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val encryptedConfigRepository =
            AppContainerProvider.from(requireContext()).container().encryptedConfigRepository()
        val apiRepository = AppContainerProvider.from(requireContext()).container().apiRepository()
        presenter =
            RoutePresenter(
                this,
                encryptedConfigRepository,
                apiRepository
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments must carry a RouteScreen under "WebContent"; a missing or null value makes
        // this non-null cast throw.
        webContent = arguments?.get("WebContent") as RouteScreen
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = WebFragmentBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    /**
     * Teardown order: release the presenter, remove the JavaScript interface registered in
     * onViewCreated under the same name, stop loading, detach the web view from its parent, and
     * only then destroy it.
     */
    override fun onDestroyView() {
        presenter.release()
        binding.webView?.apply {
            removeJavascriptInterface("PolaApp")
            stopLoading()
            (parent as? ViewGroup)?.removeView(this)
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }

    /**
     * The listeners are registered only while started and are held in properties so onStop can
     * remove the very same instances.
     */
    override fun onStart() {
        super.onStart()
        binding.refreshLayout.viewTreeObserver.addOnScrollChangedListener(mainScrollListener)
        binding.contentBinding.scrollView.viewTreeObserver.addOnScrollChangedListener(
            secondaryScrollListener
        )
    }

    override fun onStop() {
        super.onStop()
        binding.refreshLayout.viewTreeObserver.removeOnScrollChangedListener(mainScrollListener)
        binding.contentBinding.scrollView.viewTreeObserver.removeOnScrollChangedListener(
            secondaryScrollListener
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // JavaScript and DOM storage must be on for the page to call the bridge registered just
        // below.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        val routingBridge = RoutingBridge(this@WebContentFragment)
        binding.webView.addJavascriptInterface(routingBridge, "PolaApp")
        // The clients receive this fragment, and page callbacks can reach shouldOverrideUrl,
        // hideProgress or updateRefreshEnabled through them.
        binding.webView.webViewClient = MultiWebViewClient(2, this)
        binding.webView.webChromeClient = MultiWebChromeClient(1, this)
        binding.refreshLayout.setOnRefreshListener { reloadWebView() }
        // A hard cast: a host other than MainActivity makes this click throw ClassCastException.
        binding.invalidState.actionButton.setOnClickListener {
            (requireActivity() as MainActivity).switchUrlMode(true)
        }
        binding.contentBinding.bookSkinAnalysisButton1.setOnClickListener {
            selectMainTab(4)
        }
        binding.contentBinding.dermatoscopeSetting.setOnClickListener {
            // The positive button opens the skin content screen through openUrl, so that URL
            // follows openUrl's routing rules.
            activity?.showNavigationSettingDialog(
                okButtonText = R.string.demarto_register,
                cancelButtonText = R.string.later,
                onPositive = { openUrl(Screen.webContentSkin.screenUrl) },
                detail = R.string.demarto_register_detail
            )
        }
        // Only the first step view shows a link and has its detail padding cleared; steps 2 and 3
        // get only an icon, title and detail.
        binding.contentBinding.dermatoscopeNfc.apply {
            iconPng.setImageResource(R.drawable.img_step1)
            title.setText(R.string.demarto_step1_title)
            detail.setText(R.string.demarto_step1_detail)
            detail.setPadding(0, 0, 0, 0)
            link.visibility = View.VISIBLE
            link.setText(R.string.demarto_step1_link)
        }
        binding.contentBinding.dermatoscopeNfcStep2.apply {
            iconPng.setImageResource(R.drawable.img_step2)
            title.setText(R.string.demarto_step2_title)
            detail.setText(R.string.demarto_step2_detail)
        }
        binding.contentBinding.dermatoscopeNfcStep3.apply {
            iconPng.setImageResource(R.drawable.img_step3)
            title.setText(R.string.demarto_step3_title)
            detail.setText(R.string.demarto_step3_detail)
        }
        // The first load is posted 100 ms later rather than made directly.
        scheduleWebViewRefresh()
        // The error GIF is loaded with Glide into an ImageLoadTarget tied to this fragment, so the
        // request follows the fragment's lifecycle.
        Glide.with(this).asGif().load(R.drawable.img_error_nfc).into(ImageLoadTarget(this, 1))
    }

    /**
     * Returns true when the app handles the URL itself and false to let the web view load it. The
     * checks run in this order and match by substring over the whole URL, not by host; a video
     * player must start the URL.
     */
    internal fun shouldOverrideUrl(url: String): Boolean {
        return when {
            // An af-event is only logged (handleAfEventUrl); no app opens its scheme.
            url.startsWith("af-event://") -> true

            // The apextalk page or any RouteScreen.hosts match leaves the app for the browser;
            // when openInBrowser returns false an error dialog appears, and either way the URL is
            // consumed.
            url.contains("https://www.cosmetics.example/brand/apex/special/apextalk/") ||
                RouteScreen.hosts.any { url.contains(it) } -> {
                if (!LinkUtils.openInBrowser(requireActivity(), Uri.parse(url))) {
                    showErrorDialog()
                }
                true
            }

            // Only the path is compared, so this path on any host opens login with request code 1;
            // it is checked before internalHosts, so a login URL on an internal host goes to login
            // too.
            Uri.parse(url).path == "/v1/web/login" -> {
                selectMainTab(1)
                true
            }

            RouteScreen.internalHosts.any { url.contains(it) } -> {
                if (LinkUtils.openInBrowser(requireActivity(), Uri.parse(url)).not()) {
                    showErrorDialog()
                }
                true
            }

            // Any other host goes to openUrl unless the URL starts with a video host prefix. A URL
            // on the contents host, or one starting with a video host, reaches else and loads in
            // the web view.
            Uri.parse(url).host != Uri.parse("https://contents.app1.cosmetics.example/v1/web").host &&
                RouteScreen.videoHosts.none { url.startsWith(it) } -> {
                openUrl(url)
                true
            }

            else -> false
        }
    }

    /**
     * Builds a RouteScreen for the route's screen type and hands it to MainActivity with a
     * container id. MEMBERS_CARD also passes polaId as the third argument, other types pass null,
     * and any unlisted type throws IllegalStateException. Does nothing when the host is not a
     * MainActivity.
     */
    internal fun openMainRoute(route: Route) {
        (activity as? MainActivity)?.apply {
            val screenType = WebViewUtils.screenTypeOf(route.nextScreenId)
            val webContent = RouteScreen(screenType, route)
            val layout = when (screenType) {
                ScreenType.NONE -> R.id.fragment_container_1
                ScreenType.INTRODUCTION -> R.id.fragment_container
                ScreenType.POPUP -> R.id.fragment_popup
                ScreenType.MAIN_CONTENT, ScreenType.MEMBERS_CARD, ScreenType.CONSULTATION -> R.id.fragment_container_1
                else -> error("not found valid webContent type")
            }
            val transition = when (screenType) {
                ScreenType.MEMBERS_CARD -> {
                    AppContainerProvider.from(this).container().encryptedConfigRepository().polaId
                }

                else -> null
            }
            showNavigation(layout, webContent, transition)
        }
    }

    /**
     * Throws if called before onCreate has read the argument.
     */
    internal fun getWebContent(): RouteScreen {
        return webContent
    }

    /**
     * Asks MainActivity to open login for a result, passing requestCode through unchanged; with
     * any other host it does nothing.
     */
    internal fun selectMainTab(requestCode: Int) {
        (activity as? MainActivity)?.openLoginForResult(requestCode)
    }

    /**
     * First match wins: the apextalk page goes to the browser, a trusted link opens
     * PolaContentsActivity with the URL as an extra, and any other URL with a host goes to the
     * browser. A URL with no host, such as a bare path, is dropped silently.
     */
    fun openUrl(url: String) {
        val uri = Uri.parse(url)
        val apex =
            uri.toString().contains("https://www.cosmetics.example/brand/apex/special/apextalk/")
        when {
            apex -> if (LinkUtils.openInBrowser(requireContext(), uri).not()) {
                showErrorDialog()
            }

            LinkUtils.isTrustedLink(uri) -> startActivity(
                Intent(requireContext(), PolaContentsActivity::class.java).apply {
                    putExtra("intent.extra.URL", url)
                }
            )

            uri.host != null -> if (LinkUtils.openInBrowser(requireContext(), uri).not()) {
                showErrorDialog()
            }
        }
    }

    /**
     * Refresh is off when the URL contains any listed path, the web view is scrolled, or a native
     * panel is showing. For example, a URL containing "/v10/skin_score?id=3" gives false even at
     * scrollY 0, and a URL outside the list at scrollY 0 with both panels hidden gives true.
     */
    internal fun updateRefreshEnabled(url: String) {
        binding.refreshLayout.isEnabled =
            !((
                url.contains("/v10/analyze_result") ||
                    url.contains("/v10/recommend_item") ||
                    url.contains("/v10/recommend_item_detail") ||
                    url.contains("/v10/skin_score") ||
                    url.contains("/v10/care_advice") ||
                    url.contains("/v10/cellular_activity") ||
                    url.contains("/v10/fluctuation") ||
                    url.contains("/v10/shape_n_tone") ||
                    url.contains("/v10/moisture_balance") ||
                    url.contains("/v10/skin_tone") ||
                    url.contains("https://app.skin-analysis.example/cmps/fronts/cosmetics/apex")
                ) ||
                binding.webView.scrollY != 0 ||
                binding.contentBinding.layoutApexUnLogin.isVisible ||
                binding.membersCardBinding.layoutMembersCard.isVisible
                )
    }

    /**
     * Shows the host's lazily created dialog only if it is not already showing, so repeated calls
     * do not stack; nothing happens when the host is not a BaseDialogActivity.
     */
    override fun showLoading() {
        (activity as? BaseDialogActivity)?.let {
            with(it.dialogLazy.value) { if (!isShowing) show() }
        }
    }

    /**
     * The url!! is read only after canGoBack() is true, because && short-circuits.
     */
    override fun hideProgress() {
        // While the web view shows a page it can go back from, the toolbar shows that page's title
        if (!binding.invalidState.rootInvalidState.isVisible &&
            binding.webView.canGoBack() &&
            webContent.isOtherPage(binding.webView.url!!)
        ) {
            setProgressVisible(true)
            val title = binding.webView.title
            (activity as? BaseDialogActivity)?.toolbarActionBar()?.apply {
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(false)
                setTitle(title)
            }
            return
        }
        // Otherwise the progress flag is cleared; POPUP screens still show the page title, and
        // every other type resets the toolbar with the chevron icon.
        setProgressVisible(false)
        when (webContent.screenType) {
            ScreenType.POPUP -> {
                val title = binding.webView.title
                (activity as? BaseDialogActivity)?.toolbarActionBar()?.apply {
                    setDisplayShowTitleEnabled(true)
                    setDisplayHomeAsUpEnabled(false)
                    setTitle(title)
                }
            }

            else -> resetToolbar(R.drawable.ic_chevron_left_thick)
        }
    }

    /**
     * Hides the web view and the other two panels so only this guide is visible, then fades it in.
     * Each pager keeps two pages on each side alive, and the 20 dp margin becomes pixels for the
     * device, for example 60 px at density 3.0.
     */
    private fun showUnLoginLayout() {
        binding.webView.isVisible = false
        binding.invalidState.rootInvalidState.isVisible = false
        binding.membersCardBinding.layoutMembersCard.isVisible = false
        binding.contentBinding.layoutApexUnLogin.fadeIn()
        binding.contentBinding.viewpagerStepDo.offscreenPageLimit = 2
        binding.contentBinding.viewpagerStepNo.offscreenPageLimit = 2
        binding.contentBinding.viewpagerStepDo.adapter = IntroPagerAdapter(1)
        binding.contentBinding.viewpagerStepNo.adapter = IntroPagerAdapter(0)
        binding.contentBinding.viewpagerStepNo.setPageMargin(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                requireContext().resources.displayMetrics
            )
                .toInt()
        )
        binding.contentBinding.viewpagerStepDo.setPageMargin(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                requireContext().resources.displayMetrics
            )
                .toInt()
        )
        setProgressVisible(true)
        setToolbarTitle(R.string.msg_consultation_empty_state_title)
        binding.contentBinding.bookSkinAnalysisButton1.isVisible = false
    }

    /**
     * Posts DispatchRunnable(25, this) after 100 ms on its own main-looper handler rather than the
     * shared handler, so the scroll listeners' removeCallbacksAndMessages(null) cannot cancel it.
     */
    private fun scheduleWebViewRefresh() {
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(25, this), 100L)
    }

    fun reloadWebView() {
        binding.webView.reload()
    }

    /**
     * Checked in order: step back in web history when the current page isOtherPage; otherwise fade
     * out the not-logged-in guide and schedule a reload once the fade ends; otherwise leave the
     * members card, show the web view again and call setBrightUp with false, reversing the
     * bright-up button. Anything else falls to the base class.
     */
    override fun handleBackPress(): Boolean {
        return if (binding.webView.canGoBack() && webContent.isOtherPage(binding.webView.url!!)) {
            binding.webView.goBack()
            hideProgress()
            true
        } else if (binding.contentBinding.layoutApexUnLogin.isVisible) {
            hideProgress()
            binding.invalidState.rootInvalidState.isVisible = false
            binding.membersCardBinding.layoutMembersCard.isVisible = false
            binding.contentBinding.layoutApexUnLogin.fadeOut { scheduleWebViewRefresh() }
            true
        } else if (binding.membersCardBinding.layoutMembersCard.isVisible) {
            hideProgress()
            binding.webView.isVisible = true
            scheduleWebViewRefresh()
            binding.invalidState.rootInvalidState.isVisible = false
            binding.contentBinding.layoutApexUnLogin.isVisible = false
            binding.membersCardBinding.layoutMembersCard.isVisible = false
            activity?.window?.let {
                binding.membersCardBinding.membersCardBarcodeView.setBrightUp(it, false)
            }
            true
        } else {
            super.handleBackPress()
        }
    }

    /**
     * Authorization errors lead to StartActivity and finish this activity after the dialog.
     * Validation and configuration errors only show their message. Any other error clears the
     * presenter's pendingRoute; on dismissal it stays put when showRetryButton is true and
     * otherwise starts StartActivity without finishing.
     */
    fun handleError(appError: AppError, showRetryButton: Boolean) {
        when (appError) {
            is AuthorizationException -> {
                showDialog(
                    getString(appError.titleResId),
                    appError.message
                ) { _, _ ->
                    startActivity(Intent(requireContext(), StartActivity::class.java))
                    activity?.finish()
                }
            }

            is ValidationException, is ConfigurationException -> {
                showDialog(
                    getString(appError.titleResId),
                    appError.message
                ) { _, _ -> }
            }

            else -> {
                presenter.pendingRoute = null
                showDialog(
                    getString(appError.titleResId),
                    getString(appError.messageResId)
                ) { _, _ ->
                    when {
                        showRetryButton -> return@showDialog
                        else -> startActivity(Intent(requireContext(), StartActivity::class.java))
                    }
                }
            }
        }
    }

    fun handleRoute(route: Route) {
        // Nothing happens when the binding's web view is null.
        if (binding.webView != null) {
            val webContent = getWebContent()
            val params = route.params
            when {
                WebViewUtils.screenTypeOf(route.nextScreenId) == ScreenType.APP_HOME -> {
                    startActivity(Intent(requireNotNull(activity), StartActivity::class.java))
                    activity?.finish()
                }

                // A CONSULTATION route shows the not-logged-in guide with refresh off when a token
                // exists but the params contain skin_data=false, or when there is no token at all.
                WebViewUtils.screenTypeOf(route.nextScreenId) == ScreenType.CONSULTATION &&
                    presenter.encryptedConfigRepository.idToken.isNullOrEmpty().not() &&
                    params?.contains("skin_data=false") == true -> {
                    binding.refreshLayout.isEnabled = false
                    showUnLoginLayout()
                }

                WebViewUtils.screenTypeOf(route.nextScreenId) == ScreenType.CONSULTATION &&
                    presenter.encryptedConfigRepository.idToken.isNullOrEmpty() -> {
                    binding.refreshLayout.isEnabled = false
                    showUnLoginLayout()
                }

                // Runs the routing script inside the page with a flag appended to the params, and
                // note that apply changes the route's own params. Example: with params "a=1" and
                // no stored flag, params become "a=1&hadalog_first_flg=true" and the flag is
                // stored as false, so the next call appends false. Null params give just
                // "hadalog_first_flg=true".
                WebViewUtils.screenTypeOf(route.nextScreenId) == ScreenType.CONSULTATION &&
                    webContent.isSubScreen(route.nextScreenId) -> {
                    val script = webContent.toPerformRoutingScript(
                        route.apply {
                            this.params = (if (params == null) "" else "$params&") + "hadalog_first_flg=" +
                                (AppContainerProvider.from(requireContext()).container()
                                    .encryptedConfigRepository().preferences
                                    ?.getBoolean("hadalogFirstFlg", true) ?: true)
                        }
                    )
                    binding.webView.evaluateJavascript(script, null)
                    // ハダログ関連 パラメーター hadalog_first_flg のための処理
                    AppContainerProvider.from(requireContext()).container()
                        .encryptedConfigRepository().preferences?.edit()
                        ?.putBoolean("hadalogFirstFlg", false)
                        ?.apply()
                }

                // The members card replaces the web view and the other panels; the name and
                // barcode both come from the config repository, and the bright-up button passes
                // the current window to setBrightUp with true.
                WebViewUtils.screenTypeOf(route.nextScreenId) == ScreenType.MEMBERS_CARD -> {
                    binding.refreshLayout.isEnabled = false
                    binding.webView.isVisible = false
                    binding.invalidState.rootInvalidState.isVisible = false
                    binding.contentBinding.layoutApexUnLogin.isVisible = false
                    binding.membersCardBinding.layoutMembersCard.isVisible = true
                    binding.membersCardBinding.pinCodeText.text = AppContainerProvider
                        .from(requireContext())
                        .container()
                        .encryptedConfigRepository()
                        .memberName()
                    binding.membersCardBinding.membersCardBarcodeView.setBarcode(
                        AppContainerProvider
                            .from(requireContext())
                            .container()
                            .encryptedConfigRepository()
                            .polaId
                    )
                    binding.membersCardBinding.membersCardBarcodeView.setBrightUpButtonClickListener {
                        activity?.window?.let {
                            binding.membersCardBinding.membersCardBarcodeView.setBrightUp(it, true)
                        }
                    }
                    setProgressVisible(true)
                    setToolbarTitle(R.string.msg_consultation_resume_title)
                }

                // URL_WINDOW switches URL mode with false, while URL_DEFAULT below passes true, as
                // does the invalid-state button.
                WebViewUtils.screenTypeOf(route.nextScreenId) == ScreenType.URL_WINDOW -> {
                    (activity as? MainActivity)?.switchUrlMode(false)
                }

                WebViewUtils.screenTypeOf(route.nextScreenId) == ScreenType.URL_DEFAULT -> {
                    (activity as? MainActivity)?.switchUrlMode(true)
                }

                // A popup schedules a reload of this page and also opens the popup container
                // through openMainRoute.
                WebViewUtils.screenTypeOf(route.nextScreenId) == ScreenType.POPUP -> {
                    scheduleWebViewRefresh()
                    openMainRoute(route)
                }

                // The skin consultation, with the member's earlier answers.
                route.nextScreenId == "/app_consultation" -> (activity as? MainActivity)?.presenter
                    ?.requestPreConsultation(params?.contains("skip_pre_consultation=true") == true)

                // A non-CONSULTATION route that is a sub-screen of this page runs the routing
                // script in place with its params unchanged. A CONSULTATION route that passes all
                // three checks above but is not a sub-screen ends up in openMainRoute.
                webContent.isSubScreen(route.nextScreenId) -> {
                    val script = webContent.toPerformRoutingScript(route)
                    binding.webView.evaluateJavascript(script, null)
                }
                else -> {
                    openMainRoute(route)
                }
            }
        }
    }

    companion object {
        fun handleAfEventUrl(fragment: WebContentFragment, url: String) {
            if (url.startsWith("af-event://")) {
                url.split("?").takeIf { it.size > 1 }?.let { strings ->
                    var eventName: String? = null
                    val eventValues = HashMap<String, Any>()
                    strings[1].split("&").forEach eventValueLoop@{
                        val query = it.split("=")
                        val key = query[0]

                        // A key with no "=" has no value, so it is skipped before query[1] is
                        // read.
                        if (query.size <= 1) return@eventValueLoop

                        when {
                            TextUtils.equals("eventName", key) -> {
                                eventName = query[1]
                            }
                            TextUtils.equals("eventValue", key) -> {
                                try {
                                    // Invalid JSON only prints a stack trace, and the event is
                                    // still logged with whatever values were collected.
                                    val jsonObject = JSONObject(query[1])
                                    jsonObject.names()?.let { jsonArray ->
                                        for (i in 0 until jsonArray.length()) {
                                            eventValues[jsonArray.getString(i)] =
                                                jsonObject.getString(jsonArray.getString(i))
                                        }
                                    }
                                } catch (e: JSONException) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    // eventName stays null when no eventName pair appears; AppsFlyer receives that
                    // null, while the analytics log below receives an empty string.
                    AppsFlyerLib.getInstance().logEvent(
                        fragment.context,
                        eventName,
                        eventValues
                    )
                    // event log
                    val params = Bundle()
                    // Every value was read with getString, so toString here yields the same text
                    // for the analytics bundle.
                    eventValues.forEach { (name, value) ->
                        params.putString(name, value.toString())
                    }
                    WebViewUtils.logAnalyticsEvent(
                        fragment,
                        eventName.orEmpty(),
                        params
                    )
                }
            }
        }
    }
}
