/*
 * Deletes one manage_advertisement row per entity by matching its id; Room compiles createQuery's
 * SQL and calls bind for each entity passed in.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ManageAdvertisement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class AdvertisementDeleteAdapter extends EntityDeletionOrUpdateAdapter<ManageAdvertisement> {
    /**
     * Creates an EntityDeletionOrUpdateAdapter for the given database.
     */
    public AdvertisementDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Only the id identifies the row; the entity's other field values are ignored.
     */
    @Override
    public String createQuery() {
        return "DELETE FROM `manage_advertisement` WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ManageAdvertisement value) {
        // The key of the row to delete.
        stmt.bindLong(1, value.getId());
    }
}
