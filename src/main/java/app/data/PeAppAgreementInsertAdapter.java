/*
 * Converts each PeAppAgreementModel into one INSERT OR ABORT into pe_app_agreement_model.
 * createQuery lists the twelve columns, and bind fills their placeholders from the model's
 * getters. Room calls bind once per item on the same statement before each execution.
 * PeAppAgreementUpdateAdapter also borrows bind to fill the first twelve positions of its UPDATE,
 * so the column order here fixes the order there.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

public final class PeAppAgreementInsertAdapter extends EntityInsertionAdapter {
    public PeAppAgreementInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Twelve placeholders. Position N in bind() binds the Nth listed column, so adding or
        // reordering a column means changing both. OR ABORT makes a conflicting row throw instead
        // of overwriting.
        return "INSERT OR ABORT INTO `pe_app_agreement_model` (`peAppAgreementId`,`agreementKey`,`agreementTitle`,`agreementContent`,`agreementLink`,`allowOptional`,`agreementOrder`,`settingsEnabled`,`settingsTitle`,`settingsContent`,`settingsOrder`,`checkValue`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement statement, Object item) {
        // An unchecked cast: any item that is not a PeAppAgreementModel throws ClassCastException
        // before anything is bound.
        PeAppAgreementModel peAppAgreementModel = (PeAppAgreementModel) item;
        // Each boxed field is tested for null first, because passing a null Long, Byte or Integer
        // to bindLong would throw when unboxed; NULL is bound instead.
        if (peAppAgreementModel.getPeAppAgreementId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, peAppAgreementModel.getPeAppAgreementId());
        }
        if (peAppAgreementModel.getAgreementKey() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, peAppAgreementModel.getAgreementKey());
        }
        if (peAppAgreementModel.getAgreementTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, peAppAgreementModel.getAgreementTitle());
        }
        if (peAppAgreementModel.getAgreementContent() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, peAppAgreementModel.getAgreementContent());
        }
        if (peAppAgreementModel.getAgreementLink() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, peAppAgreementModel.getAgreementLink());
        }
        if (peAppAgreementModel.getAllowOptional() == null) {
            statement.bindNull(6);
        } else {
            // allowOptional is a Byte widened to long, so -1 is stored as -1, and getAll recovers
            // it through getShort and a byte cast.
            statement.bindLong(6, peAppAgreementModel.getAllowOptional());
        }
        if (peAppAgreementModel.getAgreementOrder() == null) {
            statement.bindNull(7);
        } else {
            // agreementOrder is the column getAll sorts by; a null here binds NULL, and that row
            // then sorts first.
            statement.bindLong(7, peAppAgreementModel.getAgreementOrder());
        }
        if (peAppAgreementModel.getSettingsEnabled() == null) {
            statement.bindNull(8);
        } else {
            // settingsEnabled and checkValue use the same Byte-to-long widening as allowOptional.
            statement.bindLong(8, peAppAgreementModel.getSettingsEnabled());
        }
        if (peAppAgreementModel.getSettingsTitle() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, peAppAgreementModel.getSettingsTitle());
        }
        if (peAppAgreementModel.getSettingsContent() == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, peAppAgreementModel.getSettingsContent());
        }
        if (peAppAgreementModel.getSettingsOrder() == null) {
            statement.bindNull(11);
        } else {
            // settingsOrder is an Integer widened to long; unlike agreementOrder, it plays no part
            // in getAll's ordering.
            statement.bindLong(11, peAppAgreementModel.getSettingsOrder());
        }
        if (peAppAgreementModel.getCheckValue() == null) {
            statement.bindNull(12);
        } else {
            statement.bindLong(12, peAppAgreementModel.getCheckValue());
        }
    }
}
