/*
 * Deletes one partner_info row matched by its partnerInfoId, with bind filling the single
 * placeholder from the model.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.PartnerInfo;

public final class PartnerInfoDeleteAdapter extends EntityDeletionOrUpdateAdapter<PartnerInfo> {
    public PartnerInfoDeleteAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `partner_info` WHERE `partnerInfoId` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PartnerInfo value) {
        // The key of the row to delete.
        if (value.getPartnerInfoId() == null) {
            // A null id binds NULL, and "= NULL" is never true in SQL, so such a model deletes no
            // row.
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getPartnerInfoId());
        }
    }
}
