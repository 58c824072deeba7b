/*
 * Implements AppSearchDao against a Room database for the app_search_item table. insertAll and
 * insertItems both pass their rows to one AppSearchInsertAdapter. deleteAll and deleteAllItems
 * share one full-table DELETE, and deleteByAppId binds its argument into the appId DELETE. Every
 * method first checks that it is not inside a suspending Room transaction, and each write opens
 * its own transaction. The phishing, remote and unknown reads each open a cursor, build a new list
 * of AppSearchItem objects and free the cursor and query in finally.
 */
package app.data;

import android.database.Cursor;

import com.solvovio.police.phishingeyes.model.AppSearchItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes run between db.beginTransaction() and db.endTransaction(), and
 * db.setTransactionSuccessful() is reached only when nothing threw. The three
 * list queries share one row mapping and differ only in the flag they filter on.
 */
public final class AppSearchDaoImpl implements AppSearchDao {
    /**
     * The Room database that every method here uses for its transactions, shared statements and
     * cursor queries.
     */
    public final androidx.room.RoomDatabase db;
    /**
     * Used by both insertAll and insertItems, so the two differ only in how the rows are passed.
     */
    public final AppSearchInsertAdapter insertAdapter;
    /**
     * One compiled full-table DELETE shared by deleteAll and deleteAllItems, each of which
     * acquires it and releases it in finally.
     */
    public final AppSearchDeleteAllStatement deleteAllStatement;
    /**
     * Bound to a statement that matches on appId, so deleteByAppId removes every row with that appId.
     */
    public final AppSearchDeleteByAppIdStatement deleteByAppIdStatement;

    /**
     * Each helper gets the same database, so its statements run against the database this DAO
     * uses.
     */
    public AppSearchDaoImpl(androidx.room.RoomDatabase __db) {
        this.db = __db;
        this.insertAdapter = new AppSearchInsertAdapter(__db);
        // created but not kept
        new AppSearchDeleteAdapter(__db);
        this.deleteAllStatement = new AppSearchDeleteAllStatement(__db);
        this.deleteByAppIdStatement = new AppSearchDeleteByAppIdStatement(__db);
    }

