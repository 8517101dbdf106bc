// OkHttp's shared task runner under the app name that the code gives it.
package app.concurrent

import okhttp3.internal.concurrent.TaskRunner

object TaskScheduler {
    @JvmField
    val DEFAULT: TaskRunner = TaskRunner.INSTANCE
}
