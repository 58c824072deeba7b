package app.data;

import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;

import m1.EntityDeletionOrUpdateAdapter;
import m1.RoomDatabase;

public final class AdContentsDeleteAdapter extends EntityDeletionOrUpdateAdapter<ManageAdvertisementContents> {
    /**
     * Creates an EntityDeletionOrUpdateAdapter for the given database.
     */
    public AdContentsDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Matches on id only; other fields of the entity play no part in the WHERE clause.
        return "DELETE FROM `manage_advertisement_contents` WHERE `id` = ?";
    }
}
