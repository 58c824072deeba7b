package app.data;

import m1.RoomDatabase;
import m1.SharedSQLiteStatement;

public final class NotificationMarkReadAdapter extends SharedSQLiteStatement {
    /**
     * Creates an SQLite prepared statement wrapper.
     */
    public NotificationMarkReadAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public String createQuery() {
        // An id with no matching row updates nothing and raises no error.
        return "UPDATE notification_item SET read = 1 WHERE id = ?";
    }
}
