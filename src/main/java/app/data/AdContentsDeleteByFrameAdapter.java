/*
 * Supplies a shared statement that deletes manage_advertisement_contents rows by frame name;
 * callers bind the name at index 1, and NULL matches no row.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdContentsDeleteByFrameAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public AdContentsDeleteByFrameAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM manage_advertisement_contents where adFrameName=?";
    }
}
