/*
 * Room deletion adapter that removes one apk_search_item row per entity by binding its id. A null
 * id binds NULL, and since `id` = NULL is never true in SQL, no row is deleted.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ApkSearchItem;

public final class ApkSearchDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<ApkSearchItem> {
    public ApkSearchDeleteAdapter(androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `apk_search_item` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ApkSearchItem value) {
        // The key of the row to delete.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
    }
}
