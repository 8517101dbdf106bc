// The KARTE SDK's app object (the KarteApp stand-in) under the obfuscated package that CoreCommands names.
package w3

typealias KarteApp = io.karte.android.KarteApp
