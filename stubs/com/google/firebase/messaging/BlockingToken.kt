// firebase-messaging's blocking token getter, which the library keeps package-private, under the obfuscated name
// that SwitchTask gives it: the public getToken() task, waited for on the calling (background) thread.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Tasks

fun FirebaseMessaging.a(): String = Tasks.await(token)
