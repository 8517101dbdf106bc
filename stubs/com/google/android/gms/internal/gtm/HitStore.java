// Stand-in for Google Analytics' hit database, which no registry serves: table hits2 of the database it is given.
package com.google.android.gms.internal.gtm;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class HitStore extends AnalyticsComponent {
    public SQLiteDatabase database;

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public long countHits() {
        return DatabaseUtils.queryNumEntries(database, "hits2");
    }

    public void deleteHits(List ids) {
        for (Object id : ids) {
            database.delete("hits2", "hit_id = ?", new String[]{String.valueOf(id)});
        }
    }
}
