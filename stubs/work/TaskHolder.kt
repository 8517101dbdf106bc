// Stand-in for a Play services task holder, which the library keeps internal and no registry serves under this
// name: it hands on to the served TaskCompletionSource.
package work

import com.google.android.gms.tasks.TaskCompletionSource

class TaskHolder {
    @JvmField
    val future = TaskCompletionSource<Any?>()
}
