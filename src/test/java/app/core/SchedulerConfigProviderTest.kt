/*
 * Checks that broadcasts through AppLogs.configProvider and SchedulerConfigProvider reach a
 * registered LogDelegate exactly once each, in call order and with their arguments. A warning
 * arrives as w, info as i, an event as d with no arguments, and reset as reset. The writer records
 * each call as a tagged string. AppLogs.delegates is shared static state, so it is cleared after
 * each test.
 */
package app.core

import app.logging.AppLogs
import app.logging.LogDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/** The facade's broadcast half, as RoutePresenter calls it, hands each message to every writer once. */
class SchedulerConfigProviderTest {
    private val calls = mutableListOf<String>()

    private val writer = object : LogDelegate {
        override fun w(vararg args: Any?) {
            // args.toList() prints as [route, 3], so the recorded string also shows the argument
            // order.
            calls += "w" + args.toList()
        }

        override fun i(vararg args: Any?) {
            calls += "i" + args.toList()
        }

        override fun d(vararg args: Any?) {
            calls += "d" + args.toList()
        }

        override fun reset() {
            calls += "reset"
        }
    }

    @After
    fun removeWriter() {
        AppLogs.delegates.clear()
    }

    @Test
    fun broadcastsReachEachWriterOnce() {
        AppLogs.delegates += writer

        AppLogs.configProvider.broadcastWarning("route", 3)
        SchedulerConfigProvider.broadcastInfo("info")
        SchedulerConfigProvider.broadcastEvent()
        SchedulerConfigProvider.reset()

        assertEquals(listOf("w[route, 3]", "i[info]", "d[]", "reset"), calls)
    }
}
