/*
 * Loads a URL in a JavaScript-enabled WebView, titled by a string resource id. WebExtraProvider
 * supplies both the URL and the resource id lazily, and the WebView is torn down in onDestroy.
 */
package jp.co.tormedor.polaapp.activities

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.callbacks.ClickDispatcher
import app.databinding.BaseWebToolbarBinding
import jp.co.tormedor.polaapp.R
import app.ui.listeners.BaseDialogActivity
import app.ui.listeners.WebActivityClient
import app.ui.listeners.WebExtraProvider

/**
 * Webサイトを表示するアクティビティです。
 */
class WebActivity : BaseDialogActivity() {

    /**
     * Evaluated on first access in onCreate. A null result makes loadUrl(url!!) throw.
     */
    private val url: String? by lazy(WebExtraProvider(this, 0))

    private val titleResId: Number by lazy(WebExtraProvider(this, 1))

    lateinit var binding: BaseWebToolbarBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.aacl_base_web_toolbar)
        binding.lifecycleOwner = this
        setSupportActionBar(binding.toolbar)
        setTitle(titleResId.toInt())
        setHomeUpEnabled(true)
        // isFaq is true only when the title resource is R.string.about_version. WebActivityClient
        // receives it.
        val isFaq = titleResId.toInt() == R.string.about_version
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebActivityClient(this, isFaq)
        binding.webView.loadUrl(url!!)
        binding.invalidState.actionButton.setOnClickListener(ClickDispatcher(6, this))
    }

    /**
     * WebViewを親ビューから外して破棄します。
     */
    override fun onDestroy() {
        with(binding.webView) {
            stopLoading()
            // Loading is stopped and the WebView is detached from its parent before destroy, the
            // order WebView needs for destroy. super.onDestroy runs last.
            parent?.let { (it as? ViewGroup)?.removeView(this) }
            removeAllViews()
            destroy()
        }
        super.onDestroy()
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
