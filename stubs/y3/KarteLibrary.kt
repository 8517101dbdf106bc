// The KARTE SDK's command library contract under the obfuscated package that CoreCommands names.
package y3

typealias KarteLibrary = io.karte.android.core.library.KarteLibrary
