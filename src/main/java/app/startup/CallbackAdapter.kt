package app.startup

import android.database.Cursor
import app.consultation2.WindowActionHandler
import app.functions.ValueConsumer
import app.persistence.EventStore
import app.persistence.StoreFunction
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

/**
 * As a StoreFunction, source must be an EventStore. As a ValueConsumer, kind selects the source
 * type: 0 is PinCodeCallback, 1 and 2 are StartCallback, and anything else is WindowActionHandler.
 * A mismatched source throws ClassCastException.
 */
class CallbackAdapter(val kind: Int, val source: Any) : ValueConsumer, StoreFunction {
    /**
     * Records every event in the cursor as dropped for being too old.
     */
    override fun apply(p1: Any?): Any? {
        val cursor = p1 as Cursor
        val queue = source as EventStore
        while ((cursor.moveToNext())) {
            // Column 0 must be an int and column 1 a string. An empty cursor records nothing, and
            // the method always returns null.
            val i = cursor.getInt(0)
            val string = cursor.getString(1)
            queue.recordDroppedEvent(i, LogEventDropped.Reason.MESSAGE_TOO_OLD, string)
        }
        return null
    }

    /**
     * Passes the value on to the wrapped callback.
     */
    override fun accept(p1: Any?) {
        when (kind) {
            0 -> {
                (source as PinCodeCallback).invoke(p1)
            }
            1 -> {
                (source as StartCallback).invoke(p1)
            }
            2 -> {
                (source as StartCallback).invoke(p1)
            }
            else -> {
                val f = source as WindowActionHandler
                f.invoke(p1)
            }
        }
    }
}
