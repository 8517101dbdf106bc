/*
 * Supplies a Random taken from a RandomThreadLocal holder, which is read again on every access.
 */
package random.base

import java.util.Random

/**
 * 自前の ThreadLocal を使う Random の実装をラップしたクラス.
 */
internal class ThreadLocalRandomProvider : RandomProviderBase() {
    private val randomHolder: RandomThreadLocal = RandomThreadLocal(0)
    override val random: Random
        get() = randomHolder.get()
}
