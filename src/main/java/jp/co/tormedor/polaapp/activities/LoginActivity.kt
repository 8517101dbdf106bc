/*
 * Shows UserSelectFragment under a toolbar and finishes an authorization redirect. The callback
 * URI arrives as the "CALLBACK_URI" extra, in onCreate for a new instance or in onNewIntent for a
 * running one, and is parked in callbackUri. onResume takes it, and when it carries both code and
 * state it asks the fragment presenter's API for an access token with REDIRECT_URI.
 * LoginResultHandler handles the subscribe, success and error events. Back pops fragments; on the
 * root screen it is handed to ClickDispatcher.
 */
package jp.co.tormedor.polaapp.activities

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import app.ui.listeners.BaseDialogActivity
import app.databinding.BaseLinearToolbarAltBinding
import app.consultation2.UserSelectFragment
import app.startup.LoginResultHandler
import app.callbacks.ClickDispatcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.co.tormedor.polaapp.R
import app.logging.AppLogs

class LoginActivity : BaseDialogActivity(), FragmentManager.OnBackStackChangedListener {

    companion object {
        const val startStep = 0
        /** The app's callback, caught by SchemeLaunchAppActivity: the authorize and token calls' redirect URI. */
        const val REDIRECT_URI = "exampleapp://auth.callback.example"
    }

    lateinit var dataBinding : BaseLinearToolbarAltBinding
    var loginFragment : UserSelectFragment? = null
    /**
     * This is a pending redirect, set by onCreate or onNewIntent and cleared in onResume, so each
     * callback is handled at most once even though the activity resumes many times.
     */
    var callbackUri : Uri? = null

    override fun onBackStackChanged() {
        getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
        // As in onBackPressed, the root fragment counts as one entry, so the arrow appears only
        // from the second screen.
        val showArrow = supportFragmentManager.backStackEntryCount > 1
        supportActionBar?.setHomeAsUpIndicator(if (showArrow) R.drawable.ic_arrow_back_white_24dp else R.drawable.bar_logo)
    }

    /**
     * At one entry only the root screen is left, so back abandons the login and closes the
     * activity.
     */
    override fun onBackPressed() {
        val displayCount = supportFragmentManager.backStackEntryCount
        if (displayCount > 1) {
            supportFragmentManager.popBackStack()
        }
        else {
            ClickDispatcher(5, this).onClick(null)
        }
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, R.layout.base_linear_toolbar_alt)
        dataBinding.listener = this
        setSupportActionBar(dataBinding.toolbar)
        applyEdgeToEdge(dataBinding.root)
        setToolbarEnabled(true)
        supportActionBar?.let {
            supportActionBar?.setHomeAsUpIndicator(R.drawable.bar_logo)
            it.setDisplayShowTitleEnabled(false)
            it.setDisplayHomeAsUpEnabled(true)
            it.show()
        }
        val fm = supportFragmentManager
        fm.addOnBackStackChangedListener(this)
        val transaction = fm.beginTransaction()
        loginFragment = loginFragment ?: UserSelectFragment()
        // Clearing the stack makes the new fragment the single root entry, the count of 1 that
        // onBackPressed treats as leaving the login.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        transaction.add(R.id.container, checkNotNull(loginFragment), null)
        transaction.addToBackStack(UserSelectFragment::class.java.simpleName)
        transaction.commit()
        dataBinding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The callback also comes here when the deep link starts a new LoginActivity.
        if (savedInstanceState == null) callbackUri = intent.getParcelableExtra("CALLBACK_URI")
    }

    @Suppress("DEPRECATION")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return the callback intent rather than the one
        // that first launched the activity.
        setIntent(intent)
        // API 33 and up use the typed getParcelableExtra; older versions use the deprecated form.
        // A missing extra yields null, and onResume then does nothing.
        callbackUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("CALLBACK_URI", Uri::class.java)
        }
        else {
            intent.getParcelableExtra("CALLBACK_URI")
        }
    }

    override fun onResume() {
        super.onResume()
        // A local copy lets the mutable property be smart-cast to non-null for the block below.
        val currentCallbackUri = callbackUri
        if (currentCallbackUri != null) {
            // The query carries the authorization code and state, so it is left out of the log
            AppLogs.broadcastWarning(currentCallbackUri.buildUpon().clearQuery().build().toString())
            val code = currentCallbackUri.getQueryParameter("code")
            val state = currentCallbackUri.getQueryParameter("state")
            // Both parameters must be non-empty. For example, a redirect carrying only an error
            // parameter requests no token, but callbackUri is still cleared below.
            if (!TextUtils.isEmpty(code) && !TextUtils.isEmpty(state)) {
                val currentFragment = loginFragment
                if (currentFragment != null) {
                    currentFragment.presenter.run {
                        // The token is requested unless registrationFlag is true while
                        // trackingEnabled is false. For example, registrationFlag=true with
                        // trackingEnabled=false skips the request.
                        if (!registrationFlag || trackingEnabled) {
                            val cookie = appContainer.session.cookie ?: ""
                            // A null apiService throws IllegalStateException here instead of
                            // silently skipping the request.
                            val accountApi = checkNotNull(apiRepository.apiService)
                            // The request runs on the io scheduler and its results are observed on
                            // the main thread. LoginResultHandler is built with 0 for subscribe, 1
                            // for success and 2 for error.
                            val observer = accountApi.requestAccessToken(cookie, code ?: "", state ?: "",
                                    REDIRECT_URI)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnSubscribe { LoginResultHandler(this, 0).invoke(it) }
                                    .doOnSuccess { LoginResultHandler(this, 1).invoke(it) }
                                    .subscribeBy(onError = LoginResultHandler(this, 2))
                            // Keeping the subscription in the presenter's disposables ties its
                            // lifetime to that container rather than to this activity.
                            disposables.add(observer)
                        }
                    }
                }
            }
            // The URI is cleared on every path, whether or not a request was made, so a later
            // onResume does not reuse the same code.
            callbackUri = null
        }
    }

}
