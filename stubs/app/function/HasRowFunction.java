package app.function;

import android.database.Cursor;

import app.store.SqliteEventStore;

/**
 * Stand-in for datatransport's SQLiteEventStore cursor lambda (transport-runtime internals).
 * Cursor function of the event store: true when the query found a row.
 */
public final class HasRowFunction implements SqliteEventStore.Function {
    public final int kind;

    public HasRowFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object cursor) {
        return ((Cursor) cursor).moveToNext();
    }
}
