package app.data;

import m1.RoomDatabase;
import m1.SharedSQLiteStatement;

public final class AdContentsDeleteAllAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public AdContentsDeleteAllAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // No WHERE clause, so this removes every row in the table.
        return "DELETE FROM manage_advertisement_contents";
    }
}
