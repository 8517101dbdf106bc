// The javax.inject provider under the app name the code gives it.
package app.inject

typealias InstanceProvider = javax.inject.Provider<Any>
