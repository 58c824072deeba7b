package app.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;

/**
 * Room-backed implementation. Writes run between __db.beginTransaction() and __db.endTransaction(),
 * reaching __db.setTransactionSuccessful() only on success.
 */
public final class ShortSpyApkCategoryDaoImpl implements ShortSpyApkCategoryDao {
    public final RoomDatabase __db;
    public final ShortSpyApkCategoryDeleteAllStatement __deleteAllStatement;
    public final ShortSpyApkCategoryInsertAdapter __insertAdapterOfShortSpyApkCategory;

    public ShortSpyApkCategoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfShortSpyApkCategory = new ShortSpyApkCategoryInsertAdapter(__db);
        new ShortSpyApkCategoryDeleteAdapter(__db);
        new ShortSpyApkCategoryUpdateAdapter(__db);
        this.__deleteAllStatement = new ShortSpyApkCategoryDeleteAllStatement(__db);
    }

    @Override // app.data.ShortSpyApkCategoryDao
    public final void insert(final ShortSpyApkCategory... shortSpyApkCategory) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The SQL is INSERT OR ABORT, so a conflicting category throws and
            // setTransactionSuccessful() is skipped.
            this.__insertAdapterOfShortSpyApkCategory.insert(shortSpyApkCategory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.data.ShortSpyApkCategoryDao
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Handed back to __deleteAllStatement.release() in finally, even if the delete throws.
        final SupportSQLiteStatement _stmt = this.__deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteAllStatement.release(_stmt);
        }
    }
}
