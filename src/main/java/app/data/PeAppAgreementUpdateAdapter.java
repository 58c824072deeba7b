package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

public final class PeAppAgreementUpdateAdapter extends EntityDeletionOrUpdateAdapter<PeAppAgreementModel> {
    public PeAppAgreementUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String b() {
        // Thirteen placeholders: twelve SET values, then the key at 13 that selects the row. The
        // id itself can therefore be changed. OR ABORT throws on a conflict.
        return "UPDATE OR ABORT `pe_app_agreement_model` SET `peAppAgreementId` = ?,`agreementKey` = ?,`agreementTitle` = ?,`agreementContent` = ?,`agreementLink` = ?,`allowOptional` = ?,`agreementOrder` = ?,`settingsEnabled` = ?,`settingsTitle` = ?,`settingsContent` = ?,`settingsOrder` = ?,`checkValue` = ? WHERE `peAppAgreementId` = ?";
    }
}
