/*
 * Supplies the SQL for removing one short_apk_file_log row by id; the caller binds the id at
 * position 1.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShortApkFileLogDeleteByIdStatement extends SharedSQLiteStatement {
    public ShortApkFileLogDeleteByIdStatement(final RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM short_apk_file_log WHERE id = ?";
    }
}
