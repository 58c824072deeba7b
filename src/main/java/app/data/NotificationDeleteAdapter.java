package app.data;

import com.solvovio.police.phishingeyes.services.NotificationItem;

import m1.EntityDeletionOrUpdateAdapter;
import m1.RoomDatabase;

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
}
