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

    companion object {
        const val startStep = 0
    }

    /**
     * Null when the extra is absent, which finishes the activity below.
     */
    val contentUrl by lazy { intent.getStringExtra("intent.extra.URL") }
    /**
     * Pull-to-refresh is enabled only at the very top of the page, so scrolling up inside the page
     * does not start a reload.
     */
    val scrollListener = ViewTreeObserver.OnScrollChangedListener {
        databing.refreshLayout.isEnabled = databing.webView.scrollY == 0
    }
    /**
     * This is set before the scroll listener is registered in onStart, so the listener never reads
     * it uninitialised.
     */
    lateinit var databing : BaseWebRefreshBinding

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        databing = DataBindingUtil.setContentView(this, R.layout.base_web_refresh)
        databing.listener = this
        setSupportActionBar(databing.appBar.toolbar)
        applyEdgeToEdge(databing.root)
        setTitle("")
        setToolbarEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.bar_logo)
        databing.webView.settings.javaScriptEnabled = true
        // Back and forward buttons are refreshed after every page load, because links
        // inside the page change the history (MultiWebViewClient's onPageFinished).
        databing.webView.webViewClient = MultiWebViewClient(0, this)
        databing.webView.webChromeClient = object : MultiWebChromeClient(0, this@PolaContentsActivity) {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The spinner stays visible until progress reaches 100.
                databing.refreshLayout.isRefreshing = newProgress < 100
            }
        }
        // A URI that handleUri takes finishes the activity. Only in-app URLs load in the WebView.
        contentUrl?.also {
            if (handleUri(Uri.parse(it))) {
                finish()
            }
            else {
                databing.webView.loadUrl(it)
            }
        } ?: finish()
        databing.refreshLayout.setOnRefreshListener {
            databing.backButton.isEnabled = databing.webView.canGoBack()
            databing.forwardButton.isEnabled = databing.webView.canGoForward()
            databing.webView.reload()
            // This hides the spinner at once, but onProgressChanged turns it back on while the
            // reload runs.
            databing.refreshLayout.isRefreshing = false
        }
        // Toolbar tap steps back through web history, and closes the screen when there is none.
        databing.invalidState.actionButton.setOnClickListener {
            if (databing.webView.canGoBack()) {
                databing.webView.goBack()
            }
            else {
                finish()
            }
        }
        databing.reloadButton.setOnClickListener {
            databing.backButton.isEnabled = databing.webView.canGoBack()
            databing.forwardButton.isEnabled = databing.webView.canGoForward()
            databing.webView.reload()
        }
        databing.backButton.setOnClickListener {
            databing.webView.goBack()
            databing.backButton.isEnabled = databing.webView.canGoBack()
            databing.forwardButton.isEnabled = databing.webView.canGoForward()
        }
        databing.forwardButton.setOnClickListener {
            databing.webView.goForward()
            databing.backButton.isEnabled = databing.webView.canGoBack()
            databing.forwardButton.isEnabled = databing.webView.canGoForward()
        }
        databing.backButton.isEnabled = false
        databing.forwardButton.isEnabled = false
    }

    /**
     * The WebView is stopped and detached from its parent before destroy, because Android expects
     * it off the view hierarchy when destroyed.
     */
    override fun onDestroy() {
        databing.webView.stopLoading()
        databing.webView.parent?.also {
            (it as? ViewGroup)?.removeView(databing.webView)
        }
        databing.webView.removeAllViews()
        databing.webView.destroy()
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key walks web history only when the start URL has a non-blank path.
            // Otherwise default back handling applies.
            val hasValidParam = contentUrl?.let {
                !Uri.parse(it)?.path.isNullOrBlank()
            } ?: false
            if (databing.webView.canGoBack() && hasValidParam) {
                databing.webView.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Registered in onStart and removed in onStop, so the listener lives only while the screen is
     * visible.
     */
    override fun onStart() {
        super.onStart()
        databing.refreshLayout.viewTreeObserver.addOnScrollChangedListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        databing.refreshLayout.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    /**
     * Returns true when the URI was sent elsewhere, and the caller then finishes. Returns false
     * when it should load here.
     */
    fun handleUri(uri: Uri) : Boolean {
        val uriString = uri.toString()
        return when {
            // An af-event is only logged (by the web view client); no app opens its scheme.
            uriString.startsWith("af-event://") -> true
            // This is a substring match, so any URL containing that prefix, including subpages,
            // always goes to the browser.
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
                // A URI with no host opens nothing and shows no message, but it still returns
                // true.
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
