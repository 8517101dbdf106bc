// Stand-in for the KARTE SDK's in-app message web view error report, which no registry serves: a page error of
// the overlay is logged and leaves the overlay not ready.
package io.karte.android.inappmessaging.internal.view

import io.karte.android.KarteLog
import io.karte.android.inappmessaging.internal.IAMWebView

object WebViewErrorReporter {
    @JvmStatic
    fun report(overlay: IAMWebView, message: String, url: String?) {
        KarteLog.e("Karte.IAMWebView", "$message ($url)")
        overlay.ready = false
    }
}
