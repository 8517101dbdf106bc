// Stand-in for the library state object whose last failure BitSet64.onFailure records; no
// registry serves it under this name.
package app.core

import java.util.concurrent.atomic.AtomicLong

class SyncState {
    @JvmField
    val lastFailure = AtomicLong()
}
