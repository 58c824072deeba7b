/*
 * Reads and writes partner_info rows for the PartnerInfo model through Room. insertAll and
 * deleteAll each wrap one write in a transaction: insertAll goes through the insert adapter built
 * in the constructor, and deleteAll goes through a shared DELETE statement. getAll runs a pooled
 * read query and rebuilds one PartnerInfo per row, sorted by orderValue. Each method first calls
 * assertNotSuspendingTransaction, and every cursor, query and statement it takes is handed back in
 * a finally block.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.PartnerInfo;

import java.util.ArrayList;

/**
 * Room-backed implementation of PartnerInfoDao. Each write runs between database.beginTransaction()
 * and database.endTransaction(), and reaches database.setTransactionSuccessful() only when nothing
 * throws.
 */
public final class PartnerInfoDaoImpl implements PartnerInfoDao {
    /**
     * The database every method below runs on; the adapters and the statement are built on this
     * same instance.
     */
    public final RoomDatabase database;
    /**
     * Cached DELETE FROM partner_info statement; each acquire() must be matched by a release(), as
     * deleteAll does.
     */
    public final PartnerInfoDeleteAllStatement deleteAllStatement;
    /**
     * Binds and executes INSERT OR ABORT once per PartnerInfo it is given.
     */
    public final PartnerInfoInsertAdapter insertAdapter;

    public PartnerInfoDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new PartnerInfoInsertAdapter(__db);
        new PartnerInfoDeleteAdapter(__db);
        this.deleteAllStatement = new PartnerInfoDeleteAllStatement(__db);
    }

    @Override // app.data.PartnerInfoDao
    public final void insertAll(final PartnerInfo... partnerInfos) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before beginTransaction, so such a call fails before any write.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        // If the insert throws, setTransactionSuccessful() is skipped and the finally block still runs
        // endTransaction().
        try {
            // Room binds and executes the statement once per element, so the whole array commits
            // together or not at all; an empty array just commits an empty transaction.
            this.insertAdapter.insert(partnerInfos);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.PartnerInfoDao
    public final ArrayList<PartnerInfo> getAll() {
        // Takes no bind arguments. The query object comes from Room's pool and goes back through
        // release() in the finally block; rows with equal orderValue have no defined order, and
        // NULL orderValue sorts first in SQLite.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM partner_info ORDER BY orderValue", 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory and no cancellation signal is passed,
        // so the cursor stays live while rows are read and is closed in finally.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws if a column is missing, so a schema mismatch surfaces before any row is
            // built.
            final int _cursorIndexOfPartnerInfoId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "partnerInfoId");
            final int _cursorIndexOfPartnerCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "partnerCode");
            final int _cursorIndexOfPartnerTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "partnerTitle");
            final int _cursorIndexOfPartnerLogoBase64 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "partnerLogoBase64");
            final int _cursorIndexOfEnabled = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
            final int _cursorIndexOfOrderValue = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "orderValue");
            // Sized to the row count; an empty table yields an empty list, never null.
            final ArrayList<PartnerInfo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PartnerInfo _item = new PartnerInfo();
                final Long _tmpPartnerInfoId;
                // Each column is tested with isNull before its typed getter, so a SQL NULL reaches
                // the model as a Java null.
                if (_cursor.isNull(_cursorIndexOfPartnerInfoId)) {
                    _tmpPartnerInfoId = null;
                } else {
                    _tmpPartnerInfoId = _cursor.getLong(_cursorIndexOfPartnerInfoId);
                }
                _item.setPartnerInfoId(_tmpPartnerInfoId);
                final String _tmpPartnerCode;
                if (_cursor.isNull(_cursorIndexOfPartnerCode)) {
                    _tmpPartnerCode = null;
                } else {
                    _tmpPartnerCode = _cursor.getString(_cursorIndexOfPartnerCode);
                }
                _item.setPartnerCode(_tmpPartnerCode);
                final String _tmpPartnerTitle;
                if (_cursor.isNull(_cursorIndexOfPartnerTitle)) {
                    _tmpPartnerTitle = null;
                } else {
                    _tmpPartnerTitle = _cursor.getString(_cursorIndexOfPartnerTitle);
                }
                _item.setPartnerTitle(_tmpPartnerTitle);
                final String _tmpPartnerLogoBase64;
                if (_cursor.isNull(_cursorIndexOfPartnerLogoBase64)) {
                    _tmpPartnerLogoBase64 = null;
                } else {
                    _tmpPartnerLogoBase64 = _cursor.getString(_cursorIndexOfPartnerLogoBase64);
                }
                _item.setPartnerLogoBase64(_tmpPartnerLogoBase64);
                final Byte _tmpEnabled;
                if (_cursor.isNull(_cursorIndexOfEnabled)) {
                    _tmpEnabled = null;
                } else {
                    // enabled is stored as an integer and narrowed to byte, so values outside
                    // -128..127 wrap; for example, a stored 257 reads back as 1.
                    _tmpEnabled = (byte) _cursor.getShort(_cursorIndexOfEnabled);
                }
                _item.setEnabled(_tmpEnabled);
                final Integer _tmpOrderValue;
                if (_cursor.isNull(_cursorIndexOfOrderValue)) {
                    _tmpOrderValue = null;
                } else {
                    _tmpOrderValue = _cursor.getInt(_cursorIndexOfOrderValue);
                }
                _item.setOrderValue(_tmpOrderValue);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs on success and on any exception thrown while mapping rows, returning both the
            // cursor and the pooled query.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.PartnerInfoDao
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Obtained before the write begins and passed back to deleteAllStatement.release() in finally,
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // One statement removes every partner_info row; an empty table simply deletes zero
            // rows and is not an error.
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Ending the transaction first commits or rolls back the delete; release() then lets
            // the next deleteAll reuse the same statement object.
            this.database.endTransaction();
            this.deleteAllStatement.release(_stmt);
        }
    }
}
