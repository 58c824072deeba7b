/*
 * Supplies the SQL that PeAppAgreementDaoImpl.deleteAll runs to remove every row of
 * pe_app_agreement_model.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PeAppAgreementDeleteAllStatement extends SharedSQLiteStatement {
    public PeAppAgreementDeleteAllStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM pe_app_agreement_model";
    }
}
