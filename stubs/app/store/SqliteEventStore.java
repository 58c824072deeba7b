package app.store;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.model.EventContext;

/*
 * Stand-in for datatransport's SQLiteEventStore (transport-runtime internals the library copies call):
 * its database, the context-id lookup in table transport_contexts, and the cursor helper.
 */
public class SqliteEventStore {
    private final SQLiteOpenHelper helper;

    public SqliteEventStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    public SQLiteDatabase getDb() {
        return helper.getWritableDatabase();
    }

    /** The row id of the context, or null when it has none yet. */
    public static Long getContextId(SQLiteDatabase db, EventContext context) {
        // Matches on backend name and priority only; the library also matches extras, with "extras
        // = ?" or "extras is null".
        return (Long) tryWithCursor(db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? and priority = ?",
                new String[]{context.backendName, String.valueOf(context.priority)}), c -> ((Cursor) c).moveToNext() ? ((Cursor) c).getLong(0) : null);
    }

    public static Object tryWithCursor(Cursor cursor, Function function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public interface Function {
        Object apply(Object input);
    }
}
