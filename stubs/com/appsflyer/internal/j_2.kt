// Stand-in for an obfuscated task that no registry serves under this name; what the library's task does is not
// known from its one caller, so this one does nothing when it runs.
package com.appsflyer.internal

class j_2(@JvmField val kind: Int) : Runnable {
    override fun run() = Unit
}
