package app.tasks2

import android.webkit.CookieManager

import io.karte.android.KarteLog

/**
 * Runnable for [InAppController]: kind 0 lets the in-app overlay handle a page-view change,
 * any other kind resets the processor and clears the cookies stored for karte.io.
 */
class WebViewTask(
    val owner: InAppController,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // -----------------------------------------------------------------------------------------
            // 0: handleChangePv on the overlay webview
            // -----------------------------------------------------------------------------------------
            0 -> {
                // Without an overlay nothing is loaded, but suppress(false) still runs.
                val overlay = owner.processor.webView()
                if (overlay != null) {
                    // When isReady() is false the overlay is not ready; the call is skipped and
                    // only logged.
                    if (!overlay.isReady()) {
                        KarteLog.debug(
                            "Karte.IAMWebView", "overlay not ready, canceled: handleChangePv()"
                        )
                    } else {
                        KarteLog.debug("Karte.IAMWebView", "handleChangePv()")
                        overlay.loadUrl("javascript:window.tracker.handleChangePv();")
                    }
                }
                owner.processor.suppress(false)
            }

            // -----------------------------------------------------------------------------------------
            // Otherwise: reset the processor and expire every karte.io cookie
            // -----------------------------------------------------------------------------------------
            else -> {
                // The processor is reset before the cookies are cleared.
                owner.processor.suppress(true)
                owner.processor.setPending(null)
                val cookieManager = CookieManager.getInstance()
                val cookies = cookieManager.getCookie("karte.io")
                if (cookies != null) {
                    // A cookie header "a=1; b=2" yields "a=1" and "b=2"; blank entries and entries
                    // without "=" are dropped.
                    val cookieEntries = cookies.split("; ").filter { it.isNotBlank() && it.contains("=") }
                    for (entry in cookieEntries) {
                        var name = entry
                        val position = entry.indexOf("=")
                        // The filter above guarantees an "=", so this always holds.
                        if (position != -1) {
                            name = entry.substring(0, position)
                        }
                        // Each cookie name is overwritten with an empty value for karte.io that
                        // expires at once.
                        cookieManager.setCookie("karte.io", "$name=; Domain=karte.io; Max-Age=0")
                    }
                    // flush() writes the changed cookies to persistent storage.
                    cookieManager.flush()
                }
            }
        }
    }
}
