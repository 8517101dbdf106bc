package app.pool

/** Simple object pool with a fixed-size and non-thread safe.
 *
 * @param <T> The instance type the pool is storing
 */
open class ObjectPool<T : Any> {
    @JvmField
    val items: Array<Any?>

    @JvmField
    var size: Int = 0

    /** Creates a new pool with the specified maximum size. No thread safe. */
    constructor(size: Int) {
        // A zero or negative capacity is rejected.
        if (size <= 0) throw IllegalArgumentException("The max pool size must be > 0")
        this.items = arrayOfNulls(size)
    }

    /** Creates a new pool with a maximum size of 256. No thread safe. */
    constructor() {
        this.items = arrayOfNulls(256)
    }

    open fun acquire(): T? {
        if (size > 0) {
            // Last in, first out: the most recently released item is handed out first.
            val index: Int = size - 1
            @Suppress("UNCHECKED_CAST")
            val item = this.items[index] as T
            // Clear the slot so the pool no longer references the handed-out item.
            items[index] = null
            size--
            return item
        }
        return null
    }

    /** Stores the object if there is room, without checking whether it is already pooled. */
    fun release(obj: Poolable) {
        // When the pool is full the object is dropped without notice.
        if (size < this.items.size) {
            this.items[size++] = obj
        }
    }

    /** Attempts to release the instance into the pool.
     * @param instance The instance to be written to the pool
     * @return false if the item has not been released.
     */
    open fun tryRelease(instance: T): Boolean {
        val items: Array<Any?> = this.items
        // Scans the occupied slots by identity, so a double release throws.
        for (i in 0..<size) {
            if (items[i] === instance) {
                throw IllegalStateException("Already in the pool!")
            }
        }
        if (size < items.size) {
            items[size++] = instance
            return true
        }
        return false
    }
}
