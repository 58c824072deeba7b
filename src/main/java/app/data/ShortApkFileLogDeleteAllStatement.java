/*
 * Supplies the SQL that ShortApkFileLogDaoImpl.deleteAll runs to remove every row of
 * short_apk_file_log.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShortApkFileLogDeleteAllStatement extends SharedSQLiteStatement {
    public ShortApkFileLogDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM short_apk_file_log";
    }
}
