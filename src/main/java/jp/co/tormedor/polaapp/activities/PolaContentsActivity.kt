/*
 * Displays the page named by the "intent.extra.URL" extra in a WebView inside a pull-to-refresh
 * layout, with back, forward and reload buttons. onCreate first passes the URL to handleUri, which
 * decides whether it loads here or is handled elsewhere, in which case the activity closes. Load
 * progress drives the refresh spinner, and a scroll listener registered between onStart and onStop
 * lets the pull gesture refresh only at the top of the page. The back key walks WebView history
 * before falling back to the default handling.
 */
package jp.co.tormedor.polaapp.activities

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.MultiWebChromeClient
import app.ui.listeners.MultiWebViewClient
import app.databinding.BaseWebRefreshBinding
import jp.co.tormedor.polaapp.R
import app.links.LinkUtils

class PolaContentsActivity : BaseDialogActivity() {

    /**
     * The extra is read lazily on first use, so it is null when missing; onCreate then finishes
     * and onKeyDown treats the path as invalid.
     */
    val contentUrl by lazy { intent.getStringExtra("intent.extra.URL") }
    /**
     * Refresh is enabled only at scrollY 0, so a downward drag in the middle of a page scrolls it
     * instead of reloading.
     */
    val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        binding.refreshLayout.isEnabled = binding.webView.scrollY == 0
    }
    lateinit var binding : BaseWebRefreshBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.base_web_refresh)
        binding.listener = this
        setSupportActionBar(binding.appBar.toolbar)
        applyEdgeToEdge(binding.root)
        setTitle("")
        setToolbarEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.bar_logo)
        binding.webView.settings.javaScriptEnabled = true
        // Back and forward buttons are refreshed after every page load, because links
        // inside the page change the history (MultiWebViewClient's onPageFinished).
        binding.webView.webViewClient = MultiWebViewClient(0, this)
        binding.webView.webChromeClient = object : MultiWebChromeClient(0, this@PolaContentsActivity) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The spinner stays on until progress reaches 100. For example, 80 keeps it
                // spinning and 100 stops it.
                binding.refreshLayout.isRefreshing = newProgress < 100
            }
        }
        // handleUri returning true means the URL was dealt with outside this WebView, so the
        // activity closes without loading it.
        contentUrl?.also {
            if (handleUri(Uri.parse(it))) {
                finish()
            }
            else {
                binding.webView.loadUrl(it)
            }
        } ?: finish()
        binding.refreshLayout.setOnRefreshListener {
            binding.backButton.isEnabled = binding.webView.canGoBack()
            binding.forwardButton.isEnabled = binding.webView.canGoForward()
            binding.webView.reload()
            // The swipe indicator is cleared at once; onProgressChanged turns it back on while the
            // reload is in progress.
            binding.refreshLayout.isRefreshing = false
        }
        // The error view's action steps back in history, or closes the activity when there is
        // nothing to go back to.
        binding.invalidState.actionButton.setOnClickListener {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            }
            else {
                finish()
            }
        }
        binding.reloadButton.setOnClickListener {
            binding.backButton.isEnabled = binding.webView.canGoBack()
            binding.forwardButton.isEnabled = binding.webView.canGoForward()
            binding.webView.reload()
        }
        binding.backButton.setOnClickListener {
            binding.webView.goBack()
            binding.backButton.isEnabled = binding.webView.canGoBack()
            binding.forwardButton.isEnabled = binding.webView.canGoForward()
        }
        binding.forwardButton.setOnClickListener {
            binding.webView.goForward()
            binding.backButton.isEnabled = binding.webView.canGoBack()
            binding.forwardButton.isEnabled = binding.webView.canGoForward()
        }
        // Both buttons start disabled, because a freshly created WebView has no history.
        binding.backButton.isEnabled = false
        binding.forwardButton.isEnabled = false
    }

    override fun onDestroy() {
        binding.webView.stopLoading()
        // The WebView is taken out of its parent and emptied before destroy(), because it must not
        // be attached to the view hierarchy when it is destroyed.
        binding.webView.parent?.also {
            (it as? ViewGroup)?.removeView(binding.webView)
        }
        binding.webView.removeAllViews()
        binding.webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val hasValidParam = contentUrl?.let {
                !Uri.parse(it)?.path.isNullOrBlank()
            } ?: false
            if (binding.webView.canGoBack() && hasValidParam) {
                binding.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        // This is paired with the removal in onStop, so the listener is attached only while the
        // activity is visible.
        binding.refreshLayout.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        binding.refreshLayout.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    /**
     * Returns true when the URI must not load in this WebView: af-event links, the matched brand
     * page, and any untrusted URI. Only URIs accepted by LinkUtils.isTrustedLink return false and
     * load here. A browser launch that fails shows fail_to_open.
     */
    fun handleUri(uri: Uri) : Boolean {
        val uriString = uri.toString()
        return when {
            // An af-event is only logged (by the web view client); no app opens its scheme.
            uriString.startsWith("af-event://") -> true
            // This check comes before isTrustedLink, so these pages always open in the browser
            // even when they would count as trusted.
            uriString.contains("https://www.brand.example/brand/apex/special/apextalk/") -> {
                if (!LinkUtils.openInBrowser(this, uri)) {
                    showMessage(0, R.string.fail_to_open)
                }
                true
            }
            LinkUtils.isTrustedLink(uri) -> {
                false
            }
            else -> {
                // A URI without a host is neither loaded nor opened, yet still returns true.
                uri.host?.also {
                    if (!LinkUtils.openInBrowser(this, uri)) {
                        showMessage(0, R.string.fail_to_open)
                    }
                }
                true
            }
        }
    }

}
