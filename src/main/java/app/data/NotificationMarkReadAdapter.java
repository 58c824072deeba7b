/*
 * Supplies a shared statement that sets read to 1 for the notification_item row whose id is bound
 * at index 1, which removes that row from countUnread's total.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class NotificationMarkReadAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public NotificationMarkReadAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        return "UPDATE notification_item SET read = 1 WHERE id = ?";
    }
}
