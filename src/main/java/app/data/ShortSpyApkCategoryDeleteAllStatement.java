/*
 * Supplies the SQL that ShortSpyApkCategoryDaoImpl.deleteAll runs to remove every row of
 * short_spy_apk_category.
 */
package app.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ShortSpyApkCategoryDeleteAllStatement extends SharedSQLiteStatement {
    public ShortSpyApkCategoryDeleteAllStatement(final RoomDatabase database) {
        super(database);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM short_spy_apk_category";
    }
}
