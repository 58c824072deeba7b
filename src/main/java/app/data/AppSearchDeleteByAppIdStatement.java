/*
 * Reusable statement deleting every app_search_item row whose appId equals the bound placeholder,
 * not only the first.
 */
package app.data;

public final class AppSearchDeleteByAppIdStatement extends androidx.room.SharedSQLiteStatement {
    public AppSearchDeleteByAppIdStatement(androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM app_search_item WHERE appId = ?";
    }
}
