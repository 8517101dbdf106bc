/*
 * Runs the tabbed main screen. onCreate sets up the layout, a MainPresenter built from the app
 * container, and the bottom navigation, whose taps go to SelectionHandler; launch intents, first
 * or later, go to handleLaunch. A tab or route opens as a WebContentFragment in
 * fragment_container_1, while the member page opens as a MemberCardDetailFragment there. The
 * presenter's reselected flag and currentItemId decide whether a tab reloads. Results from login
 * and consultation reopen the last picked tab.
 */
package jp.co.tormedor.polaapp.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.consultation2.MemberCardDetailFragment
import app.consultation2.WebContentFragment
import app.databinding.BaseBottomNavBinding
import app.databinding.MultiPurposeHolder
import app.di.AppContainerProvider
import app.error.AppError
import app.handlers.SelectionHandler
import app.navigation.RouteScreen
import app.navigation.Screen
import app.startup.MainPresenter
import app.startup.PushRegistrationListener
import app.ui.listeners.BaseDialogActivity
import app.util.WebViewUtils
import app.views.BaseView
import com.google.firebase.messaging.FirebaseMessaging
import jp.co.tormedor.polaapp.R
import jp.co.tormedor.polaapp.models.QuestionnaireParentModel
import jp.co.tormedor.polaapp.models.Route

/**
 * The main screen: a bottom navigation whose tabs show the app's web content, the member card and
 * the member page.
 */
class MainActivity : BaseDialogActivity(), BaseView {

    lateinit var dataBinding: BaseBottomNavBinding

    lateinit var presenter: MainPresenter

