/*
 * Supplies a shared statement that deletes the notification_item row whose id the caller binds at
 * index 1; an unknown id deletes nothing.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationDeleteByIdAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public NotificationDeleteByIdAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM notification_item WHERE id = ?";
    }
}
