// Stand-in for Lottie's task, whose result and listeners the library keeps private, under an app name that no
// registry serves: its result and its success and failure listeners.
package app.results

import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieResult

class ResultTask {
    @Volatile
    @JvmField
    var result: LottieResult<Any?>? = null

    @JvmField
    val successListeners = LinkedHashSet<LottieListener<*>>()

    @JvmField
    val failureListeners = LinkedHashSet<LottieListener<*>>()
}
