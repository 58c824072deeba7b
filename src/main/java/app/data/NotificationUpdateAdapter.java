/*
 * Updates a notification_item row from a NotificationItem, matching it by id. Its SET list names
 * the same 32 columns in the same order as the insert. bind therefore delegates positions 1 to 32
 * to a NotificationInsertAdapter and adds the key as position 33.
 */
package app.data;

import com.solvovio.police.phishingeyes.services.NotificationItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class NotificationUpdateAdapter extends EntityDeletionOrUpdateAdapter<NotificationItem> {
    /**
     * Used only for its bind method; this class never executes the insert statement.
     */
    private final NotificationInsertAdapter columns;

    /**
     * Creates an EntityDeletionOrUpdateAdapter for the given database.
     */
    public NotificationUpdateAdapter(RoomDatabase database) {
        super(database);
        this.columns = new NotificationInsertAdapter(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `notification_item` SET `id` = ?,`target_table_id` = ?,`title` = ?,`message` = ?,`full_message` = ?,`popup_message` = ?,`gf_fds_id` = ?,`target_table` = ?,`target_object` = ?,`target_title` = ?,`target_client_id` = ?,`show_fraud_detail` = ?,`user_device_id` = ?,`rule_level` = ?,`rule_app_type` = ?,`related_target_object1` = ?,`related_target_object2` = ?,`related_target_object3` = ?,`related_target_table1` = ?,`related_target_table2` = ?,`related_target_table3` = ?,`created_time` = ?,`read` = ?,`selected` = ?,`edit_mode` = ?,`welcome` = ?,`is_care_service` = ?,`care_name` = ?,`care_phone` = ?,`target_info_1` = ?,`target_info_2` = ?,`target_info_3` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, NotificationItem value) {
        // Columns 1..32 as the insert binds them, then the key in the WHERE clause.
        this.columns.bind(stmt, value);
        // The same id fills both the SET and the WHERE clause, so item 7 rewrites row 7 and keeps
        // its id; if no row matches, nothing changes.
        stmt.bindLong(33, value.id);
    }
}
