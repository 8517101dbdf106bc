/*
 * Routes WebView title and load-progress callbacks to one of two host types, chosen by the integer
 * kind passed at construction. Kind 0 treats host as a PolaContentsActivity: the page title
 * becomes the activity title, and progress drives that activity's app-bar progress bar. Any other
 * kind treats host as a WebContentFragment: receiving a title hides the fragment's progress unless
 * its error layout is showing, and progress drives the app-bar bar of the fragment's MainActivity.
 * In both paths, reaching 100 hides the bar 100 ms later on the main looper.
 */
package app.ui.listeners

import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import app.consultation2.WebContentFragment

import app.logging.AppLogs

import jp.co.tormedor.polaapp.activities.MainActivity
import jp.co.tormedor.polaapp.activities.PolaContentsActivity

/**
 * Kind 0 requires a PolaContentsActivity host and every other kind requires a WebContentFragment;
 * a mismatched pair throws ClassCastException on the first callback.
 */
open class MultiWebChromeClient(
    private val kind: Int,
    private val host: Any,
) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        when (kind) {
            0 -> {
                super.onReceivedTitle(view, title)
                AppLogs.log()
                // The bare cast smart-casts host, so the later host.title assignment resolves on
                // the activity.
                host as PolaContentsActivity

                var contentsTitle: String? = title
                // emotion-tech.net のページではタイトルを空にする
                val isEmotionTechUrl = view?.url?.let {
                    val uri = Uri.parse(it)
                    uri?.host?.let {
                        // The pattern is anchored to the start of the host, so a host with any
                        // prefix before it does not match and keeps its title.
                        Regex("^emotion-tech.net").containsMatchIn(it)
                    } ?: false
                } ?: false

                if (isEmotionTechUrl) contentsTitle = ""

                host.title = contentsTitle
            }
            else -> {
                super.onReceivedTitle(view, title)
                AppLogs.log()
                host as WebContentFragment

                // hide progress
                if (host.binding.invalidState.rootInvalidState.visibility != View.VISIBLE && view != null) {
                    // A visible error layout means a main-frame load failed, and progress is left
                    // as the error path set it.
                    host.hideProgress()
                }
            }
        }
    }

    override fun onProgressChanged(view: WebView?, progress: Int) {
        when (kind) {
            0 -> {
                super.onProgressChanged(view, progress)
                AppLogs.log()
                val activity: PolaContentsActivity = host as PolaContentsActivity

                activity.binding.appBar.progressBar.setProgress(progress)

                // At 100 the bar is hidden after a 100 ms delay; any other value makes it visible
                // again at once.
                if (progress == 100) {
                    android.os.Handler(Looper.getMainLooper()).postDelayed({
                        activity.binding.appBar.progressBar.visibility = View.GONE
                    }, 100)
                } else activity.binding.appBar.progressBar.visibility = View.VISIBLE
            }
            else -> {
                super.onProgressChanged(view, progress)
                AppLogs.log()
                val activity = (host as WebContentFragment).activity
                // When the fragment is detached (activity null) or hosted by another activity,
                // progress updates are dropped.
                if (activity is MainActivity) {
                    val progressBar = activity.dataBinding.appBar.progressBar
                    progressBar.setProgress(progress)

                    if (progress == 100) {
                        android.os.Handler(Looper.getMainLooper()).postDelayed({
                            progressBar.visibility = View.GONE
                        }, 100)
                    } else progressBar.visibility = View.VISIBLE
                }
            }
        }
    }
}
