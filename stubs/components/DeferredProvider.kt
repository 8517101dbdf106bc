// Stand-in for firebase-components' optional provider, which the library keeps package-private and no registry
// serves under this name: its delegate (EMPTY_PROVIDER until provided) and the handler waiting for it.
// (It names app.callbacks.MultiCallback, so it compiles with the app's code.)
package components

import app.callbacks.MultiCallback
import com.google.firebase.inject.Provider

class DeferredProvider {
    @JvmField
    var delegate: Provider<*> = EMPTY_PROVIDER

    @JvmField
    var handler: MultiCallback? = null

    companion object {
        @JvmField
        val EMPTY_PROVIDER = Provider<Any?> { null }
    }
}
