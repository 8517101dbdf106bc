// Stand-in for the KARTE SDK's event queue, which no registry serves: the dispatcher, the queued record, and the
// SQLite store the records are written to.
package io.karte.android.tracking.queue

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Handler

/** The dispatcher: the handler it posts to, and a(), which sends what is queued (the stand-in has no server). */
open class b_2(@JvmField val b: Handler) {
    open fun a() = Unit
}

/** A queued record of event a(): its row id a once stored, its owner c, and its size d. */
class d_2(private val event: io.karte.android.tracking.b_2, @JvmField val c: Any) {
    @JvmField
    var a = -1L

    @JvmField
    val d: Lazy<Any> = lazy { event.a.toString().length }

    fun a() = event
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
    val records = HashMap<Long, d_2>()

    @JvmField
    val listeners = mutableListOf<Any>()

    companion object {
        lateinit var instance: EventDatabase

        @Suppress("UNUSED_PARAMETER")
        fun contentValues(database: EventDatabase, record: d_2): ContentValues = ContentValues().apply {
            put("name", record.a().d.value)
            put("event_values", record.a().a.toString())
        }
    }
}
