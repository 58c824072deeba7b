/*
 * Reusable statement that deletes every app_search_item row and takes no arguments.
 */
package app.data;

public final class AppSearchDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public AppSearchDeleteAllStatement(androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM app_search_item";
    }
}
