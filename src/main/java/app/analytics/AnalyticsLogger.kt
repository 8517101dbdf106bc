/*
 * Sends named events, with optional parameters, to Firebase Analytics from either a context or a
 * fragment.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics event, sent to Firebase Analytics.
 */
object AnalyticsLogger {
    fun logEvent(context: Context, eventName: String, params: Bundle?) {
        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    fun logEvent(fragment: Fragment, eventName: String, params: Bundle?) {
        logEvent(fragment.requireContext(), eventName, params)
    }
}
