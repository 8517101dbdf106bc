// Stand-in for the Kotlin standard library's internal base of its platform Random wrappers,
// which is not public: it hands out the wrapped java.util.Random.
package random.base

import java.util.Random

abstract class RandomProviderBase {
    abstract val random: Random

    open fun nextRandomInt(): Int = random.nextInt()
}
