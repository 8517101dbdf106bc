// Stand-in for Okio's watchdog thread, which the library keeps private, under an app name that no registry serves.
package app.concurrent

open class WatchdogThread(name: String) : Thread(name)
