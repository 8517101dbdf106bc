// Stand-in for the KARTE SDK's event queue, which no registry serves: the dispatcher, the queued record, and the
// SQLite store the records are written to.
package io.karte.android.tracking.queue

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler
import io.karte.android.tracking.Event

/** The dispatcher: the handler it posts to, and dispatch(), which sends what is queued (the stand-in has no server). */
open class Dispatcher(@JvmField val handler: Handler) {
    open fun dispatch() = Unit
}

/** A queued record of event(): its row id once stored, its owner, and its size. */
class EventRecord(private val event: Event, @JvmField val owner: Any) {
    @JvmField
    var id = -1L

    @JvmField
    val size: Lazy<Any> = lazy { event.values.toString().length }

    fun event() = event
}

/** The store of queued records: table events, the records by row id and the listeners told of inserts. */
class EventDatabase(context: Context) {
    @JvmField
    val maxSize = 100_000

    @JvmField
    val openHelper: SQLiteOpenHelper = object : SQLiteOpenHelper(context, "karte_events.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE events (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, event_values TEXT)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    @JvmField
    val records = HashMap<Long, EventRecord>()

    @JvmField
    val listeners = mutableListOf<Any>()

    companion object {
        lateinit var instance: EventDatabase

        @Suppress("UNUSED_PARAMETER")
        fun contentValues(database: EventDatabase, record: EventRecord): ContentValues = ContentValues().apply {
            put("name", record.event().eventName.value)
            put("event_values", record.event().values.toString())
        }
    }
}
