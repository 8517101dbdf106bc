// Stand-in for the measurement SDK's flag-value interface, under an app name that no registry
// serves.
package app.core

interface FlagSource {
    fun getConfigValue(): Any
}
