// The KARTE SDK's log (KarteLog, in the KarteApp stand-in's file) under the obfuscated package that SwitchTask
// and WebViewTask name.
package logger

typealias KarteLog = io.karte.android.KarteLog
