package app.click

/** Runs the action of a tap. */
object ClickGuard {
    @JvmStatic
    fun perform(action: Runnable) {
        action.run()
    }
}
