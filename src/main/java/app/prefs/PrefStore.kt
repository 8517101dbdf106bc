/*
 * Wraps a SharedPreferences file with typed get and set operators, which choose the storage type
 * from the runtime type of the default or value. One constructor opens a file named from a fixed
 * prefix plus namespace and appKey. The other opens a fixed file and uses a marker file in the
 * no-backup directory to detect a restore and clear the preferences once. Doubles are stored and
 * read as Float, and types outside the handled set are neither written nor read.
 */
package app.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import java.io.File
import java.io.IOException

class PrefStore {
    val prefs: SharedPreferences
    constructor(context: Application, appKey: String, namespace: String) {
        // The namespace is placed before appKey with no separator, so namespace "x" and appKey
        // "123" give a name ending in "Data_x123".
        this.prefs = context.getSharedPreferences("io.karte.android.tracker.Data_$namespace$appKey", Context.MODE_PRIVATE)
    }
    constructor(context: Context) {
        prefs = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
        val file = File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup")
        // The marker file is missing after a restore from backup, so stale restored state is wiped
        if (!file.exists()) {
            try {
                // The wipe happens only when this call created the file and the preferences
                // already hold data; on later starts the file exists and the whole check is
                // skipped.
                if (file.createNewFile() && !synchronized(this) { prefs.all.isEmpty() }) {
                    Log.i("FirebaseMessaging", "App restored, clearing state")
                    // commit writes synchronously, so the clear is on disk before the constructor
                    // returns.
                    synchronized(this) { prefs.edit().clear().commit() }
                }
            } catch (e: IOException) {
                // An IOException leaves the preferences untouched and is logged only when debug
                // logging is enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
        }
    }

    operator fun get(defVal: Any?, name: String): Any? {
        // A null default is treated as a String lookup; a default of an unsupported type is
        // returned as is, without reading.
        if (defVal == null || defVal is String) {
            return prefs.getString(name, defVal as String?)
        } else if (defVal is Int) {
            return prefs.getInt(name, defVal)
        } else if (defVal is Long) {
            return prefs.getLong(name, defVal)
        } else if (defVal is Float) {
            return prefs.getFloat(name, defVal)
        } else if (defVal is Double) {
            // A Double default reads a Float and returns it as Float, not Double, so 0.1 comes
            // back as 0.1f.
            return prefs.getFloat(name, defVal.toFloat())
        } else if (defVal is Boolean) {
            return prefs.getBoolean(name, defVal)
        }
        return defVal
    }

    operator fun <T> set(value: T, name: String) {
        val editor = prefs.edit()
        // A null value goes through putString with null, which removes the key.
        if (value == null || value is String) {
            editor.putString(name, value as String?)
        } else if (value is Int) {
            editor.putInt(name, value)
        } else if (value is Long) {
            editor.putLong(name, value)
        } else if (value is Float) {
            editor.putFloat(name, value)
        } else if (value is Double) {
            editor.putFloat(name, value.toFloat())
        } else if (value is Boolean) {
            editor.putBoolean(name, value)
        }
        // apply writes asynchronously; for an unsupported type the editor is applied with no
        // change.
        editor.apply()
    }
}
