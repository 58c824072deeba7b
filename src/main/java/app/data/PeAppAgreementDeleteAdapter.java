/*
 * Deletes a single pe_app_agreement_model row chosen by peAppAgreementId; bind copies that id from
 * the model into the only placeholder.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

public final class PeAppAgreementDeleteAdapter extends EntityDeletionOrUpdateAdapter<PeAppAgreementModel> {
    public PeAppAgreementDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM `pe_app_agreement_model` WHERE `peAppAgreementId` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PeAppAgreementModel value) {
        // The key of the row to delete.
        if (value.getPeAppAgreementId() == null) {
            // A null id binds NULL; because "= NULL" never matches in SQL, nothing is deleted.
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, value.getPeAppAgreementId());
        }
    }
}
