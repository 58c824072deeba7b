package app.function;

import android.database.Cursor;

import app.store.SqliteEventStore;

/**
 * Stand-in for datatransport's SQLiteEventStore cursor lambda (transport-runtime internals).
 * Cursor function of the event store: true when the query found a row.
 */
public final class ErrorListenerStub implements SqliteEventStore.Function {
    public final int kind;

    public ErrorListenerStub(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object cursor) {
        return ((Cursor) cursor).moveToNext();
    }
}
