// Stand-in for a firebase-messaging supplier that no registry serves: get() gives its result.
package com.google.firebase.messaging

interface ResultSupplier {
    fun get(): Any?
}
