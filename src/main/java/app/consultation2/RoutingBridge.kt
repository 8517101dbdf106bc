/*
 * Receives routing notifications from page JavaScript, which calls in off the main thread, and
 * posts each as a SwitchTask on the fragment's handler.
 */
package app.consultation2

import android.webkit.JavascriptInterface
import app.logging.AppLogs
import app.tasks2.SwitchTask

class RoutingBridge(val fragment: WebContentFragment) {

    @JavascriptInterface
    fun receiveRoutingNotification(routeInfo: String) {
        AppLogs.broadcastWarning()
        fragment.handler.post(SwitchTask(14, fragment, routeInfo))
    }
}
