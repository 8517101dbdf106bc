// Served and stand-in classes under the app names that AppEventHandler and DispatchRunnable give them: appcompat's
// menu and menu item, the javax.inject provider, and the KARTE SDK's log (KarteLog, in the KarteApp stand-in's
// file).
package app.misc

typealias ConsultationStepAdapter = androidx.appcompat.view.menu.MenuBuilder

typealias ConsultationStepItem = android.view.MenuItem

typealias ErrorDialogListener = javax.inject.Provider<Any>

typealias KarteLog = io.karte.android.KarteLog
