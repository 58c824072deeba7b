/*
 * Binds one AppSearchItem to an INSERT OR REPLACE into app_search_item. A row that collides on a
 * unique key replaces the stored one instead of raising an error. Room's insert calls bind once
 * for each entity in the list or array and runs the statement after each bind.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.AppSearchItem;

/**
 * Positions 1 to 16 must match the column order in createQuery(). Changing one without the other
 * writes values into the wrong columns.
 */
public final class AppSearchInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public AppSearchInsertAdapter(androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
        // Unchecked cast: anything other than an AppSearchItem throws ClassCastException before a
        // single position is bound.
        AppSearchItem entity = (AppSearchItem) item;
        // Nullable fields are tested first and bound with bindNull, since unboxing a null Long or
        // Byte for bindLong would throw NullPointerException.
        if (entity.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.id);
        }
        if (entity.getUserDeviceId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, entity.getUserDeviceId().longValue());
        }
        if (entity.getAppId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getAppId());
        }
        if (entity.getAppSearchLogId() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, entity.getAppSearchLogId().longValue());
        }
        if (entity.getRequestUserId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, entity.getRequestUserId().longValue());
        }
        if (entity.getAppName() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity.getAppName());
        }
        if (entity.getAppIcon() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, entity.getAppIcon());
        }
        // lastUpdate is bound as a long here and is the column the three flag queries sort by; a
        // null value is stored as NULL and sorts last in those lists.
        if (entity.getLastUpdate() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindLong(8, entity.getLastUpdate().longValue());
        }
        if (entity.getInstalledAt() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindLong(9, entity.getInstalledAt().longValue());
        }
        if (entity.getAppSearchTypeRemote() == null) {
            stmt.bindNull(10);
        } else {
            // A Byte widens to long with its sign kept, so -1 is stored as -1, not 255; the read
            // side then narrows it back to a byte.
            stmt.bindLong(10, entity.getAppSearchTypeRemote().byteValue());
        }
        if (entity.getAppSearchTypeUnknown() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindLong(11, entity.getAppSearchTypeUnknown().byteValue());
        }
        if (entity.getAppSearchTypePhishing() == null) {
            stmt.bindNull(12);
        } else {
            stmt.bindLong(12, entity.getAppSearchTypePhishing().byteValue());
        }
        if (entity.getAppSearchCategoryCode() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindString(13, entity.getAppSearchCategoryCode());
        }
        // Primitive booleans cannot be null and are stored as 1 or 0, which the queries turn back
        // into true only when the value is nonzero.
        stmt.bindLong(14, entity.isOpened() ? 1L : 0L);
        stmt.bindLong(15, entity.isChecked() ? 1L : 0L);
        stmt.bindLong(16, entity.isSection() ? 1L : 0L);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means inserting the same item again overwrites the stored row that shares its
        // unique key instead of adding a duplicate.
        return "INSERT OR REPLACE INTO `app_search_item` (`id`,`userDeviceId`,`appId`,`appSearchLogId`,`requestUserId`,`appName`,`appIcon`,`lastUpdate`,`installedAt`,`appSearchTypeRemote`,`appSearchTypeUnknown`,`appSearchTypePhishing`,`appSearchCategoryCode`,`isOpened`,`isChecked`,`isSection`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
