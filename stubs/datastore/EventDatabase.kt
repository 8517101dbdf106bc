// The KARTE event store stand-in (stubs/io/karte/android/tracking/queue/) under the obfuscated package that
// SwitchTask names.
package datastore

typealias EventDatabase = io.karte.android.tracking.queue.EventDatabase
