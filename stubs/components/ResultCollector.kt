// Stand-in for firebase-components' lazy set, which the library keeps package-private and no registry serves under
// this name: the values once they are known (null before), and the providers waiting until then.
package components

import com.google.firebase.inject.Provider

class ResultCollector {
    @JvmField
    var values: MutableSet<Any?>? = null

    @JvmField
    val pendingProviders = mutableSetOf<Provider<*>>()
}
