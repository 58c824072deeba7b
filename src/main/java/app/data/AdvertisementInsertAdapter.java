/*
 * Maps a ManageAdvertisement to one row of manage_advertisement. bind fills placeholders 1 to 5 in
 * the column order that createQuery lists. Null strings are bound as SQL NULL, and id and adCycle
 * are bound as plain numbers.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ManageAdvertisement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AdvertisementInsertAdapter extends EntityInsertionAdapter<ManageAdvertisement> {

    @Override
    public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, while any other id, such as 12, is inserted as
        // given; a constraint clash aborts with an exception.
        return "INSERT OR ABORT INTO `manage_advertisement` (`id`,`adFrameName`,`bannerType`,`adCycle`,`version`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    /**
     * Creates a new EntityInsertionAdapter.
     */
    public AdvertisementInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt, final ManageAdvertisement value) {
        stmt.bindLong(1, value.getId());
        if (value.getAdFrameName() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getAdFrameName());
        }
        if (value.getBannerType() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getBannerType());
        }
        stmt.bindLong(4, value.getAdCycle());
        if (value.getVersion() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getVersion());
        }
    }
}
