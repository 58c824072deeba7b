/*
 * Deletes one manage_advertisement_contents row per entity passed in. Room compiles createQuery's
 * SQL once, and bind places the entity's getId() in the single placeholder.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class AdContentsDeleteAdapter extends EntityDeletionOrUpdateAdapter<ManageAdvertisementContents> {
    /**
     * Creates an EntityDeletionOrUpdateAdapter for the given database.
     */
    public AdContentsDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Rows match on id alone; the entity's other fields play no part.
     */
    @Override
    public String createQuery() {
        return "DELETE FROM `manage_advertisement_contents` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ManageAdvertisementContents value) {
        // The key of the row to delete.
        stmt.bindLong(1, value.getId());
    }
}
