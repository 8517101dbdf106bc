// Stand-in for KARTE's opt-out service, under an app name that no registry serves: the preferences that hold the
// stored flag, and a switch that forces opting out.
package app.privacy

import app.prefs.PrefStore

class OptOutStore(val storage: PrefStore) {
    companion object {
        @JvmField
        var forceOptOut = false
    }
}
