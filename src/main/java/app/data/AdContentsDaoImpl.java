/*
 * Reads and writes rows of the manage_advertisement_contents table through one RoomDatabase.
 * insertAll stores a list in a single transaction through the insert adapter. deleteByFrameName
 * binds one name to a reusable delete statement. getFixedFooter maps every row framed
 * "fixedfooter" into ManageAdvertisementContents objects. Each method first asserts it is not
 * inside a suspending transaction. Every borrowed statement or pooled query is released in a
 * finally block, so it is returned even when SQLite throws.
 */
package app.data;

import android.database.Cursor;

import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

public final class AdContentsDaoImpl implements AdvertisementDao {
    public final RoomDatabase __db;

    /**
     * Holds the INSERT OR ABORT statement that insertAll uses; one compiled statement is reused
     * for every row of a batch.
     */
    public final AdContentsInsertAdapter __insertionAdapterOfManageAdvertisementContents;

    /**
     * Shared delete-by-frame statement; each acquire must be paired with a release, otherwise
     * later calls compile a fresh statement instead of reusing this one.
     */
    public final AdContentsDeleteByFrameAdapter __deleteAdapterOfAdFrameName;

    public AdContentsDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfManageAdvertisementContents = new AdContentsInsertAdapter(__db);
        // the delete-by-id and delete-all statements are created but not kept
        new AdContentsDeleteAdapter(__db);
        new AdContentsDeleteAllAdapter(__db);
        this.__deleteAdapterOfAdFrameName = new AdContentsDeleteByFrameAdapter(__db);
    }

    /**
     * Inserts the whole list atomically: either every row is stored or, if any insert throws, none
     * are.
     */
    @Override
    public void insertAll(final List<ManageAdvertisementContents> mac) {
        // Throws IllegalStateException when the thread is inside a suspending transaction, so this
        // blocking call never runs within one.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Binds and executes each element in list order; under INSERT OR ABORT a constraint
            // violation throws, which skips setTransactionSuccessful. An empty list inserts
            // nothing and commits an empty transaction.
            this.__insertionAdapterOfManageAdvertisementContents.insert(mac);
            this.__db.setTransactionSuccessful();
        } finally {
            // Commits only if setTransactionSuccessful was reached; otherwise the batch rolls
            // back, so a failure on the third of five items leaves none of the five stored.
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes every row whose adFrameName equals the argument; the count of deleted rows is
     * discarded.
     */
    @Override
    public void deleteByFrameName(final String adFrameName) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteAdapterOfAdFrameName.acquire();
        // A null name binds SQL NULL, and adFrameName=NULL is never true in SQL, so null deletes
        // nothing, not even rows whose adFrameName is NULL.
        if (adFrameName == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, adFrameName);
        }
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            // Release runs after endTransaction and also when the delete throws, so the shared
            // statement is returned for the next call.
            this.__deleteAdapterOfAdFrameName.release(_stmt);
        }
    }

    /**
     * Returns every row whose adFrameName is the literal "fixedfooter", as a raw ArrayList in the
     * order SQLite yields them; no matches give an empty list.
     */
    @Override
    public ArrayList getFixedFooter() {
        final String _sql = "SELECT * FROM manage_advertisement_contents where adFrameName=?";
        // query with one bind argument
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, "fixedfooter");
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop; a missing column
            // throws IllegalArgumentException rather than reading the wrong field.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfManageAdvertisementContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "manageAdvertisementContentsId");
            final int _cursorIndexOfAdFrameName = CursorUtil.getColumnIndexOrThrow(_cursor, "adFrameName");
            final int _cursorIndexOfAdContents = CursorUtil.getColumnIndexOrThrow(_cursor, "adContents");
            final int _cursorIndexOfAdUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "adUrl");
            final int _cursorIndexOfRequestHeader = CursorUtil.getColumnIndexOrThrow(_cursor, "requestHeader");
            final int _cursorIndexOfRequestType = CursorUtil.getColumnIndexOrThrow(_cursor, "requestType");
            final int _cursorIndexOfRequestParameter = CursorUtil.getColumnIndexOrThrow(_cursor, "requestParameter");
            final int _cursorIndexOfAdOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "adOrder");
            final int _cursorIndexOfExposureTimeStart = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureTimeStart");
            final int _cursorIndexOfExposureTimeEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "exposureTimeEnd");
            final ArrayList<ManageAdvertisementContents> _result = new ArrayList<ManageAdvertisementContents>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ManageAdvertisementContents _item = new ManageAdvertisementContents();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final Long _tmpManageAdvertisementContentsId;
                // Each nullable column is tested with isNull first, so a SQL NULL becomes a Java
                // null instead of whatever getLong or getString returns for NULL.
                if (_cursor.isNull(_cursorIndexOfManageAdvertisementContentsId)) {
                    _tmpManageAdvertisementContentsId = null;
                } else {
                    _tmpManageAdvertisementContentsId = _cursor.getLong(_cursorIndexOfManageAdvertisementContentsId);
                }
                _item.setManageAdvertisementContentsId(_tmpManageAdvertisementContentsId);
                final String _tmpAdFrameName;
                if (_cursor.isNull(_cursorIndexOfAdFrameName)) {
                    _tmpAdFrameName = null;
                } else {
                    _tmpAdFrameName = _cursor.getString(_cursorIndexOfAdFrameName);
                }
                _item.setAdFrameName(_tmpAdFrameName);
                final String _tmpAdContents;
                if (_cursor.isNull(_cursorIndexOfAdContents)) {
                    _tmpAdContents = null;
                } else {
                    _tmpAdContents = _cursor.getString(_cursorIndexOfAdContents);
                }
                _item.setAdContents(_tmpAdContents);
                final String _tmpAdUrl;
                if (_cursor.isNull(_cursorIndexOfAdUrl)) {
                    _tmpAdUrl = null;
                } else {
                    _tmpAdUrl = _cursor.getString(_cursorIndexOfAdUrl);
                }
                _item.setAdUrl(_tmpAdUrl);
                final String _tmpRequestHeader;
                if (_cursor.isNull(_cursorIndexOfRequestHeader)) {
                    _tmpRequestHeader = null;
                } else {
                    _tmpRequestHeader = _cursor.getString(_cursorIndexOfRequestHeader);
                }
                _item.setRequestHeader(_tmpRequestHeader);
                final String _tmpRequestType;
                if (_cursor.isNull(_cursorIndexOfRequestType)) {
                    _tmpRequestType = null;
                } else {
                    _tmpRequestType = _cursor.getString(_cursorIndexOfRequestType);
                }
                _item.setRequestType(_tmpRequestType);
                final String _tmpRequestParameter;
                if (_cursor.isNull(_cursorIndexOfRequestParameter)) {
                    _tmpRequestParameter = null;
                } else {
                    _tmpRequestParameter = _cursor.getString(_cursorIndexOfRequestParameter);
                }
                _item.setRequestParameter(_tmpRequestParameter);
                final Byte _tmpAdOrder;
                if (_cursor.isNull(_cursorIndexOfAdOrder)) {
                    _tmpAdOrder = null;
                } else {
                    // adOrder is read as a short and narrowed to byte, so only stored values from
                    // -128 to 127 come back unchanged; for example, 200 becomes -56.
                    _tmpAdOrder = (byte) _cursor.getShort(_cursorIndexOfAdOrder);
                }
                _item.setAdOrder(_tmpAdOrder);
                // Both exposure times are read straight into primitive longs, with no null check.
                _item.setExposureTimeStart(_cursor.getLong(_cursorIndexOfExposureTimeStart));
                _item.setExposureTimeEnd(_cursor.getLong(_cursorIndexOfExposureTimeEnd));
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor before returning the query to its pool; both steps run even if
            // mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
