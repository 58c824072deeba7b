/*
 * Deletes one short_spy_apk_category row matched by its string id, with bind copying the model's
 * id into the single placeholder.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;

public final class ShortSpyApkCategoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShortSpyApkCategory> {
    public ShortSpyApkCategoryDeleteAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `short_spy_apk_category` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ShortSpyApkCategory value) {
        // The key of the row to delete.
        if (value.getId() == null) {
            // A null id binds NULL; because "= NULL" matches nothing in SQL, no row is deleted.
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }
}
