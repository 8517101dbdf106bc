/*
 * Drives WebActivity's page states and, when interceptAll is set, sends every link away from the
 * WebView. Loading hides both the page and the error view and shows a loading state. Finishing
 * reveals the page, and only a main-frame error shows the error view.
 */
package app.ui.listeners

import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.logging.AppLogs
import app.links.LinkUtils
import viewutil.applyLoadingState
import jp.co.tormedor.polaapp.activities.WebActivity
import jp.co.tormedor.polaapp.R

class WebActivityClient(
    val activity: WebActivity,
    val interceptAll: Boolean
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        AppLogs.logWarning()
        // Returning true cancels the WebView load in every intercepted case, even when url is null
        // or no browser could open it; in that second case a failure message is shown instead.
        return if (interceptAll) {
            if (url != null) {
                val uri = Uri.parse(url)
                val result = LinkUtils.openInBrowser(activity, uri)
                if (!result) {
                    activity.showMessage(0, R.string.fail_to_open)
                }
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, url)
        }
    }

    /**
     * Same rule as the String overload, for callers that pass a WebResourceRequest.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        AppLogs.logWarning()
        return if (interceptAll) {
            if (request != null) {
                val url = request.url
                val result = LinkUtils.openInBrowser(activity, url)
                if (!result) {
                    activity.showMessage(0, R.string.fail_to_open)
                }
            }
            true
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.webView.visibility = View.VISIBLE
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Both views are hidden for the new load; an earlier error view stays hidden unless this
        // page fails too.
        activity.binding.invalidState.rootInvalidState.visibility = View.GONE
        activity.binding.webView.visibility = View.GONE
        if (view != null) {
            view.applyLoadingState()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Only the page's own failure counts, not a failed image, script or other subresource.
        if (request?.isForMainFrame != true) return
        activity.binding.invalidState.rootInvalidState.visibility = View.VISIBLE
    }
}
