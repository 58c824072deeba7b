/*
 * Declares the notification store's two operations: counting unread items and inserting a batch.
 */
package app.data;

import com.solvovio.police.phishingeyes.services.NotificationItem;

public interface NotificationDao {

    int countUnread();

    void insertAll(NotificationItem... notifications);
}
