// Stand-in for Lottie's warning log under an app name that no registry serves: it hands on to Lottie's public
// Logger.
package app.support

import com.airbnb.lottie.utils.Logger

object WarningLogger {
    fun warning(message: String, error: Throwable?) {
        Logger.warning(message, error)
    }
}
