// firebase-components' provider under the obfuscated package that SwitchTask names.
package inject

typealias ValueHolder<T> = com.google.firebase.inject.Provider<T>
