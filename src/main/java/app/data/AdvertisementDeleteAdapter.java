package app.data;

import com.solvovio.police.phishingeyes.model.ManageAdvertisement;

import m1.EntityDeletionOrUpdateAdapter;
import m1.RoomDatabase;

public final class AdvertisementDeleteAdapter extends EntityDeletionOrUpdateAdapter<ManageAdvertisement> {
    /**
     * Creates an EntityDeletionOrUpdateAdapter for the given database.
     */
    public AdvertisementDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Matches on id only; other entity fields are ignored.
        return "DELETE FROM `manage_advertisement` WHERE `id` = ?";
    }
}
