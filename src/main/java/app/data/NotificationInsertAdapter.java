/*
 * Converts a NotificationItem into one notification_item row. createQuery lists 32 columns with 32
 * placeholders, and bind fills them by position from the item's public fields. The column list and
 * the bind order must therefore change together, and NotificationUpdateAdapter reuses this bind
 * for its SET list. Strings and the boxed user_device_id become SQL NULL when null, and booleans
 * become 1 or 0.
 */
package app.data;

import com.solvovio.police.phishingeyes.services.NotificationItem;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class NotificationInsertAdapter extends EntityInsertionAdapter<NotificationItem> {

    @Override
    public String createQuery() {
        // Unlike the advertisement inserts, there is no nullif on id, so an id of 0 is stored as
        // 0; OR ABORT makes a constraint violation, such as a repeated primary key, throw.
        return "INSERT OR ABORT INTO `notification_item` (`id`,`target_table_id`,`title`,`message`,`full_message`,`popup_message`,`gf_fds_id`,`target_table`,`target_object`,`target_title`,`target_client_id`,`show_fraud_detail`,`user_device_id`,`rule_level`,`rule_app_type`,`related_target_object1`,`related_target_object2`,`related_target_object3`,`related_target_table1`,`related_target_table2`,`related_target_table3`,`created_time`,`read`,`selected`,`edit_mode`,`welcome`,`is_care_service`,`care_name`,`care_phone`,`target_info_1`,`target_info_2`,`target_info_3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Creates a new EntityInsertionAdapter.
     */
    public NotificationInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt,
                        final NotificationItem value) {
        // id and target_table_id are primitive, so they are always bound as numbers and never as
        // NULL.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.target_table_id);
        if (value.title == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.title);
        }
        if (value.message == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.message);
        }
        if (value.full_message == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.full_message);
        }
        if (value.popup_message == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.popup_message);
        }
        // gf_fds_id has no null branch and is bound as a number.
        stmt.bindLong(7, value.gf_fds_id);
        if (value.target_table == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.target_table);
        }
        if (value.target_object == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, value.target_object);
        }
        if (value.target_title == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, value.target_title);
        }
        if (value.target_client_id == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, value.target_client_id);
        }
        // Booleans are stored as integers: true binds 1 and false binds 0.
        stmt.bindLong(12, value.show_fraud_detail ? 1 : 0);
        // user_device_id is the only numeric field here with a null check; it binds NULL when the
        // field is null.
        if (value.user_device_id == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindLong(13, value.user_device_id);
        }
        // rule_level is bound unconditionally as a number.
        stmt.bindLong(14, value.rule_level);
        if (value.rule_app_type == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindString(15, value.rule_app_type);
        }
        // The related target objects and tables take positions 16 to 21, objects first and then
        // tables, matching createQuery's order.
        if (value.related_target_object1 == null) {
            stmt.bindNull(16);
        } else {
            stmt.bindString(16, value.related_target_object1);
        }
        if (value.related_target_object2 == null) {
            stmt.bindNull(17);
        } else {
            stmt.bindString(17, value.related_target_object2);
        }
        if (value.related_target_object3 == null) {
            stmt.bindNull(18);
        } else {
            stmt.bindString(18, value.related_target_object3);
        }
        if (value.related_target_table1 == null) {
            stmt.bindNull(19);
        } else {
            stmt.bindString(19, value.related_target_table1);
        }
        if (value.related_target_table2 == null) {
            stmt.bindNull(20);
        } else {
            stmt.bindString(20, value.related_target_table2);
        }
        if (value.related_target_table3 == null) {
            stmt.bindNull(21);
        } else {
            stmt.bindString(21, value.related_target_table3);
        }
        // created_time is bound as a number, with no null branch.
        stmt.bindLong(22, value.created_time);
        // An unread item binds 0 here, which is the value that countUnread's read = 0 filter
        // counts.
        stmt.bindLong(23, value.read ? 1 : 0);
        stmt.bindLong(24, value.selected ? 1 : 0);
        stmt.bindLong(25, value.edit_mode ? 1 : 0);
        stmt.bindLong(26, value.welcome ? 1 : 0);
        stmt.bindLong(27, value.is_care_service ? 1 : 0);
        // Columns 28 to 32 are nullable strings at the end of the list; their positions must match
        // the last five names in createQuery.
        if (value.care_name == null) {
            stmt.bindNull(28);
        } else {
            stmt.bindString(28, value.care_name);
        }
        if (value.care_phone == null) {
            stmt.bindNull(29);
        } else {
            stmt.bindString(29, value.care_phone);
        }
        if (value.target_info_1 == null) {
            stmt.bindNull(30);
        } else {
            stmt.bindString(30, value.target_info_1);
        }
        if (value.target_info_2 == null) {
            stmt.bindNull(31);
        } else {
            stmt.bindString(31, value.target_info_2);
        }
        if (value.target_info_3 == null) {
            stmt.bindNull(32);
        } else {
            stmt.bindString(32, value.target_info_3);
        }
    }
}
