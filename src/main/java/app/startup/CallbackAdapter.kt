package app.startup

import app.consultation2.WindowActionHandler
import io.reactivex.functions.Consumer

/**
 * kind selects the source type: 0 is PinCodeCallback, 1 and 2 are StartCallback, and anything else is WindowActionHandler.
 * A mismatched source throws ClassCastException.
 */
class CallbackAdapter(val kind: Int, val source: Any) : Consumer<Any?> {
    /**
     * Passes the value on to the wrapped callback.
     */
    override fun accept(value: Any?) {
        when (kind) {
            0 -> {
                (source as PinCodeCallback).invoke(value)
            }
            1 -> {
                (source as StartCallback).invoke(value)
            }
            2 -> {
                (source as StartCallback).invoke(value)
            }
            else -> {
                (source as WindowActionHandler).invoke(value!!)
            }
        }
    }
}
