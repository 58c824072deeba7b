/*
 * Supplies a shared statement that deletes every row of manage_advertisement_contents, with
 * nothing to bind before executing it.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdContentsDeleteAllAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public AdContentsDeleteAllAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM manage_advertisement_contents";
    }
}
