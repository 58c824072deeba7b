package app.data;

import com.solvovio.police.phishingeyes.services.NotificationItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * Delete by entity id; only the id takes part in the match.
 */
public final class NotificationDeleteAdapter extends EntityDeletionOrUpdateAdapter<NotificationItem> {
    /**
     * Creates an EntityDeletionOrUpdateAdapter for the given database.
     */
    public NotificationDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `notification_item` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NotificationItem value) {
        // The key of the row to delete.
        stmt.bindLong(1, value.id);
    }
}
