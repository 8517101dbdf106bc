// The Treasure Data SDK's request pair under the name that the code gives it: android.util.Pair of two values.
package g3

typealias HttpRequest = android.util.Pair<Any?, Any?>
