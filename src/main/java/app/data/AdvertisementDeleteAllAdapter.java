/*
 * Supplies a shared statement, with nothing to bind, that removes every row of
 * manage_advertisement each time it is executed.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdvertisementDeleteAllAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public AdvertisementDeleteAllAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM manage_advertisement";
    }
}
