// Stand-in for firebase-messaging's bind request, which the library keeps private and no registry serves under
// this name: the intent, and the task that ends when the intent is handled.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class I_2(@JvmField val a: Intent) {
    @JvmField
    val b = Completion()

    /** The task's source, whose c() hands on to trySetResult. */
    class Completion : TaskCompletionSource<Void?>() {
        fun c(result: Void?) = trySetResult(result)
    }
}
