/*
 * Persists ShortApkFileLog rows in short_apk_file_log through Room. insert hands the whole list to
 * an INSERT OR REPLACE adapter inside one transaction. getAll maps every row back into a model,
 * and deleteAll empties the table with a shared statement. Each method first calls
 * assertNotSuspendingTransaction, and every cursor, pooled query and statement it takes is
 * released in a finally block.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Room-backed implementation. Writes run between __db.beginTransaction() and __db.endTransaction(),
 * reaching __db.setTransactionSuccessful() only when no exception is thrown.
 */
public final class ShortApkFileLogDaoImpl implements ShortApkFileLogDao {
    /**
     * Every method here and every adapter built in the constructor run on this database.
     */
    public final RoomDatabase __db;
    /**
     * Cached DELETE FROM short_apk_file_log statement; each acquire() needs a matching release().
     */
    public final ShortApkFileLogDeleteAllStatement __deleteAllStatement;
    /**
     * Binds and executes INSERT OR REPLACE once per log entry.
     */
    public final ShortApkFileLogInsertAdapter __insertAdapterOfShortApkFileLog;

    public ShortApkFileLogDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfShortApkFileLog = new ShortApkFileLogInsertAdapter(__db);
        new ShortApkFileLogDeleteAdapter(__db);
        this.__deleteAllStatement = new ShortApkFileLogDeleteAllStatement(__db);
        new ShortApkFileLogDeleteByIdStatement(__db);
    }

    @Override
    public final void insert(final List<ShortApkFileLog> shortApkFileLog) {
        // Room's check that this blocking call is not made from inside a suspending transaction,
        // made before the transaction starts.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Under OR REPLACE, an entry that collides with a stored row on a unique or primary
            // key replaces that row instead of aborting the batch. An empty list commits an empty
            // transaction.
            this.__insertAdapterOfShortApkFileLog.insert(shortApkFileLog);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final ArrayList<ShortApkFileLog> getAll() {
        // There is no ORDER BY, so the list follows whatever order SQLite returns the rows in, and
        // callers cannot rely on it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM short_apk_file_log", 0);
        this.__db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory and no cancellation signal is passed,
        // so the cursor is read live and closed in finally.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            // The eight column positions are looked up by name once; a missing column throws
            // before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfApkFileLogId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apkFileLogId");
            final int _cursorIndexOfFileName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileName");
            final int _cursorIndexOfFilePath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
            final int _cursorIndexOfExtractPath = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "extractPath");
            final int _cursorIndexOfFileType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "fileType");
            final int _cursorIndexOfLastModified = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified");
            final int _cursorIndexOfApkHash = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "apkHash");
            // Presized to the row count; an empty table yields an empty list, never null.
            final ArrayList<ShortApkFileLog> _result = new ArrayList<ShortApkFileLog>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShortApkFileLog _item = new ShortApkFileLog();
                final String _tmpId;
                // Each nullable column is tested with isNull first, so a SQL NULL becomes a Java
                // null. id is read as a String, matching insert's bindString and the delete
                // adapter's string key.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpApkFileLogId;
                if (_cursor.isNull(_cursorIndexOfApkFileLogId)) {
                    _tmpApkFileLogId = null;
                } else {
                    _tmpApkFileLogId = _cursor.getLong(_cursorIndexOfApkFileLogId);
                }
                _item.setApkFileLogId(_tmpApkFileLogId);
                final String _tmpFileName;
                if (_cursor.isNull(_cursorIndexOfFileName)) {
                    _tmpFileName = null;
                } else {
                    _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                }
                _item.setFileName(_tmpFileName);
                final String _tmpFilePath;
                if (_cursor.isNull(_cursorIndexOfFilePath)) {
                    _tmpFilePath = null;
                } else {
                    _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
                }
                _item.setFilePath(_tmpFilePath);
                final String _tmpExtractPath;
                if (_cursor.isNull(_cursorIndexOfExtractPath)) {
                    _tmpExtractPath = null;
                } else {
                    _tmpExtractPath = _cursor.getString(_cursorIndexOfExtractPath);
                }
                _item.setExtractPath(_tmpExtractPath);
                final String _tmpFileType;
                if (_cursor.isNull(_cursorIndexOfFileType)) {
                    _tmpFileType = null;
                } else {
                    _tmpFileType = _cursor.getString(_cursorIndexOfFileType);
                }
                _item.setFileType(_tmpFileType);
                // lastModified has no isNull check and goes straight into the setter from getLong,
                // matching insert, which always binds it with bindLong.
                _item.setLastModified(_cursor.getLong(_cursorIndexOfLastModified));
                final String _tmpApkHash;
                if (_cursor.isNull(_cursorIndexOfApkHash)) {
                    _tmpApkHash = null;
                } else {
                    _tmpApkHash = _cursor.getString(_cursorIndexOfApkHash);
                }
                _item.setApkHash(_tmpApkHash);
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

    @Override
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // Obtained before the write begins and handed back to __deleteAllStatement.release() in finally
        // on every path.
        final SupportSQLiteStatement _stmt = this.__deleteAllStatement.acquire();
        this.__db.beginTransaction();
        try {
            // One statement removes all rows; an empty table deletes nothing and is not an error.
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits or rolls back first, then returns the statement for reuse by the next call.
            this.__db.endTransaction();
            this.__deleteAllStatement.release(_stmt);
        }
    }
}
