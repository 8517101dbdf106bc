// The plain-preferences store under the other names the code gives it: KeyValueStore is PrefStore, read() is its
// get() and put() its set().
package app.prefs

typealias KeyValueStore = PrefStore

fun PrefStore.read(defVal: Any?, name: String): Any? = get(defVal, name)

fun <T> PrefStore.put(value: T, name: String) = set(value, name)
