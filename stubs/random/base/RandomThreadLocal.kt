// Stand-in for the Kotlin standard library's internal per-thread Random holder, which is not
// public: each thread gets its own java.util.Random.
package random.base

import java.util.Random

class RandomThreadLocal(@Suppress("UNUSED_PARAMETER") kind: Int) : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
