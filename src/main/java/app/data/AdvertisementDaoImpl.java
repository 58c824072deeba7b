/*
 * Reads and writes the manage_advertisement table through one RoomDatabase. insertAll stores a
 * varargs batch in one transaction through the insert adapter. deleteByFrameName removes rows by
 * frame name with a reusable statement. getFixedFooter and getAll run pooled queries and map each
 * row into a ManageAdvertisement. Every method asserts it is not in a suspending transaction
 * before touching the database.
 */
package app.data;

import android.database.Cursor;

import com.solvovio.police.phishingeyes.model.ManageAdvertisement;

import androidx.room.util.CursorUtil;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

public final class AdvertisementDaoImpl implements ManageAdvertisementDao {
    public final RoomDatabase __db;

    public final AdvertisementInsertAdapter __insertionAdapterOfManageAdvertisement;

    /**
     * Shared delete-by-frame statement; each acquire in deleteByFrameName is matched by a release,
     * so the one compiled statement can be reused.
     */
    public final AdvertisementDeleteByFrameAdapter __deleteAdapterOfAdFrameName;

    public AdvertisementDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfManageAdvertisement = new AdvertisementInsertAdapter(__db);
        // the delete-by-id and delete-all statements are created but not kept
        new AdvertisementDeleteAdapter(__db);
        new AdvertisementDeleteAllAdapter(__db);
        this.__deleteAdapterOfAdFrameName = new AdvertisementDeleteByFrameAdapter(__db);
    }

    /**
     * Stores all given items or none: an exception from any insert skips setTransactionSuccessful,
     * and endTransaction then rolls back the earlier rows. Zero arguments commit an empty
     * transaction.
     */
    @Override
    public void insertAll(final ManageAdvertisement... ma) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // INSERT OR ABORT throws on a constraint violation, such as a repeated primary key
            // within the table.
            this.__insertionAdapterOfManageAdvertisement.insert(ma);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes all rows with the given adFrameName and ignores how many were removed.
     */
    @Override
    public void deleteByFrameName(final String adFrameName) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.__deleteAdapterOfAdFrameName.acquire();
        // Null binds SQL NULL; since adFrameName=NULL never holds, a null argument deletes no
        // rows.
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
            // Released in finally, after the transaction ends, so the statement is returned even
            // when the delete throws.
            this.__deleteAdapterOfAdFrameName.release(_stmt);
        }
    }

    /**
     * Uses the same column mapping as getAll but keeps only rows whose adFrameName is the literal
     * "fixedfooter"; the list is empty when none match.
     */
    @Override
    public ArrayList getFixedFooter() {
        final String _sql = "SELECT * FROM manage_advertisement where adFrameName=?";
        // query with one bind argument
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        _statement.bindString(1, "fixedfooter");
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Resolves column positions by name once; a missing column throws
            // IllegalArgumentException.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAdFrameName = CursorUtil.getColumnIndexOrThrow(_cursor, "adFrameName");
            final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerType");
            final int _cursorIndexOfAdCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "adCycle");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            final ArrayList<ManageAdvertisement> _result = new ArrayList<ManageAdvertisement>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ManageAdvertisement _item = new ManageAdvertisement();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                // String columns map SQL NULL to Java null through isNull, while id and adCycle
                // are read as ints directly.
                final String _tmpAdFrameName;
                if (_cursor.isNull(_cursorIndexOfAdFrameName)) {
                    _tmpAdFrameName = null;
                } else {
                    _tmpAdFrameName = _cursor.getString(_cursorIndexOfAdFrameName);
                }
                _item.setAdFrameName(_tmpAdFrameName);
                final String _tmpBannerType;
                if (_cursor.isNull(_cursorIndexOfBannerType)) {
                    _tmpBannerType = null;
                } else {
                    _tmpBannerType = _cursor.getString(_cursorIndexOfBannerType);
                }
                _item.setBannerType(_tmpBannerType);
                _item.setAdCycle(_cursor.getInt(_cursorIndexOfAdCycle));
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                _item.setVersion(_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released in finally, so neither leaks when
            // mapping throws; the query must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every row of manage_advertisement in whatever order SQLite produces, since the SQL
     * has no ORDER BY; an empty table yields an empty list.
     */
    @Override
    public ArrayList getAll() {
        final String _sql = "SELECT * FROM manage_advertisement";
        // query without bind arguments
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfAdFrameName = CursorUtil.getColumnIndexOrThrow(_cursor, "adFrameName");
            final int _cursorIndexOfBannerType = CursorUtil.getColumnIndexOrThrow(_cursor, "bannerType");
            final int _cursorIndexOfAdCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "adCycle");
            final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
            // Sized to the cursor's row count up front.
            final ArrayList<ManageAdvertisement> _result = new ArrayList<ManageAdvertisement>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ManageAdvertisement _item = new ManageAdvertisement();
                _item.setId(_cursor.getInt(_cursorIndexOfId));
                final String _tmpAdFrameName;
                if (_cursor.isNull(_cursorIndexOfAdFrameName)) {
                    _tmpAdFrameName = null;
                } else {
                    _tmpAdFrameName = _cursor.getString(_cursorIndexOfAdFrameName);
                }
                _item.setAdFrameName(_tmpAdFrameName);
                final String _tmpBannerType;
                if (_cursor.isNull(_cursorIndexOfBannerType)) {
                    _tmpBannerType = null;
                } else {
                    _tmpBannerType = _cursor.getString(_cursorIndexOfBannerType);
                }
                _item.setBannerType(_tmpBannerType);
                _item.setAdCycle(_cursor.getInt(_cursorIndexOfAdCycle));
                final String _tmpVersion;
                if (_cursor.isNull(_cursorIndexOfVersion)) {
                    _tmpVersion = null;
                } else {
                    _tmpVersion = _cursor.getString(_cursorIndexOfVersion);
                }
                _item.setVersion(_tmpVersion);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
