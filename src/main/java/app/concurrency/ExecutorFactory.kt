package app.concurrency

import T2.a_2
import T2.b_2
import T2.c_2
import T2.d_2
import U2.e_2
import U2.p_2
import U2.r_2
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorFactory(
  private val kind: Int,
) : e_2<Any?> {

  /**
   * Each kind gets the Executor registered under its own qualifier type and returns it as a
   * CoroutineDispatcher.
   */
  override fun h(componentContainer: r_2): Any = when (kind) {
    ORDINAL_BLOCKING -> componentContainer.f(
      p_2(
        a_2::class.java,
        Executor::class.java,
      ),
    ).asCoroutineDispatcher()

    ORDINAL_LIGHTWEIGHT -> componentContainer.f(
      p_2(
        c_2::class.java,
        Executor::class.java,
      ),
    ).asCoroutineDispatcher()

    ORDINAL_BACKGROUND -> componentContainer.f(
      p_2(
        b_2::class.java,
        Executor::class.java,
      ),
    ).asCoroutineDispatcher()

    else -> {
      componentContainer.f(
        p_2(
          d_2::class.java,
          Executor::class.java,
        ),
      ).asCoroutineDispatcher()
    }
  }

  companion object {
    private const val ORDINAL_BLOCKING = 0
    private const val ORDINAL_LIGHTWEIGHT = 1
    private const val ORDINAL_BACKGROUND = 2
    private const val ORDINAL_UI = 3

    /**
     * Shared instances, one per kind, so callers need not build their own.
     */
    val blockingExecutorFactory = ExecutorFactory(ORDINAL_BLOCKING)
    val lightweightExecutorFactory = ExecutorFactory(ORDINAL_LIGHTWEIGHT)
    val backgroundExecutorFactory = ExecutorFactory(ORDINAL_BACKGROUND)
    val uiExecutorFactory = ExecutorFactory(ORDINAL_UI)
  }
}
