/*
 * Rewrites every column of one pe_app_agreement_model row matched by peAppAgreementId. It reuses
 * the insert adapter's bind for the twelve SET values and adds the key at position 13.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

public final class PeAppAgreementUpdateAdapter extends EntityDeletionOrUpdateAdapter<PeAppAgreementModel> {
    /**
     * Held only for its bind method, which writes parameters onto the given statement and never
     * uses that adapter's own statement.
     */
    private final PeAppAgreementInsertAdapter columns;

    public PeAppAgreementUpdateAdapter(RoomDatabase database) {
        super(database);
        this.columns = new PeAppAgreementInsertAdapter(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR ABORT `pe_app_agreement_model` SET `peAppAgreementId` = ?,`agreementKey` = ?,`agreementTitle` = ?,`agreementContent` = ?,`agreementLink` = ?,`allowOptional` = ?,`agreementOrder` = ?,`settingsEnabled` = ?,`settingsTitle` = ?,`settingsContent` = ?,`settingsOrder` = ?,`checkValue` = ? WHERE `peAppAgreementId` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, PeAppAgreementModel value) {
        // Columns 1..12 as the insert binds them, then the key in the WHERE clause.
        this.columns.bind(stmt, value);
        // Positions 1 and 13 come from the same getter: for id 7 the SQL becomes SET
        // peAppAgreementId = 7 … WHERE peAppAgreementId = 7, so this update never changes the key.
        if (value.getPeAppAgreementId() == null) {
            // A null id binds NULL, and the WHERE clause then matches no row.
            stmt.bindNull(13);
        } else {
            stmt.bindLong(13, value.getPeAppAgreementId());
        }
    }
}
