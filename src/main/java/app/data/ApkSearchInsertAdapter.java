/*
 * Binds one ApkSearchItem to an INSERT OR REPLACE into apk_search_item. A row that collides on a
 * unique key replaces the stored row instead of failing. Room's insert calls bind once for each
 * entity and then runs the statement.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ApkSearchItem;

/**
 * Bind positions 1 to 15 must follow the column list in createQuery(). Reordering either one alone
 * shifts values into the wrong columns.
 */
public final class ApkSearchInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public ApkSearchInsertAdapter(androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, Object item) {
        // Unchecked cast: an object that is not an ApkSearchItem throws ClassCastException before
        // any position is bound.
        ApkSearchItem entity = (ApkSearchItem) item;
        // Each nullable field is tested first and bound with bindNull, because unboxing a null
        // Long, or passing null to bindString, would throw.
        if (entity.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.id);
        }
        if (entity.getFileName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getFileName());
        }
        if (entity.getFilePath() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity.getFilePath());
        }
        if (entity.getFileType() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getFileType());
        }
        if (entity.getUserDeviceId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindLong(5, entity.getUserDeviceId().longValue());
        }
        if (entity.getAppSearchLogId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, entity.getAppSearchLogId().longValue());
        }
        if (entity.getRequestUserId() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, entity.getRequestUserId().longValue());
        }
        if (entity.getAppName() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, entity.getAppName());
        }
        if (entity.getAppIcon() == null) {
            stmt.bindNull(9);
        } else {
            stmt.bindString(9, entity.getAppIcon());
        }
        if (entity.getApkSearchTypePhishing() == null) {
            stmt.bindNull(10);
        } else {
            // The byte widens to long with its sign kept, so a Byte of -1 is stored as -1, not
            // 255.
            stmt.bindLong(10, entity.getApkSearchTypePhishing().byteValue());
        }
        if (entity.getApkSearchCategoryCode() == null) {
            stmt.bindNull(11);
        } else {
            stmt.bindString(11, entity.getApkSearchCategoryCode());
        }
        // Primitive booleans have no null case and are stored as 1 or 0; the read in
        // ApkSearchDaoImpl turns any nonzero value back into true.
        stmt.bindLong(12, entity.isOpened() ? 1L : 0L);
        stmt.bindLong(13, entity.isChecked() ? 1L : 0L);
        stmt.bindLong(14, entity.isSection() ? 1L : 0L);
        if (entity.getLastModified() == null) {
            stmt.bindNull(15);
        } else {
            stmt.bindLong(15, entity.getLastModified().longValue());
        }
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes repeated inserts of the same items overwrite the rows that share a
        // unique key, rather than adding duplicates or throwing.
        return "INSERT OR REPLACE INTO `apk_search_item` (`id`,`fileName`,`filePath`,`fileType`,`userDeviceId`,`appSearchLogId`,`requestUserId`,`appName`,`appIcon`,`apkSearchTypePhishing`,`apkSearchCategoryCode`,`isOpened`,`isChecked`,`isSection`,`lastModified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
