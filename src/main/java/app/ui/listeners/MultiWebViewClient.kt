package app.ui.listeners

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.consultation2.WebContentFragment

import app.logging.AppLogs

import com.appsflyer.AppsFlyerLib

import io.karte.android.KarteLog
import io.karte.android.core.logger.LogLevel
import io.karte.android.inappmessaging.internal.IAMWebView
import io.karte.android.inappmessaging.internal.view.WebViewErrorReporter
import io.karte.android.utilities.StreamHelper

import java.io.IOException

import jp.co.tormedor.polaapp.activities.PolaContentsActivity

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import viewutil.applyLoadingState

/**
 * Shared WebViewClient whose behaviour is chosen by kind. Kind 0 requires host to be a
 * PolaContentsActivity, kind 1 requires an IAMWebView, and kind 2 requires a WebContentFragment.
 * Each branch casts host to its type, so a mismatched pair throws ClassCastException on the first
 * callback.
 */
class MultiWebViewClient(
    private val kind: Int,
    private val host: Any,
) : WebViewClient() {

    /**
     * The older error callback only reports for kind 1; the other kinds rely on the request-based
     * overload below.
     */
    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        when (kind) {
            1 -> {
                super.onReceivedError(view, errorCode, description, failingUrl)
                val message = "Error $errorCode occurred in WebView. $description"
                WebViewErrorReporter.report(host as IAMWebView, message, failingUrl)
            }
            else -> super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        when (kind) {
            0 -> {
                super.onReceivedError(view, request, error)
                host as PolaContentsActivity
                AppLogs.log(error?.errorCode)
                // A failed image, script or other subresource leaves the loaded page showing.
                if (request?.isForMainFrame != true) return
                // Showing the error layout here makes onPageFinished keep the web view hidden.
                host.binding.invalidState.rootInvalidState.visibility = View.VISIBLE
            }
            1 -> {
                super.onReceivedError(view, request, error)
                // The !! operators throw NullPointerException if the platform passes a null error
                // or request.
                val description = """Error occurred in WebView. ${error!!.description}"""
                val url = request!!.url.toString()
                WebViewErrorReporter.report(host as IAMWebView, description, url)
            }
            else -> {
                super.onReceivedError(view, request, error)
                host as WebContentFragment
                AppLogs.log(error?.errorCode)
                if (request?.isForMainFrame != true) return
                // Show error page.
                host.binding.invalidState.rootInvalidState.visibility = View.VISIBLE
                // Progress is switched off only when neither the members card nor the logged-out
                // layout is showing.
                if (host.binding.membersCardBinding.layoutMembersCard.visibility != View.VISIBLE &&
                    host.binding.contentBinding.layoutApexUnLogin.visibility != View.VISIBLE
                ) {
                    host.setProgressVisible(false)
                }
            }
        }
    }

    /**
     * Returning true stops the WebView from loading the URL itself; false lets it load.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (kind) {
            0 -> {
                AppLogs.log()
                host as PolaContentsActivity

                request?.url?.toString()?.let {
                    if (it.startsWith("af-event://")) {
                        val urls = it.split("?").toTypedArray()
                        if (urls.size > 1) {
                            var eventName: String?
                            val eventValues = urls[1]
                            val params: MutableMap<String, Any> = HashMap()
                            // If no eventName pair is present, null goes to AppsFlyer's logEvent and
                            // "" goes to AnalyticsLogger.logEvent.
                            eventName = null
                            for (value: String in eventValues.split("&").toTypedArray()) {
                                val eventValue = value.split("=").toTypedArray()
                                val key = eventValue[0]

                                if (eventValue.size > 1) {
                                    if (TextUtils.equals("eventName", key)) {
                                        // A repeated eventName pair overwrites the earlier one, so
                                        // the last one wins.
                                        eventName = eventValue[1]
                                    } else if (TextUtils.equals("eventValue", key)) {
                                        try {
                                            val value = JSONObject(eventValue[1])
                                            // names() returns null for an empty JSON object, so
                                            // the empty array yields no params.
                                            val keys = value.names() ?: JSONArray()
                                            val length = keys.length()
                                            for (i in 0 until length) {
                                                // getString turns nested objects and numbers into
                                                // their string form.
                                                params[keys.getString(i)] = value.getString(keys.getString(i))
                                            }
                                        } catch (e: JSONException) {
                                            // Malformed JSON adds no params, but the event is
                                            // still logged below.
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }

                            // The event is logged even when params is empty.
                            AppsFlyerLib.getInstance().logEvent(host.applicationContext, eventName, params)

                            // Bundle に映し変えて送信
                            val bundle = Bundle()
                            for (param: MutableMap.MutableEntry<String, Any> in params.entries) {
                                // Values are copied as strings because the bundle only receives
                                // putString entries.
                                bundle.putString(param.key, param.value.toString())
                            }
                            app.analytics.AnalyticsLogger.logEvent(host, eventName ?: "", bundle)
                        }
                    }
                }

                if (request != null) {
                    // af-event URLs are also handed to handleUri after logging; its result becomes
                    // the override decision.
                    host.handleUri(request.url)
                } else {
                    super.shouldOverrideUrlLoading(view, request as WebResourceRequest?)
                }
            }
            2 -> {
                AppLogs.log()
                host as WebContentFragment
                // Kind 2 delegates af-event parsing to the fragment before its own URL check.
                request?.url?.toString()?.let { WebContentFragment.handleAfEventUrl(host, it) }
                // checkNotNull throws IllegalStateException when request is null.
                host.shouldOverrideUrl(checkNotNull(request).url.toString())
            }
            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * The older String-based overload mirrors the request-based one for each kind.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return when (kind) {
            0 -> {
                AppLogs.log()
                host as PolaContentsActivity
                url?.let {
                    if (it.startsWith("af-event://")) {
                        val urls = it.split("?").toTypedArray()
                        if (urls.size > 1) {
                            var eventName: String?
                            val eventValues = urls[1]
                            val params: MutableMap<String, Any> = HashMap()
                            // The parsing and logging match the request-based overload above, with
                            // the same null-eventName rules.
                            eventName = null
                            for (value: String in eventValues.split("&").toTypedArray()) {
                                val eventValue = value.split("=").toTypedArray()
                                val key = eventValue[0]

                                if (eventValue.size > 1) {
                                    if (TextUtils.equals("eventName", key)) {
                                        eventName = eventValue[1]
                                    } else if (TextUtils.equals("eventValue", key)) {
                                        try {
                                            val value = JSONObject(eventValue[1])
                                            val keys = value.names() ?: JSONArray()
                                            val length = keys.length()
                                            for (i in 0 until length) {
                                                params[keys.getString(i)] = value.getString(keys.getString(i))
                                            }
                                        } catch (e: JSONException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }

                            AppsFlyerLib.getInstance().logEvent(host.applicationContext, eventName, params)

                            // Bundle に映し変えて送信
                            val bundle = Bundle()
                            for (param: MutableMap.MutableEntry<String, Any> in params.entries) {
                                bundle.putString(param.key, param.value.toString())
                            }
                            app.analytics.AnalyticsLogger.logEvent(host, eventName ?: "", bundle)
                        }
                    }
                }

                if (url != null) {
                    // The string is parsed into a Uri so the activity sees the same type as in the
                    // other overload.
                    host.handleUri(Uri.parse(url))
                } else {
                    super.shouldOverrideUrlLoading(view, url as String?)
                }
            }
            1 -> {
                // コールバック用とローカルファイル以外の URL を処理する
                if (!url!!.startsWith("karte-tracker-callback://") && !url.startsWith("file://")) {
                    // URLs using the callback or file scheme are not opened here.
                    val uri = Uri.parse(url)
                    (host as IAMWebView).openUrl(uri, true)
                }
                // Returning true for every URL means this WebView never navigates itself; url!!
                // throws on null.
                true
            }
            else -> {
                AppLogs.log()
                host as WebContentFragment
                url?.let { WebContentFragment.handleAfEventUrl(host, it) }
                // checkNotNull throws IllegalStateException on a null URL after the af-event check
                // has been skipped.
                host.shouldOverrideUrl(checkNotNull(url))
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        when (kind) {
            0 -> {
                super.onPageStarted(view, url, favicon)
                AppLogs.log()
                host as PolaContentsActivity

                // Clearing the error layout at each start lets a retry succeed; onPageFinished
                // reads this visibility.
                host.binding.invalidState.rootInvalidState.visibility = View.GONE

                // hide webview
                host.binding.webView.visibility = View.GONE
                view?.applyLoadingState()
            }
            2 -> {
                super.onPageStarted(view, url, favicon)
                AppLogs.log()
                host as WebContentFragment

                // hide webView
                host.binding.webView.visibility = View.GONE
                // Every overlay is cleared, so only layouts shown again by later callbacks remain.
                host.binding.invalidState.rootInvalidState.visibility = View.GONE
                host.binding.contentBinding.layoutApexUnLogin.visibility = View.GONE
                host.binding.membersCardBinding.layoutMembersCard.visibility = View.GONE

                url?.let { host.updateRefreshEnabled( it) }

                host.activity?.window?.let { window ->
                    host.binding.membersCardBinding.membersCardBarcodeView.setBrightUp(window, false)
                }
                view?.applyLoadingState()
            }
            else -> super.onPageStarted(view, url, favicon)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                super.onPageFinished(view, url)
                AppLogs.log(url)
                host as PolaContentsActivity

                // show webview
                if (host.binding.invalidState.rootInvalidState.visibility != View.VISIBLE) {
                    // If progress is, for example, 80 when the page finishes, the view stays
                    // hidden here.
                    if (view?.progress == 100) host.binding.webView.visibility = View.VISIBLE
                }
                view?.let {
                    val webView = host.binding.webView
                    // The navigation buttons read the binding's web view rather than the
                    // callback's view.
                    host.binding.backButton.isEnabled = webView.canGoBack()
                    host.binding.forwardButton.isEnabled = webView.canGoForward()
                }
            }
            2 -> {
                super.onPageFinished(view, url)
                AppLogs.log()
                host as WebContentFragment
                if (host.binding.invalidState.rootInvalidState.visibility != View.VISIBLE) {
                    if (view?.progress == 100) {
                        host.binding.webView.visibility = View.VISIBLE
                    }
                }
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        when (kind) {
            2 -> {
                super.doUpdateVisitedHistory(view, url, isReload)
                AppLogs.log()
                host as WebContentFragment
                // History updates hide progress under the same condition the chrome client uses on
                // title receipt.
                if (host.binding.invalidState.rootInvalidState.visibility != View.VISIBLE && view != null) {
                    host.hideProgress()
                }
            }
            else -> super.doUpdateVisitedHistory(view, url, isReload)
        }
    }

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        when (kind) {
            2 -> {
                // The check reads the fragment's own web view URL, not the callback view's.
                val currentUrl = (host as WebContentFragment).binding.webView.url
                if (currentUrl != null && currentUrl.contains("https://app.self.systems/selfcmps/fronts/sampleapp/apex")) {
                    // Resend the form data without asking
                    resend?.sendToTarget()
                } else {
                    // Default handling for other pages
                    super.onFormResubmission(view, dontResend, resend)
                }
            }
            else -> super.onFormResubmission(view, dontResend, resend)
        }
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        when (kind) {
            1 -> {
                // After the default handling, kind 1 only reports the error and takes no further
                // action on the handler.
                super.onReceivedSslError(view, handler, error)
                val description = """SslError occurred in WebView. $error"""
                // error!! throws NullPointerException if no SslError is passed.
                val url = error!!.url
                WebViewErrorReporter.report(host as IAMWebView, description, url)
            }
            else -> super.onReceivedSslError(view, handler, error)
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        when (kind) {
            1 -> {
                super.onReceivedHttpError(view, request, errorResponse)
                var description = "HttpError occurred in WebView. "
                try {
                    // A null body adds nothing; if reading fails with IOException, the description
                    // keeps only its prefix.
                    val errorMessage = errorResponse?.data?.let { StreamHelper.readText(it) } ?: ""
                    description += errorMessage
                } catch (e: IOException) {
                    KarteLog.log(LogLevel.DEBUG, "Karte.IAMWebView", "Failed to parse Http error response.", e)
                }
                // request!! throws NullPointerException when no request is passed.
                val url = request!!.url.toString()
                WebViewErrorReporter.report(host as IAMWebView, description, url)
            }
            else -> super.onReceivedHttpError(view, request, errorResponse)
        }
    }
}
