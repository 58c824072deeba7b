/*
 * Reusable statement that deletes every apk_search_item row and takes no arguments.
 */
package app.data;

public final class ApkSearchDeleteAllStatement extends androidx.room.SharedSQLiteStatement {
    public ApkSearchDeleteAllStatement(androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM apk_search_item";
    }
}
