/*
 * Checks the rules of the app's copies of library classes. BitSet64 must shift bits across its
 * words on insertion and removal. The object pools must hand objects back last in, first out and
 * refuse doubles. PrefStore must keep each value type and clear a file that held data before it
 * was first created. ExecutorFactory must give each of its three kinds its own Firebase executor.
 * Each test builds what it uses itself.
 */
package app.core

import app.concurrency.ExecutorFactory
import app.pool.ObjectPool
import app.pool.SynchronizedObjectPool
import app.prefs.PrefStore
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.concurrent.ExecutorsRegistrar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules of the library copies that keep real behaviour. */
@RunWith(RobolectricTestRunner::class)
class LibraryCopiesTest {

    @Test
    fun bitSet64ShiftsBitsAcrossItsWords() {
        val set = BitSet64(2)
        set.setBit(1)
        set.setBit(63)
        // Bits {1, 63} each move up one and a set bit 0 is inserted, giving {0, 2, 64}; bit 63
        // crosses into the second word as 64.
        set.insertBit(0, true)
        assertEquals(listOf(0, 2, 64), (0 until 130).filter { set.getBit(it) })
        // Below 64, bits 0 and 2 give 2; below 130, bit 64 is added for 3.
        assertEquals(2, set.countBitsBelow(64))
        assertEquals(3, set.countBitsBelow(130))
        // removeBit(0) returns true because bit 0 was set, and shifts the rest down to {1, 63}
        // again.
        assertTrue(set.removeBit(0))
        assertEquals(listOf(1, 63), (0 until 130).filter { set.getBit(it) })
    }

    @Test
    fun objectPoolsHandBackTheLastReleasedAndRefuseDoubles() {
        // With capacity 2, releasing the same object twice throws, a third object is refused with
        // false, and acquire returns the last released one first, then null once the pool is
        // empty.
        val pool = SynchronizedObjectPool<Any>(2)
        val first = Any()
        val second = Any()
        assertTrue(pool.tryRelease(first))
        assertThrows(IllegalStateException::class.java) { pool.tryRelease(first) }
        assertTrue(pool.tryRelease(second))
        assertFalse(pool.tryRelease(Any()))
        assertSame(second, pool.acquire())
        assertSame(first, pool.acquire())
        assertNull(pool.acquire())
        assertThrows(IllegalArgumentException::class.java) { ObjectPool<Any>(0) }
    }

    @Test
    fun prefStoreKeepsEachTypeAndWipesARestoredFile() {
        val context = RuntimeEnvironment.getApplication()
        // The value is written to this prefs file before any PrefStore exists; after the first
        // PrefStore is built, the key reads back as the default null.
        context.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("restored", "x").commit()
        val store = PrefStore(context)
        assertNull(store[null, "restored"])

        // The setter takes the value in brackets and the key on the right; the getter takes a
        // default and a key.
        store[3] = "int"
        store[0.5] = "double"
        store[true] = "flag"
        store["abc"] = "token"
        store[null] = "token"
        assertEquals(3, store[0, "int"])
        // A double written as 0.5 reads back as 0.5f, so doubles come back as floats.
        assertEquals(0.5f, store[0.0, "double"])
        assertEquals(true, store[false, "flag"])
        // Writing null under "token" after "abc" makes the read fall back to the default "none".
        assertEquals("none", store["none", "token"])
        // A second store on the same file keeps what is there (the marker file exists now).
        assertEquals(3, PrefStore(context)[0, "int"])
    }

    @Test
    fun executorFactoryGivesEachKindItsOwnExecutor() {
        // The executor `{ it.run() }` runs component set-up inline; threadOf runs a block on the
        // created dispatcher and returns its thread's name, whose prefix shows which pool served
        // it.
        val container = ComponentRuntime.builder { it.run() }.addComponentRegistrar(ExecutorsRegistrar()).build()
        fun threadOf(factory: ExecutorFactory) = runBlocking {
            withContext(factory.create(container) as CoroutineDispatcher) { Thread.currentThread().name }
        }
        assertTrue(threadOf(ExecutorFactory.blockingExecutorFactory).startsWith("Firebase Blocking"))
        assertTrue(threadOf(ExecutorFactory.lightweightExecutorFactory).startsWith("Firebase Lite"))
        assertTrue(threadOf(ExecutorFactory.backgroundExecutorFactory).startsWith("Firebase Background"))
    }
}
