// The KARTE SDK's log (KarteLog, in the KarteApp stand-in's file) under the app name that AppEventHandler gives it.
package app.logging

typealias TagLogger = io.karte.android.KarteLog
