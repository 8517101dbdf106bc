package random.current

import random.base.RandomProviderBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * Java の ThreadLocalRandom の実装をラップした Random.
 */
class CurrentRandomProvider() : RandomProviderBase() {
    /**
     * The variant argument is ignored, so both constructors build the same provider.
     */
    constructor(@Suppress("UNUSED_PARAMETER") variant: Int) : this()

    /**
     * The upper bound of nextInt is exclusive, so results range from 0 to 2147418111.
     */
    override fun nextRandomInt(): Int = ThreadLocalRandom.current().nextInt(0, 2147418112)

    /**
     * The provider keeps no state: each access fetches the calling thread's ThreadLocalRandom.
     */
    override val random: Random get() = ThreadLocalRandom.current()
}
