// Stand-in for a library's pending work, under an app name that no registry serves: the work and the runner it
// goes to.
package app.work

import app.runner.TaskRunner

class PendingWork(@JvmField val executor: TaskRunner, @JvmField val work: Runnable)
