/*
 * Supplies coroutine dispatchers to a component container. Each factory instance carries a fixed
 * kind, and create looks up the Executor registered under the matching concurrency qualifier, then
 * wraps it with asCoroutineDispatcher. The companion exposes one shared instance per qualifier.
 */
package app.concurrency

import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

class ExecutorFactory(
  private val kind: Int,
) : ComponentFactory<Any?> {

  /**
   * Every call wraps the executor that the container returns in a new dispatcher.
   */
  override fun create(componentContainer: ComponentContainer): Any = when (kind) {
    ORDINAL_BLOCKING -> componentContainer.get(
      Qualified(
        Blocking::class.java,
        Executor::class.java,
      ),
    ).asCoroutineDispatcher()

    ORDINAL_LIGHTWEIGHT -> componentContainer.get(
      Qualified(
        Lightweight::class.java,
        Executor::class.java,
      ),
    ).asCoroutineDispatcher()

    ORDINAL_BACKGROUND -> componentContainer.get(
      Qualified(
        Background::class.java,
        Executor::class.java,
      ),
    ).asCoroutineDispatcher()

    else -> {
      // Kind 3, and any value outside 0 to 2, lands here, so an unknown kind yields the UI-thread
      // executor instead of failing.
      componentContainer.get(
        Qualified(
          UiThread::class.java,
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

    val blockingExecutorFactory = ExecutorFactory(ORDINAL_BLOCKING)
    val lightweightExecutorFactory = ExecutorFactory(ORDINAL_LIGHTWEIGHT)
    val backgroundExecutorFactory = ExecutorFactory(ORDINAL_BACKGROUND)
    val uiExecutorFactory = ExecutorFactory(ORDINAL_UI)
  }
}
