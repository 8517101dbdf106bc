// RxJava's plugin hooks under the app name that SyncHelper gives them.
package app.hooks

typealias ErrorHooks = io.reactivex.plugins.RxJavaPlugins
