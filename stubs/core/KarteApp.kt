// The KARTE SDK's app object (the KarteApp stand-in) under the obfuscated package that SwitchTask names.
package core

typealias KarteApp = io.karte.android.KarteApp
