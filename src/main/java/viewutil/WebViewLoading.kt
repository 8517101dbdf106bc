package viewutil

import android.webkit.WebView

/** A page that starts loading is shown from its top. */
fun WebView.applyLoadingState() {
    scrollTo(0, 0)
}
