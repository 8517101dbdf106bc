// Stand-in for a library's task runner, under an app name that no registry serves.
package app.runner

fun interface TaskRunner {
    fun post(task: Runnable)
}
