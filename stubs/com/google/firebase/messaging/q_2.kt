// Stand-in for an obfuscated firebase-messaging supplier that no registry serves under this name.
package com.google.firebase.messaging

interface q_2 {
    fun a(): Any?
}
