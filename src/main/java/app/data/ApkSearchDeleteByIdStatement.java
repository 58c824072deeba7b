/*
 * Reusable statement deleting apk_search_item rows whose id equals the bound placeholder.
 */
package app.data;

public final class ApkSearchDeleteByIdStatement extends androidx.room.SharedSQLiteStatement {
    public ApkSearchDeleteByIdStatement(androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM apk_search_item WHERE id = ?";
    }
}
