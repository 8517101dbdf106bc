// Stand-ins for obfuscated androidx.activity internals that no registry serves under these names: a pending
// runnable (j_2), an activity whose back handling the code reaches (l_2), the back dispatcher it hands its
// invoker to (s_2), and a reporter (m).
package androidx.activity

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/** Holds the runnable e until it has run. */
class j_2 {
    @JvmField
    var e: Runnable? = null
}

/** The back dispatcher, given the activity once it is created. */
fun interface s_2 {
    fun setInvoker(activity: Activity)
}

open class l_2 : ComponentActivity() {
    /** The platform's own back handling, below this activity's dispatcher. */
    fun onBackPressedBySuper() {
        super.onBackPressed()
    }

    companion object {
        @JvmStatic
        fun `access$onBackPressed$s1027565324`(activity: l_2) {
            activity.onBackPressedBySuper()
        }

        @JvmStatic
        fun addObserverForBackInvoker(activity: l_2, dispatcher: s_2) {
            activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_CREATE) {
                    dispatcher.setInvoker(activity)
                }
            })
        }
    }
}

/** A reporter; the static a() makes the given one report. */
abstract class m {
    abstract fun report()

    companion object {
        @JvmStatic
        fun a(target: m) {
            target.report()
        }
    }
}
