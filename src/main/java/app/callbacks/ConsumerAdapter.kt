package app.callbacks

import io.reactivex.functions.Consumer

/**
 * Hands a request's value to a presenter's callback; [kind] only tells the call sites apart.
 */
class ConsumerAdapter(val kind: Int, private val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(value: Any?) = callback(value)
}
