/*
 * Registers two CoreCommand instances, built with 0 and 1, with KarteApp each time
 * registerCommands runs, and reports the library as usable outside debug builds.
 */
package app.commands

import io.karte.android.KarteApp
import io.karte.android.registerCommand
import io.karte.android.core.library.KarteLibrary

class CoreCommands : KarteLibrary {
    @JvmField
    val commands: List<CoreCommand> = listOf(CoreCommand(0), CoreCommand(1))

    override val name = "CoreCommands"

    override fun registerCommands(app: KarteApp) {
        for (command in commands) {
            KarteApp.registerCommand(command)
        }
    }

    override fun isDebugOnly(): Boolean {
        return false
    }

    override fun getVersion(): String = "2.25.0"
}
