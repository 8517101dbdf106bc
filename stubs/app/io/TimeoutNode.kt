// Stand-in for Okio's async timeout, whose queue the library keeps private, under an app name that no registry
// serves: a timeout (okio.Timeout) that is a node of the watchdog's queue, and the queue's shared state.
package app.io

import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

open class TimeoutNode : okio.Timeout() {
    /** When this node is due, in System.nanoTime() terms. */
    @JvmField
    var timeoutAt = 0L

    @JvmField
    var next: TimeoutNode? = null

    /** 2 once the watchdog has taken the node as timed out. */
    @JvmField
    var state = 0

    companion object {
        @JvmField
        val lock = ReentrantLock()

        @JvmField
        val condition: Condition = lock.newCondition()

        /** The queue's sentinel, made by the first enqueue. */
        @JvmField
        var head: TimeoutNode? = null

        @JvmField
        val idleTimeoutMillis = TimeUnit.SECONDS.toMillis(60)

        @JvmField
        val idleTimeoutNanos = TimeUnit.MILLISECONDS.toNanos(idleTimeoutMillis)
    }
}
