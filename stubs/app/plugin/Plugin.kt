// Stand-in for a KARTE plugin as the SDK's internals list it, under an app name that no registry serves.
package app.plugin

interface Plugin {
    fun isEnabled(): Boolean
    fun getName(): String
    fun getVersion(): String
}
