// Stand-in for OkHttp's connection pool delegate, under an app name that no registry serves: it hands on to
// OkHttp's own pool with the library's defaults (5 idle connections kept 5 units of time).
package app.common

import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool

class ConnectionPoolDelegate(taskRunner: TaskRunner, timeUnit: TimeUnit) {
    val pool = RealConnectionPool(taskRunner, 5, 5L, timeUnit)
}
