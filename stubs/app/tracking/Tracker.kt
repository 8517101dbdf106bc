// The KARTE SDK's app object (the KarteApp stand-in) under the names that the copies of its internals give it.
package app.tracking

typealias Tracker = io.karte.android.KarteApp

typealias EventTracker = io.karte.android.KarteApp
