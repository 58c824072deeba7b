package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.PartnerInfo;

import java.util.ArrayList;

/**
 * Room-backed implementation of PartnerInfoDao. Each write runs between database.c() and
 * database.l(), and reaches database.o() only when nothing throws.
 */
public final class PartnerInfoDaoImpl implements PartnerInfoDao {
    public final RoomDatabase database;
    public final PartnerInfoDeleteAllStatement deleteAllStatement;
    public final PartnerInfoInsertAdapter insertAdapter;

    public PartnerInfoDaoImpl(final RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new PartnerInfoInsertAdapter(__db);
        new PartnerInfoDeleteAdapter(__db);
        this.deleteAllStatement = new PartnerInfoDeleteAllStatement(__db);
    }

    @Override // app.data.PartnerInfoDao
    public final void insertAll(final PartnerInfo... partnerInfos) {
        this.database.b();
        this.database.c();
        // If the insert throws, o() is skipped and the finally block still runs l().
        try {
            // The adapter's SQL is INSERT OR ABORT, so a constraint conflict on any row throws out
            // of this method instead of overwriting.
            this.insertAdapter.g(partnerInfos);
            this.database.o();
        } finally {
            this.database.l();
        }
    }

    @Override // app.data.PartnerInfoDao
    public final ArrayList<PartnerInfo> getAll() {
        // SQLite sorts NULL lowest, so rows with a NULL orderValue come first in this ascending
        // order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.i(0, "SELECT * FROM partner_info ORDER BY orderValue");
        this.database.b();
        final Cursor _cursor = r4.a_2.s0(this.database, _statement);
        try {
            // The returned ints are used below as column positions in this cursor.
            final int _cursorIndexOfPartnerInfoId = g6.b_2.E(_cursor, "partnerInfoId");
            final int _cursorIndexOfPartnerCode = g6.b_2.E(_cursor, "partnerCode");
            final int _cursorIndexOfPartnerTitle = g6.b_2.E(_cursor, "partnerTitle");
            final int _cursorIndexOfPartnerLogoBase64 = g6.b_2.E(_cursor, "partnerLogoBase64");
            final int _cursorIndexOfEnabled = g6.b_2.E(_cursor, "enabled");
            final int _cursorIndexOfOrderValue = g6.b_2.E(_cursor, "orderValue");
            // Sized from the row count. An empty table yields an empty list, never null.
            final ArrayList<PartnerInfo> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PartnerInfo _item = new PartnerInfo();
                final Long _tmpPartnerInfoId;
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
                    // Narrowed to byte, so only -128..127 round-trips. A stored 300 reads back as
                    // 44 (300 - 256).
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
            // Runs even if building an item throws, so the cursor is closed on every path.
            _cursor.close();
            _statement.j();
        }
    }

    @Override // app.data.PartnerInfoDao
    public final void deleteAll() {
        this.database.b();
        // Obtained before the write begins and passed back to deleteAllStatement.c() in finally,
        // even when the delete throws.
        final SupportSQLiteStatement _stmt = this.deleteAllStatement.a();
        this.database.c();
        try {
            // There is no WHERE clause, so this removes every partner_info row.
            _stmt.executeUpdateDelete();
            this.database.o();
        } finally {
            this.database.l();
            this.deleteAllStatement.c(_stmt);
        }
    }
}