    /** The tab the user picked last, and the tab on screen. */
    var selectedItemId = 0
    /**
     * openMenuItem compares against this value to skip reopening the tab already on screen;
     * openMemberPage sets it to the member page item.
     */
    var currentItemId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        setSupportActionBar(dataBinding.appBar.toolbar)
        applyEdgeToEdge(dataBinding.root)
        setToolbarEnabled(true)
        val container = AppContainerProvider.from(this).container()
        presenter = MainPresenter(
            this,
            container.apiRepository(),
            container.treasureDataRepository.value,
            container.karteRepository.value,
            container.encryptedConfigRepository()
        )
        // The menu must exist before the listener and the selection below, or selecting
        // navigation_home would find no item.
        dataBinding.bottomNav.inflateMenu(R.menu.bottom_navigation)
        dataBinding.bottomNav.setOnNavigationItemSelectedListener(SelectionHandler(this))
        // This runs only on a fresh start: after a restore, the fragment manager brings back the
        // fragment that was shown, and the launch intent has already been handled.
        if (savedInstanceState == null) {
            // Setting the selected item goes through SelectionHandler as a tap would, so the home
            // tab loads.
            dataBinding.bottomNav.selectedItemId = R.id.navigation_home
            handleLaunch(intent)
        }
        presenter.requestUserInfo()
        FirebaseMessaging.getInstance().token.addOnCompleteListener(PushRegistrationListener(presenter))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleLaunch(intent)
    }

    /** A push opens its screen or page; the logout link logs out. */
    private fun handleLaunch(intent: Intent) {
        // Logout runs before any route, so a pushed screen replaces the home tab that logout
        // selects.
        if (intent.getBooleanExtra("need_logout", false)) {
            logout()
        }
        val screenId = intent.getStringExtra("pushScreenId")
        val url = intent.getStringExtra("pushUrl")
        when {
            // A non-blank screen id wins. The URL is used only when the screen id is null or
            // blank, and nothing opens when both are.
            !screenId.isNullOrBlank() -> openRoute(Route(screenId))
            !url.isNullOrBlank() -> startActivity(
                Intent(this, PolaContentsActivity::class.java).putExtra("intent.extra.URL", url)
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /** 利用規約 shows the terms to read; このアプリについて opens the about page. */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_terms -> presenter.loadUserPolicy()
            R.id.menu_about -> startActivity(
                Intent(this, WebActivity::class.java)
                    .putExtra("Url", Screen.CONTENTS_URL + "/about")
                    .putExtra("Title", R.string.about_version)
            )
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun showLoading() {
        // The first call creates the dialog through the lazy; the check stops a second show while
        // one is already up.
        if (!dialogLazy.value.isShowing) dialogLazy.value.show()
    }

    fun hideLoading() = dismissDialog()

    /** The error in a dialog; unless [showRetry], its OK goes back to the start screen. */
    fun showError(error: AppError, showRetry: Boolean) {
        // The error's own message is preferred over its message resource.
        showDialogText(getString(error.titleResId), error.message ?: getString(error.messageResId),
            android.R.string.ok, 0, { _, _ ->
                if (!showRetry) {
                    startActivity(Intent(this, StartActivity::class.java))
                    finish()
                }
            }, null)
    }

    /** Opens tab [itemId]; the member card's screen takes the PIN code that its session needs. */
    fun openMenuItem(itemId: Int, extra: Any?, pinCode: String?) {
        val screen = when (itemId) {
            R.id.navigation_info -> Screen.webContentInfo
            R.id.navigation_members_card -> Screen.membersCard
            else -> Screen.webContentTop
        }
        // Example: tapping the info tab while it is shown returns here; after logout sets
        // reselected, selecting home reloads it even when it is current.
        if (currentItemId == itemId && !presenter.reselected) return
        // The flag is cleared at once, so each setting forces only one reopen.
        presenter.reselected = false
        currentItemId = itemId
        val cfg = presenter.encryptedConfigRepository
        // A pinCode of 1234 gives the query pin_code=1234, and a null one gives null; the stored
        // member id and token go with every route.
        openRoute(Route(screen.screenId, pinCode?.let { "pin_code=$it" }, cfg.polaId, cfg.idToken))
    }

    private fun openRoute(route: Route) {
        // For example, a route id starting with /skin that Screen.of doesn't know gives
        // CONSULTATION.
        val screenType = WebViewUtils.screenTypeOf(route.nextScreenId)
        showNavigation(R.id.fragment_container_1, RouteScreen(screenType, route), null)
    }

    /** Shows [webContent] in [containerId]. */
    fun showNavigation(containerId: Int, webContent: RouteScreen, transition: Any?) {
        val fragment = WebContentFragment()
        fragment.arguments = bundleOf("WebContent" to webContent)
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    fun openMemberPage() {
        currentItemId = R.id.navigation_member_page
        val fragment = MemberCardDetailFragment()
        fragment.arguments = bundleOf("polaId" to presenter.encryptedConfigRepository.polaId)
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container_1, fragment).commit()
    }

    /** Login; on success the tab is shown again as the member sees it. */
    fun openLoginForResult(requestCode: Int) {
        @Suppress("DEPRECATION")
        startActivityForResult(Intent(this, LoginActivity::class.java), requestCode)
    }

    fun openPreConsultation(model: QuestionnaireParentModel, skipPreConsultation: Boolean) {
        val intent = Intent(this, ConsultationActivity::class.java)
            .putExtra("SKIP_PRE_CONSULTATION", skipPreConsultation)
            .putExtra("CONSULTATION_PRE_ANSWER", model)
        @Suppress("DEPRECATION")
        startActivityForResult(intent, defaultRequestCode)
    }

    /** A page may open in a window of its own (false): the tabs hide until it closes (true). */
    fun switchUrlMode(urlDefault: Boolean) {
        dataBinding.bottomNav.isVisible = urlDefault
    }

    /** Forgets the member and shows the first tab. */
    fun logout() {
        forgetMember()
        presenter.logout()
        presenter.reselected = true
        dataBinding.bottomNav.selectedItemId = R.id.navigation_home
    }

    private fun forgetMember() {
        // The stored id token and member id are overwritten with empty strings, not removed.
        presenter.encryptedConfigRepository.preferences.edit()
            .putString("idToken", "").putString("polaId", "").apply()
        presenter.encryptedConfigRepository.setPinCode("")
        presenter.encryptedConfigRepository.setMemberName("")
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, such as a cancelled login, changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            // The consultation found the member unknown, or has logged out its trackers already.
            if (data?.getBooleanExtra("NEED_TO_LOGOUT", false) == true) return logout()
            if (data?.getBooleanExtra("NEED_POP_LOGIN", false) == true) {
                forgetMember()
                // Unlike logout, this path does not call presenter.logout; login starts with
                // request code 2.
                return openLoginForResult(2)
            }
            // Only results other than the consultation's (code 1) fetch the user info again.
            if (requestCode != defaultRequestCode) presenter.requestUserInfo()
            presenter.reselected = true
            // reselected lets openMenuItem reload the last picked tab even if it is already on
            // screen.
            presenter.onMenuItemClick(selectedItemId)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container_1)
        // A WebContentFragment gets the first chance to consume back; any other fragment, or a
        // result other than true, falls through to the default back handling.
        if ((fragment as? WebContentFragment)?.handleBackPress() != true) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    companion object {
        const val defaultRequestCode = 1
    }
}
