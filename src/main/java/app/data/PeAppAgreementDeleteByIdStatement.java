/*
 * Supplies the SQL for removing one pe_app_agreement_model row by peAppAgreementId; the caller
 * binds the id at position 1.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PeAppAgreementDeleteByIdStatement extends SharedSQLiteStatement {
    public PeAppAgreementDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM pe_app_agreement_model WHERE peAppAgreementId = ?";
    }
}
