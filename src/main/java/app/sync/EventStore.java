/*
 * Holds logged events in one SQLite table, ordered by their autoincrement id. Callers add rows,
 * peek a batch from the oldest end and, once that batch has been delivered, delete everything up
 * to its last id. Because ids only grow, rows added after a peek always have larger ids and
 * survive that deletion.
 */
package app.sync;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of logged events not yet sent, in a SQLite database (applog.api.AppConfig.getDbPath).
 */
public final class EventStore extends SQLiteOpenHelper {

    /**
     * One queued event as peek reads it back; id is the autoincrement key that orders the queue
     * and bounds deleteUpTo.
     */
    public static final class Row {
        public long id;
        public String name;
        public String params;
        public long time;
        public String session;
        public String userId;
    }

    public EventStore(Context context, String dbName) {
        // Schema version 1, with no cursor factory.
        super(context, dbName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                + " params TEXT, time INTEGER, session TEXT, user_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(String name, String params, long time, String session, String userId) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("params", params);
        values.put("time", time);
        values.put("session", session);
        values.put("user_id", userId);
        getWritableDatabase().insert("events", null, values);
    }

    /**
     * The oldest limit events, oldest first.
     */
    public List<Row> peek(int limit) {
        List<Row> rows = new ArrayList<>();
        // Sorting by _id and passing limit as SQLite's LIMIT returns the oldest rows; with 250
        // rows queued and limit 100, the 100 smallest ids come back.
        try (Cursor c = getReadableDatabase().query("events",
                new String[]{"_id", "name", "params", "time", "session", "user_id"},
                null, null, null, null, "_id", String.valueOf(limit))) {
            while (c.moveToNext()) {
                Row row = new Row();
                row.id = c.getLong(0);
                row.name = c.getString(1);
                row.params = c.getString(2);
                row.time = c.getLong(3);
                row.session = c.getString(4);
                row.userId = c.getString(5);
                rows.add(row);
            }
        }
        return rows;
    }

    /**
     * Removes the events up to and including lastId.
     */
    public void deleteUpTo(long lastId) {
        // Deleting by id range removes the whole peeked batch when given its highest id; with
        // AUTOINCREMENT, rows queued while the batch was being sent have larger ids and stay.
        getWritableDatabase().delete("events", "_id <= ?", new String[]{String.valueOf(lastId)});
    }

    public long count() {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM events", null)) {
            // An empty table still yields a single COUNT row; the 0 fallback covers a cursor with
            // no rows.
            return c.moveToFirst() ? c.getLong(0) : 0L;
        }
    }
}
