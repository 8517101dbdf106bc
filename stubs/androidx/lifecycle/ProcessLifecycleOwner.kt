// Stand-in for the process lifecycle owner, whose counts lifecycle-process keeps private and no registry here
// serves: its started and resumed counts, whether pause and stop were sent, and its registry.
package androidx.lifecycle

class ProcessLifecycleOwner : LifecycleOwner {
    @JvmField
    var startedCounter = 0

    @JvmField
    var resumedCounter = 0

    @JvmField
    var pauseSent = true

    @JvmField
    var stopSent = true

    @JvmField
    val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry
}
