// Stand-in for a library task that no registry serves; what the library's task does is not known from its one
// caller, so this one does nothing when it runs.
package com.appsflyer.internal

class PostedTask(@JvmField val kind: Int) : Runnable {
    override fun run() = Unit
}
