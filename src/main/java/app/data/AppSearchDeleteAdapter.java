/*
 * Room deletion adapter that removes one app_search_item row per entity by binding its id. A null
 * id binds NULL, and since `id` = NULL never matches in SQL, no row is deleted.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.AppSearchItem;

public final class AppSearchDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<AppSearchItem> {
    public AppSearchDeleteAdapter(androidx.room.RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `app_search_item` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, AppSearchItem value) {
        // The key of the row to delete.
        if (value.id == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.id);
        }
    }
}
