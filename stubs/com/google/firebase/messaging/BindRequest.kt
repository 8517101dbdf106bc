// Stand-in for firebase-messaging's bind request, which the library keeps private and no registry serves: the
// intent, and the source of the task that ends when the intent is handled.
package com.google.firebase.messaging

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class BindRequest(@JvmField val intent: Intent) {
    @JvmField
    val taskCompletionSource = TaskCompletionSource<Void?>()
}
