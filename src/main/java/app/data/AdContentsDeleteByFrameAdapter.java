package app.data;

import m1.RoomDatabase;
import m1.SharedSQLiteStatement;

public final class AdContentsDeleteByFrameAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public AdContentsDeleteByFrameAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // A NULL argument deletes nothing, since NULL never equals NULL in SQL.
        return "DELETE FROM manage_advertisement_contents where adFrameName=?";
    }
}
