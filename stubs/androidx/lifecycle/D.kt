// Stand-in for the process lifecycle owner, which lifecycle-process keeps private and no registry serves under
// this name: its started (d) and resumed (e) counts, whether pause (f) and stop (g) were sent, and its registry i.
package androidx.lifecycle

class D : LifecycleOwner {
    @JvmField
    var d = 0

    @JvmField
    var e = 0

    @JvmField
    var f = true

    @JvmField
    var g = true

    @JvmField
    val i = Registry(this)

    override fun getLifecycle(): Lifecycle = i

    /** The registry, whose e() hands an event on to handleLifecycleEvent. */
    class Registry(owner: LifecycleOwner) : LifecycleRegistry(owner) {
        fun e(event: Lifecycle.Event) = handleLifecycleEvent(event)
    }
}
