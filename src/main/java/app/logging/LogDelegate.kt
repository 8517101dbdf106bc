package app.logging

/** One writer of the logging facade: the broadcast half hands each message on to every one. */
interface LogDelegate {
    fun w(vararg args: Any?)
    fun i(vararg args: Any?)
    fun d(vararg args: Any?)
    fun reset()
}
