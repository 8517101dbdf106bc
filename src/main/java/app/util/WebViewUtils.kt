/*
 * Maps a route's screen id to a ScreenType and forwards analytics events. A type that Screen.of
 * knows wins; otherwise the id is tested in the order below, exact names before prefixes.
 */
package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger
import app.navigation.Screen
import app.navigation.ScreenType

object WebViewUtils {

    /** What the screen a route names is; the app's own screens start with "/app_". */
    fun screenTypeOf(nextScreenId: String): ScreenType = Screen.of(nextScreenId)?.screenType ?: when {
        nextScreenId == "/app_home" -> ScreenType.APP_HOME
        nextScreenId == "/app_url_window" -> ScreenType.URL_WINDOW
        nextScreenId == "/app_url_default" -> ScreenType.URL_DEFAULT
        // Order matters: "/app_homepage" misses the exact "/app_home" test and every /app_ prefix,
        // so it falls through to MAIN_CONTENT.
        nextScreenId.startsWith("/app_popup") -> ScreenType.POPUP
        nextScreenId.startsWith("/app_introduction") -> ScreenType.INTRODUCTION
        nextScreenId.startsWith("/skin") -> ScreenType.CONSULTATION
        nextScreenId.startsWith("/") -> ScreenType.MAIN_CONTENT
        else -> ScreenType.NONE
    }

    fun logAnalyticsEvent(fragment: Fragment, name: String, params: Bundle?) {
        AnalyticsLogger.logEvent(fragment, name, params)
    }
}
