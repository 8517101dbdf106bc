package app.actions

/** Stand-in for a library-internal listener that MultiCallback notifies; no app code implements it. */
interface ActionTarget {
    fun onStart(arg: ActionArg)
    fun onEnd(arg: ActionArg)
    fun onCancel(arg: ActionArg)
    fun onPause()
    fun onResume()
}

/** Stand-in for the value a library-internal listener notification carries. */
interface ActionArg

/** Stand-in for a library-internal notification that MultiCallback implements. */
interface ActionListener {
    fun applyAction(target: ActionTarget, arg: ActionArg)
}
