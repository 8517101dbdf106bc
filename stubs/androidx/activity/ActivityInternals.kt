// Stand-ins for androidx.activity internals that no registry serves: the executor that runs the pending
// report-fully-drawn runnable (ReportFullyDrawnExecutor), an activity whose back handling the code reaches
// (BackHandlingActivity), the back dispatcher it hands its invoker to (BackDispatcher), and a reporter (Reporter).
package androidx.activity

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Holds the runnable currentRunnable until it has run. */
class ReportFullyDrawnExecutor {
    @JvmField
    var currentRunnable: Runnable? = null
}

/** The back dispatcher, given the activity once it is created. */
fun interface BackDispatcher {
    fun setInvoker(activity: Activity)
}

open class BackHandlingActivity : ComponentActivity() {
    /** The platform's own back handling, below this activity's dispatcher. */
    fun onBackPressedBySuper() {
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun callSuperOnBackPressed(activity: BackHandlingActivity) {
            activity.onBackPressedBySuper()
        }

        @JvmStatic
        fun addObserverForBackInvoker(activity: BackHandlingActivity, dispatcher: BackDispatcher) {
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.setInvoker(activity)
                }
            })
        }
    }
}

/** A reporter; the static report(reporter) makes the given one report. */
abstract class Reporter {
    abstract fun report()

    companion object {
        @JvmStatic
        fun report(target: Reporter) {
            target.report()
        }
    }
}
