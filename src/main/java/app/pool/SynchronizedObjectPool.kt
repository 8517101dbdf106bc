/*
 * acquire and tryRelease run the ObjectPool logic while holding lock, so concurrent callers of
 * those two see one consistent stack.
 */
package app.pool

/** Thread safety wrapper on the [app.pool.ObjectPool]
 */
class SynchronizedObjectPool<T : Any>(size: Int) : ObjectPool<T>(size) {
    @JvmField
    val lock = Any()

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

    override fun tryRelease(instance: T): Boolean {
        synchronized(lock) {
            return super.tryRelease(instance)
        }
    }
}
