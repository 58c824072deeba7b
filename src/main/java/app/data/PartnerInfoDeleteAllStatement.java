/*
 * Supplies the SQL that PartnerInfoDaoImpl.deleteAll runs to empty the partner_info table in one
 * statement.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PartnerInfoDeleteAllStatement extends SharedSQLiteStatement {
    public PartnerInfoDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM partner_info";
    }
}