    @Override // app.data.AppSearchDao
    public final void insertAll(List<AppSearchItem> list) {
        // Throws when called inside a suspending Room transaction, before anything is opened here.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Empty list: no rows are bound, and the transaction sequence still runs.
            this.insertAdapter.insert(list);
            // Reached only when every row is inserted; otherwise endTransaction rolls back the
            // rows this call already wrote, so the list is stored whole or not at all.
            this.db.setTransactionSuccessful();
        } finally {
            // Always runs, so the transaction opened by beginTransaction() closes even when the insert
            // throws.
            this.db.endTransaction();
        }
    }

    @Override // app.data.AppSearchDao
    public final void deleteByAppId(String appId) {
        // Checked before the statement is acquired, so a call that throws here leaves nothing to
        // release.
        this.db.assertNotSuspendingTransaction();
        // Obtained before beginTransaction() and returned through release(_stmt) in finally, even if the
        // delete throws.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.deleteByAppIdStatement.acquire();
        // A null appId binds NULL, and since appId = NULL is never true in SQL, the delete then
        // removes no rows, not the rows whose appId is null.
        if (appId == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, appId);
        }
        this.db.beginTransaction();
        try {
            // Removes every row with this appId, which may be none, one or several; the returned
            // count is discarded.
            _stmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            // Without setTransactionSuccessful having run, this rolls the delete back, so a failed
            // call leaves the rows in place.
            this.db.endTransaction();
            this.deleteByAppIdStatement.release(_stmt);
        }
    }

    @Override // app.data.AppSearchDao
    public final void deleteAll() {
        // Fails before the shared statement is taken if the caller is inside a suspending
        // transaction.
        this.db.assertNotSuspendingTransaction();
        // Obtained before beginTransaction() and returned in finally, whether or not the delete
        // succeeds.
        androidx.sqlite.db.SupportSQLiteStatement __deleteStmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            // Empties app_search_item in a single statement; an already empty table is not an
            // error.
            __deleteStmt.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            // Returning the statement after endTransaction lets the next deleteAll or
            // deleteAllItems reuse the same compiled DELETE.
            this.deleteAllStatement.release(__deleteStmt);
        }
    }

    @Override // app.data.AppSearchDao
    public final void insertItems(AppSearchItem... items) {
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        try {
            // Takes varargs, so a call with no items binds nothing and still runs the transaction
            // sequence.
            this.insertAdapter.insert(items);
            // Set only after every item is written; a failure part-way rolls back the earlier
            // items of the same call.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override // app.data.AppSearchDao
    public final void deleteAllItems() {
        this.db.assertNotSuspendingTransaction();
        androidx.sqlite.db.SupportSQLiteStatement __deleteStmt = this.deleteAllStatement.acquire();
        this.db.beginTransaction();
        try {
            __deleteStmt.executeUpdateDelete();
            // Commits only if the DELETE did not throw; otherwise endTransaction leaves the table
            // unchanged.
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.deleteAllStatement.release(__deleteStmt);
        }
    }

    @Override // app.data.AppSearchDao
    public final ArrayList getPhishingItems() {
        // Only rows with appSearchTypePhishing exactly 1, newest lastUpdate first; in descending
        // order SQLite places rows with a NULL lastUpdate after all rows that have one.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM app_search_item where appSearchTypePhishing = 1 ORDER BY lastUpdate DESC", 0);
        this.db.assertNotSuspendingTransaction();
        // Passing false skips copying the cursor into memory, and null gives the query no
        // cancellation signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // All sixteen positions are resolved by name once before the loop; a column missing
            // from the result throws IllegalArgumentException.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceId");
            int _cursorIndexOfAppId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            int _cursorIndexOfAppSearchLogId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchLogId");
            int _cursorIndexOfRequestUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestUserId");
            int _cursorIndexOfAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            int _cursorIndexOfAppIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
            int _cursorIndexOfLastUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            int _cursorIndexOfInstalledAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "installedAt");
            int _cursorIndexOfAppSearchTypeRemote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypeRemote");
            int _cursorIndexOfAppSearchTypeUnknown = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypeUnknown");
            int _cursorIndexOfAppSearchTypePhishing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypePhishing");
            int _cursorIndexOfAppSearchCategoryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchCategoryCode");
            int _cursorIndexOfIsOpened = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
            int _cursorIndexOfIsChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            int _cursorIndexOfIsSection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSection");
            // Sized to the row count up front; with no matching rows the method returns an empty
            // list, not null.
            ArrayList items = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AppSearchItem item = new AppSearchItem();
                // Each nullable column is tested with isNull first, so SQL NULL becomes Java null
                // rather than 0 from getLong.
                item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                item.setUserDeviceId(_cursor.isNull(_cursorIndexOfUserDeviceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserDeviceId)));
                item.setAppId(_cursor.isNull(_cursorIndexOfAppId) ? null : _cursor.getString(_cursorIndexOfAppId));
                item.setAppSearchLogId(_cursor.isNull(_cursorIndexOfAppSearchLogId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAppSearchLogId)));
                item.setRequestUserId(_cursor.isNull(_cursorIndexOfRequestUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRequestUserId)));
                item.setAppName(_cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName));
                item.setAppIcon(_cursor.isNull(_cursorIndexOfAppIcon) ? null : _cursor.getString(_cursorIndexOfAppIcon));
                // lastUpdate and installedAt are read as Long values, so a NULL timestamp reaches
                // the item as null, not as 0.
                item.setLastUpdate(_cursor.isNull(_cursorIndexOfLastUpdate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastUpdate)));
                item.setInstalledAt(_cursor.isNull(_cursorIndexOfInstalledAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInstalledAt)));
                // Each flag is read as a short and cast to byte, keeping only the low 8 bits: 1
                // stays 1, while 257 would give 1 and 200 would give -56.
                item.setAppSearchTypeRemote(_cursor.isNull(_cursorIndexOfAppSearchTypeRemote) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypeRemote)));
                item.setAppSearchTypeUnknown(_cursor.isNull(_cursorIndexOfAppSearchTypeUnknown) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypeUnknown)));
                item.setAppSearchTypePhishing(_cursor.isNull(_cursorIndexOfAppSearchTypePhishing) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypePhishing)));
                item.setAppSearchCategoryCode(_cursor.isNull(_cursorIndexOfAppSearchCategoryCode) ? null : _cursor.getString(_cursorIndexOfAppSearchCategoryCode));
                // No isNull check here: any nonzero stored value, such as 2, becomes true and 0
                // becomes false.
                item.setOpened(_cursor.getInt(_cursorIndexOfIsOpened) != 0);
                item.setChecked(_cursor.getInt(_cursorIndexOfIsChecked) != 0);
                item.setSection(_cursor.getInt(_cursorIndexOfIsSection) != 0);
                items.add(item);
            }
            // The list is built before finally runs, so the cursor and query are freed only after
            // all rows are read.
            return items;
        } finally {
            // The cursor is closed before release() hands the query back for reuse, and _statement
            // must not be used after that.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.AppSearchDao
    public final ArrayList getRemoteItems() {
        // Keeps rows whose appSearchTypeRemote is exactly 1; the flag columns are independent, so
        // the same row can also appear in the phishing or unknown list.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM app_search_item where appSearchTypeRemote = 1 ORDER BY lastUpdate DESC", 0);
        this.db.assertNotSuspendingTransaction();
        // Same cursor setup as the phishing query: no in-memory copy and no cancellation signal.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            // Column positions come from the result by name, so a change in column order in the
            // table does not shift fields.
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceId");
            int _cursorIndexOfAppId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            int _cursorIndexOfAppSearchLogId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchLogId");
            int _cursorIndexOfRequestUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestUserId");
            int _cursorIndexOfAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            int _cursorIndexOfAppIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
            int _cursorIndexOfLastUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            int _cursorIndexOfInstalledAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "installedAt");
            int _cursorIndexOfAppSearchTypeRemote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypeRemote");
            int _cursorIndexOfAppSearchTypeUnknown = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypeUnknown");
            int _cursorIndexOfAppSearchTypePhishing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypePhishing");
            int _cursorIndexOfAppSearchCategoryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchCategoryCode");
            int _cursorIndexOfIsOpened = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
            int _cursorIndexOfIsChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            int _cursorIndexOfIsSection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSection");
            // An empty result yields an empty presized list that the caller can iterate without a
            // null check.
            ArrayList items = new ArrayList(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so each row
            // is read once.
            while (_cursor.moveToNext()) {
                AppSearchItem item = new AppSearchItem();
                item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                item.setUserDeviceId(_cursor.isNull(_cursorIndexOfUserDeviceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserDeviceId)));
                item.setAppId(_cursor.isNull(_cursorIndexOfAppId) ? null : _cursor.getString(_cursorIndexOfAppId));
                item.setAppSearchLogId(_cursor.isNull(_cursorIndexOfAppSearchLogId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAppSearchLogId)));
                item.setRequestUserId(_cursor.isNull(_cursorIndexOfRequestUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRequestUserId)));
                item.setAppName(_cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName));
                item.setAppIcon(_cursor.isNull(_cursorIndexOfAppIcon) ? null : _cursor.getString(_cursorIndexOfAppIcon));
                item.setLastUpdate(_cursor.isNull(_cursorIndexOfLastUpdate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastUpdate)));
                item.setInstalledAt(_cursor.isNull(_cursorIndexOfInstalledAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInstalledAt)));
                // The narrowing cast to byte applies to all three flag columns alike, so a value
                // above 127 reads back negative.
                item.setAppSearchTypeRemote(_cursor.isNull(_cursorIndexOfAppSearchTypeRemote) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypeRemote)));
                item.setAppSearchTypeUnknown(_cursor.isNull(_cursorIndexOfAppSearchTypeUnknown) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypeUnknown)));
                item.setAppSearchTypePhishing(_cursor.isNull(_cursorIndexOfAppSearchTypePhishing) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypePhishing)));
                item.setAppSearchCategoryCode(_cursor.isNull(_cursorIndexOfAppSearchCategoryCode) ? null : _cursor.getString(_cursorIndexOfAppSearchCategoryCode));
                // Stored 0 reads as false and any other value reads as true.
                item.setOpened(_cursor.getInt(_cursorIndexOfIsOpened) != 0);
                item.setChecked(_cursor.getInt(_cursorIndexOfIsChecked) != 0);
                item.setSection(_cursor.getInt(_cursorIndexOfIsSection) != 0);
                items.add(item);
            }
            return items;
        } finally {
            // Freed in finally, so an exception while reading a row still closes the cursor and
            // releases the query.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.AppSearchDao
    public final ArrayList getUnknownItems() {
        // Keeps rows whose appSearchTypeUnknown is exactly 1, ordered by lastUpdate descending, so
        // the most recently updated rows are listed first.
        final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire("SELECT * FROM app_search_item where appSearchTypeUnknown = 1 ORDER BY lastUpdate DESC", 0);
        this.db.assertNotSuspendingTransaction();
        // Runs outside any transaction that this method opens, with no cursor copy and no
        // cancellation.
        Cursor _cursor = androidx.room.util.DBUtil.query(this.db, _statement, false, null);
        try {
            int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfUserDeviceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "userDeviceId");
            int _cursorIndexOfAppId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
            int _cursorIndexOfAppSearchLogId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchLogId");
            int _cursorIndexOfRequestUserId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "requestUserId");
            int _cursorIndexOfAppName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
            int _cursorIndexOfAppIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
            int _cursorIndexOfLastUpdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
            int _cursorIndexOfInstalledAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "installedAt");
            int _cursorIndexOfAppSearchTypeRemote = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypeRemote");
            int _cursorIndexOfAppSearchTypeUnknown = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypeUnknown");
            int _cursorIndexOfAppSearchTypePhishing = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchTypePhishing");
            int _cursorIndexOfAppSearchCategoryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "appSearchCategoryCode");
            int _cursorIndexOfIsOpened = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isOpened");
            int _cursorIndexOfIsChecked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
            int _cursorIndexOfIsSection = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isSection");
            // Presized from getCount, which steps through the whole result once before the loop
            // reads it.
            ArrayList items = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                AppSearchItem item = new AppSearchItem();
                item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
                item.setUserDeviceId(_cursor.isNull(_cursorIndexOfUserDeviceId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfUserDeviceId)));
                item.setAppId(_cursor.isNull(_cursorIndexOfAppId) ? null : _cursor.getString(_cursorIndexOfAppId));
                item.setAppSearchLogId(_cursor.isNull(_cursorIndexOfAppSearchLogId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAppSearchLogId)));
                item.setRequestUserId(_cursor.isNull(_cursorIndexOfRequestUserId) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfRequestUserId)));
                item.setAppName(_cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName));
                item.setAppIcon(_cursor.isNull(_cursorIndexOfAppIcon) ? null : _cursor.getString(_cursorIndexOfAppIcon));
                item.setLastUpdate(_cursor.isNull(_cursorIndexOfLastUpdate) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLastUpdate)));
                item.setInstalledAt(_cursor.isNull(_cursorIndexOfInstalledAt) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfInstalledAt)));
                // A NULL flag becomes a null Byte, which differs from a stored 0 that becomes Byte
                // 0.
                item.setAppSearchTypeRemote(_cursor.isNull(_cursorIndexOfAppSearchTypeRemote) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypeRemote)));
                item.setAppSearchTypeUnknown(_cursor.isNull(_cursorIndexOfAppSearchTypeUnknown) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypeUnknown)));
                item.setAppSearchTypePhishing(_cursor.isNull(_cursorIndexOfAppSearchTypePhishing) ? null : Byte.valueOf((byte) _cursor.getShort(_cursorIndexOfAppSearchTypePhishing)));
                item.setAppSearchCategoryCode(_cursor.isNull(_cursorIndexOfAppSearchCategoryCode) ? null : _cursor.getString(_cursorIndexOfAppSearchCategoryCode));
                // The three booleans are read with getInt and compared to zero, so their columns
                // are never turned into null.
                item.setOpened(_cursor.getInt(_cursorIndexOfIsOpened) != 0);
                item.setChecked(_cursor.getInt(_cursorIndexOfIsChecked) != 0);
                item.setSection(_cursor.getInt(_cursorIndexOfIsSection) != 0);
                items.add(item);
            }
            return items;
        } finally {
            // Cursor first, then the pooled query; both run even if mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
