// The KARTE SDK's log (KarteLog, in the KarteApp stand-in's file) under the obfuscated package that
// MultiWebViewClient names.
package trackerlog

typealias KarteLog = io.karte.android.KarteLog
