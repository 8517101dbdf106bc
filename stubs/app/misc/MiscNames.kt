// Served and stand-in classes under the app names that AppEventHandler and DispatchRunnable give them: appcompat's
// menu and menu item, and the KARTE SDK's log (KarteLog, in the KarteApp stand-in's file).
package app.misc

typealias ConsultationStepAdapter = androidx.appcompat.view.menu.MenuBuilder

typealias ConsultationStepItem = android.view.MenuItem

typealias KarteLog = io.karte.android.KarteLog
