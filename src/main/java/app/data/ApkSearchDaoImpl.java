/*
 * Implements ApkSearchDao against a Room database for the apk_search_item table. insertAll passes
 * the list to ApkSearchInsertAdapter, and deleteAll runs the shared full-table DELETE.
 * getPhishingItems reads query rows into new ApkSearchItem objects. Each method first checks that
 * it is not inside a suspending Room transaction. Each write opens its own transaction, while the
 * read calls no beginTransaction and frees its cursor and query in finally.
 */
package app.data;

import android.database.Cursor;

import com.solvovio.police.phishingeyes.model.ApkSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Every write runs between db.beginTransaction() and db.endTransaction(), and
 * db.setTransactionSuccessful() is reached only when the statement does
 * not throw.
 */
public final class ApkSearchDaoImpl implements ApkSearchDao {
    /**
     * The one Room database that all three methods use; writes open and close transactions on it,
     * and the read queries it through DBUtil.
     */
    public final androidx.room.RoomDatabase db;
    public final ApkSearchInsertAdapter insertAdapter;
    /**
     * Reusable full-table DELETE used by deleteAll; acquire() and release() bracket each use so a
     * later call can reuse the compiled statement.
     */
    public final ApkSearchDeleteAllStatement deleteAllStatement;

    public ApkSearchDaoImpl(androidx.room.RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new ApkSearchInsertAdapter(__db);
        // created but not kept
        new ApkSearchDeleteAdapter(__db);
        this.deleteAllStatement = new ApkSearchDeleteAllStatement(__db);
        // created but not kept
        new ApkSearchDeleteByIdStatement(__db);
    }

    @Override // app.data.ApkSearchDao
    public final void insertAll(List<ApkSearchItem> list) {
        // Throws if the call is made inside a suspending Room transaction, before any transaction
        // or statement is opened here.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Empty list: nothing is bound, and the same transaction sequence still runs.
            this.insertAdapter.insert(list);
            // Marks success only after every row is written, so a failure on any row lets
            // endTransaction roll back the rows this call already inserted.
            this.db.setTransactionSuccessful();
        } finally {
            // Runs whether or not the insert threw, so the transaction opened by beginTransaction() is
            // always closed.
            this.db.endTransaction();
        }
    }

    @Override // app.data.ApkSearchDao
    public final void deleteAll() {
        // Checked before the statement is acquired, so a rejected call holds nothing that needs
        // releasing.
        this.db.assertNotSuspendingTransaction();
        // The statement is obtained before beginTransaction() and handed back through release(stmt) in
        // the finally block, even after a failed delete.
        androidx.sqlite.db.SupportSQLiteStatement __deleteStmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            // Removes every apk_search_item row; the affected-row count it returns is discarded.
            __deleteStmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(__deleteStmt);
        }
    }

    @Override // app.data.ApkSearchDao
    public final ArrayList getPhishingItems() {
        // There are no placeholders, so the argument count is 0. Only rows whose
        // apkSearchTypePhishing is exactly 1 match, and 0 or NULL rows are left out. Rows with the
        // newest lastModified come first, and in descending order SQLite puts rows with a NULL
        // lastModified last.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM apk_search_item where apkSearchTypePhishing = 1 ORDER BY lastModified DESC", 0);
        this.db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // Positions are looked up once by name before the loop; a missing column throws
            // IllegalArgumentException instead of reading the wrong field.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            int _cursorIndexOfFileType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            int _cursorIndexOfUserDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceId");
            int _cursorIndexOfAppSearchLogId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchLogId");
            int _cursorIndexOfRequestUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestUserId");
            int _cursorIndexOfAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            int _cursorIndexOfAppIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
            int _cursorIndexOfApkSearchTypePhishing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apkSearchTypePhishing");
            int _cursorIndexOfApkSearchCategoryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apkSearchCategoryCode");
            int _cursorIndexOfIsOpened = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
            int _cursorIndexOfIsChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            int _cursorIndexOfIsSection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSection");
            int _cursorIndexOfLastModified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            // Presized to the row count; no matching rows gives an empty list, not null.
            ArrayList items = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                ApkSearchItem item = new ApkSearchItem();
                // Nullable columns are tested with isNull first so SQL NULL reaches the item as
                // Java null instead of a 0 from getLong.
                item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                item.setFileName(_cursor.isNull(_cursorIndexOfFileName) ? null : _cursor.getString(_cursorIndexOfFileName));
                item.setFilePath(_cursor.isNull(_cursorIndexOfFilePath) ? null : _cursor.getString(_cursorIndexOfFilePath));
                item.setFileType(_cursor.isNull(_cursorIndexOfFileType) ? null : _cursor.getString(_cursorIndexOfFileType));
                item.setUserDeviceId(_cursor.isNull(_cursorIndexOfUserDeviceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserDeviceId)));
                item.setAppSearchLogId(_cursor.isNull(_cursorIndexOfAppSearchLogId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAppSearchLogId)));
                item.setRequestUserId(_cursor.isNull(_cursorIndexOfRequestUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRequestUserId)));
                item.setAppName(_cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName));
                item.setAppIcon(_cursor.isNull(_cursorIndexOfAppIcon) ? null : _cursor.getString(_cursorIndexOfAppIcon));
                // Read as a short and then narrowed to byte, so only the low 8 bits remain: a
                // stored 1 stays 1, while 257 would become 1 and 200 would become -56.
                item.setApkSearchTypePhishing(_cursor.isNull(_cursorIndexOfApkSearchTypePhishing) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfApkSearchTypePhishing)));
                item.setApkSearchCategoryCode(_cursor.isNull(_cursorIndexOfApkSearchCategoryCode) ? null : _cursor.getString(_cursorIndexOfApkSearchCategoryCode));
                // These three flags have no isNull check and become true for any nonzero value, so
                // a stored 2 reads as true and 0 as false.
                item.setOpened(_cursor.getInt(_cursorIndexOfIsOpened) != 0);
                item.setChecked(_cursor.getInt(_cursorIndexOfIsChecked) != 0);
                item.setSection(_cursor.getInt(_cursorIndexOfIsSection) != 0);
                item.setLastModified(_cursor.isNull(_cursorIndexOfLastModified) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastModified)));
                items.add(item);
            }
            return items;
        } finally {
            // The cursor is closed first, then release() returns the query for reuse by a later
            // acquire, so _statement must not be touched after this.
            _cursor.close();
            _statement.release();
        }
    }
}
