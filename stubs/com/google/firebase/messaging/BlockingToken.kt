// Stand-in for firebase-messaging's blocking token getter, which the library keeps package-private: the public
// getToken() task, waited for on the calling (background) thread.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Tasks

fun FirebaseMessaging.blockingGetToken(): String = Tasks.await(token)
