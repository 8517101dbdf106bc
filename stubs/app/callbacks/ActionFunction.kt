// Stand-in for a library task under an app name that no registry serves: kind 17 runs the pending work it is
// given.
package app.callbacks

import app.work.PendingWork

class ActionFunction(val kind: Int, val target: Any) : Runnable {
    override fun run() {
        (target as PendingWork).work.run()
    }
}
