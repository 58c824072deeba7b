/*
 * Backs NotificationDao with the notification_item table. insertAll writes a batch through the
 * insert adapter in one transaction. countUnread runs a pooled COUNT query. Both methods assert
 * they are not in a suspending transaction first.
 */
package app.data;

import android.database.Cursor;

import com.solvovio.police.phishingeyes.services.NotificationItem;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

public final class NotificationDaoImpl implements NotificationDao {
    public final RoomDatabase __db;

    public final NotificationInsertAdapter __insertionAdapterOfNotificationItem;

    public NotificationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationItem = new NotificationInsertAdapter(__db);
        // the remaining statements are created but not kept
        new NotificationDeleteAdapter(__db);
        new NotificationUpdateAdapter(__db);
        new NotificationDeleteAllAdapter(__db);
        new NotificationMarkReadAdapter(__db);
        new NotificationDeleteByIdAdapter(__db);
    }

    /**
     * Any insert failure, such as a repeated key under INSERT OR ABORT, rolls back the whole batch
     * because setTransactionSuccessful is skipped.
     */
    @Override
    public void insertAll(final NotificationItem... notifications) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfNotificationItem.insert(notifications);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int countUnread() {
        // read = 0 matches items stored with read false, since the insert adapter binds booleans
        // as 1 or 0.
        final String _sql = "SELECT COUNT(*) from notification_item where read = 0";
        // query without bind arguments
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _result;
            // COUNT(*) returns one row even for an empty table, giving 0; the else branch covers
            // only a cursor with no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
