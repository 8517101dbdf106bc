// The KARTE SDK's app object (the KarteApp stand-in) under the name that a copy of its internals gives it.
package app.runtime

typealias KarteRuntime = io.karte.android.KarteApp
