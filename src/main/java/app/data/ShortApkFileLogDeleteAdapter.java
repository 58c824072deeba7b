/*
 * Deletes one short_apk_file_log row matched by its string id; bind copies the model's id into the
 * single placeholder.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

public final class ShortApkFileLogDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShortApkFileLog> {
    public ShortApkFileLogDeleteAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `short_apk_file_log` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ShortApkFileLog value) {
        // The key of the row to delete.
        if (value.getId() == null) {
            // A null id binds NULL; because "= NULL" never matches in SQL, no row is deleted.
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }
}
