package app.data;

import m1.RoomDatabase;
import m1.SharedSQLiteStatement;

public final class AdvertisementDeleteAllAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public AdvertisementDeleteAllAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // No WHERE clause, so this removes every row in the table.
        return "DELETE FROM manage_advertisement";
    }
}
