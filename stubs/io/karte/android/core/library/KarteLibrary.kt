// Stand-in for the KARTE SDK's command library contract, which no registry serves: a library named and versioned
// that registers its commands with the app object (plugins are io.karte.android.KarteLibrary).
package io.karte.android.core.library

import io.karte.android.KarteApp

interface KarteLibrary {
    val name: String
    fun registerCommands(app: KarteApp)
    fun isDebugOnly(): Boolean
    fun getVersion(): String
}
