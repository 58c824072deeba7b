/*
 * Stores and reads ShortSpyAppCategory rows through Room. insert binds each entity's four fields
 * into a prepared INSERT and runs the whole batch in one transaction; getAll maps every cursor row
 * back into an entity; deleteAll empties the table with one reusable statement. Every method
 * asserts it is not inside a suspending transaction before it touches the database.
 */
package app.data;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;

import java.util.ArrayList;

/**
 * Room-backed implementation of ShortSpyAppCategoryDao over short_spy_app_category.
 */
public final class ShortSpyAppCategoryDaoImpl implements ShortSpyAppCategoryDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ShortSpyAppCategory> __insertAdapter;
    public final SharedSQLiteStatement __deleteAllStatement;

    public ShortSpyAppCategoryDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new EntityInsertionAdapter<ShortSpyAppCategory>(__db) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict on any row throw; insert then leaves its
                // transaction without marking it successful, so the whole batch is rolled back.
                return "INSERT OR ABORT INTO `short_spy_app_category` (`id`,`categoryCode`,`categoryTitle`,`categoryOrder`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final ShortSpyAppCategory entity) {
                // Parameters 1 to 4 follow the column order of the INSERT; a null field is bound
                // as SQL NULL instead, since unboxing a null categoryOrder for bindLong would
                // throw.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getCategoryCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getCategoryCode());
                }
                if (entity.getCategoryTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getCategoryTitle());
                }
                if (entity.getCategoryOrder() == null) {
                    statement.bindNull(4);
                } else {
                    // categoryOrder is written as a long here and read back with getInt in getAll.
                    statement.bindLong(4, entity.getCategoryOrder());
                }
            }
        };
        this.__deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM short_spy_app_category";
            }
        };
    }

    @Override // app.data.ShortSpyAppCategoryDao
    public final void insert(final ShortSpyAppCategory... shortSpyAppCategory) {
        // Room's check that this blocking call is not made inside a coroutine transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertAdapter.insert(shortSpyAppCategory);
            // Without this mark, endTransaction rolls back, so an exception from the adapter
            // undoes every row of the call.
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.data.ShortSpyAppCategoryDao
    public final ArrayList<ShortSpyAppCategory> getAll() {
        // 0 arguments, because the query has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM short_spy_app_category", 0);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Each column index is looked up once by name, throwing if the column is missing,
            // instead of once per row.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
            final int _cursorIndexOfCategoryTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryTitle");
            final int _cursorIndexOfCategoryOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryOrder");
            // Sized to the row count; an empty table yields an empty list, never null.
            final ArrayList<ShortSpyAppCategory> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final ShortSpyAppCategory _item = new ShortSpyAppCategory();
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
                _item.setCategoryCode(_cursor.isNull(_cursorIndexOfCategoryCode) ? null : _cursor.getString(_cursorIndexOfCategoryCode));
                _item.setCategoryTitle(_cursor.isNull(_cursorIndexOfCategoryTitle) ? null : _cursor.getString(_cursorIndexOfCategoryTitle));
                _item.setCategoryOrder(_cursor.isNull(_cursorIndexOfCategoryOrder) ? null : _cursor.getInt(_cursorIndexOfCategoryOrder));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query returned to Room's pool even if mapping a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override // app.data.ShortSpyAppCategoryDao
    public final void deleteAll() {
        this.__db.assertNotSuspendingTransaction();
        // The shared statement is compiled once and reused; releasing it in finally hands it back
        // for the next call.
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
