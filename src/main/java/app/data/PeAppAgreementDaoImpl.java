/*
 * Stores and reads PeAppAgreementModel rows in pe_app_agreement_model through Room. insert and
 * insertAll differ only in taking a list or varargs; both hand every model to the same insert
 * adapter inside one transaction. getAll maps each row back into a model, ordered by
 * agreementOrder, and deleteAll clears the table with a shared statement. Each method starts with
 * assertNotSuspendingTransaction, and every cursor, query and statement it takes is released in a
 * finally block.
 */
package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

import java.util.ArrayList;

/**
 * Room-backed implementation. Writes run between database.beginTransaction() and
 * database.endTransaction(), reaching database.setTransactionSuccessful() only when no exception is
 * thrown.
 */
public final class PeAppAgreementDaoImpl implements PeAppAgreementDao {
    /**
     * Shared by every method here and by each adapter and statement built in the constructor.
     */
    public final RoomDatabase database;
    /**
     * Binds and executes INSERT OR ABORT once per model it is given.
     */
    public final PeAppAgreementInsertAdapter insertAdapter;
    /**
     * Cached DELETE statement; each acquire() must be matched by a release(), as deleteAll does.
     */
    public final PeAppAgreementDeleteAllStatement deleteAllStatement;

    public PeAppAgreementDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new PeAppAgreementInsertAdapter(database);
        new PeAppAgreementDeleteAdapter(database);
        new PeAppAgreementUpdateAdapter(database);
        this.deleteAllStatement = new PeAppAgreementDeleteAllStatement(database);
        new PeAppAgreementDeleteByIdStatement(database);
    }

    @Override // app.data.PeAppAgreementDao
    public final void insert(ArrayList<PeAppAgreementModel> peAppAgreementModelList) {
        // Room's check that this blocking call is not made from inside a suspending transaction;
        // it runs before beginTransaction, so such a call fails before any write.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Takes the whole list in one call. A constraint conflict on any row throws, so
            // setTransactionSuccessful() is skipped.
            this.insertAdapter.insert(peAppAgreementModelList);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.PeAppAgreementDao
    public final void insertAll(PeAppAgreementModel... models) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Same path as insert, but for an array; calling it with no arguments commits an empty
            // transaction.
            this.insertAdapter.insert(models);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // app.data.PeAppAgreementDao
    public final ArrayList<PeAppAgreementModel> getAll() {
        // Ascending by agreementOrder; rows with equal agreementOrder have no defined relative
        // order, and NULL values sort first under SQLite's ordering.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM pe_app_agreement_model ORDER BY agreementOrder ASC", 0);
        this.database.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory and no cancellation signal is passed,
        // so the cursor is read live and closed in finally.
        Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement, false, null);
        try {
            // The twelve column positions are looked up by name once, before the loop; a missing
            // column throws, and no list is returned.
            int peAppAgreementIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "peAppAgreementId");
            int agreementKeyIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "agreementKey");
            int agreementTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "agreementTitle");
            int agreementContentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "agreementContent");
            int agreementLinkIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "agreementLink");
            int allowOptionalIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "allowOptional");
            int agreementOrderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "agreementOrder");
            int settingsEnabledIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "settingsEnabled");
            int settingsTitleIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "settingsTitle");
            int settingsContentIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "settingsContent");
            int settingsOrderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "settingsOrder");
            int checkValueIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "checkValue");
            // Presized to the row count; an empty table yields an empty list, never null.
            ArrayList<PeAppAgreementModel> items = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PeAppAgreementModel peAppAgreementModel = new PeAppAgreementModel();
                // Each column is tested with isNull first, so a SQL NULL becomes a Java null;
                // otherwise the typed getter's value is boxed with valueOf.
                peAppAgreementModel.setPeAppAgreementId(cursor.isNull(peAppAgreementIdIndex) ? null : Long.valueOf(cursor.getLong(peAppAgreementIdIndex)));
                peAppAgreementModel.setAgreementKey(cursor.isNull(agreementKeyIndex) ? null : cursor.getString(agreementKeyIndex));
                peAppAgreementModel.setAgreementTitle(cursor.isNull(agreementTitleIndex) ? null : cursor.getString(agreementTitleIndex));
                peAppAgreementModel.setAgreementContent(cursor.isNull(agreementContentIndex) ? null : cursor.getString(agreementContentIndex));
                peAppAgreementModel.setAgreementLink(cursor.isNull(agreementLinkIndex) ? null : cursor.getString(agreementLinkIndex));
                // allowOptional, settingsEnabled and checkValue are stored as integers and
                // narrowed to byte, so values outside -128..127 wrap; for example, 257 reads back
                // as 1.
                peAppAgreementModel.setAllowOptional(cursor.isNull(allowOptionalIndex) ? null : Byte.valueOf((byte) cursor.getShort(allowOptionalIndex)));
                peAppAgreementModel.setAgreementOrder(cursor.isNull(agreementOrderIndex) ? null : Integer.valueOf(cursor.getInt(agreementOrderIndex)));
                peAppAgreementModel.setSettingsEnabled(cursor.isNull(settingsEnabledIndex) ? null : Byte.valueOf((byte) cursor.getShort(settingsEnabledIndex)));
                peAppAgreementModel.setSettingsTitle(cursor.isNull(settingsTitleIndex) ? null : cursor.getString(settingsTitleIndex));
                peAppAgreementModel.setSettingsContent(cursor.isNull(settingsContentIndex) ? null : cursor.getString(settingsContentIndex));
                peAppAgreementModel.setSettingsOrder(cursor.isNull(settingsOrderIndex) ? null : Integer.valueOf(cursor.getInt(settingsOrderIndex)));
                peAppAgreementModel.setCheckValue(cursor.isNull(checkValueIndex) ? null : Byte.valueOf((byte) cursor.getShort(checkValueIndex)));
                items.add(peAppAgreementModel);
            }
            return items;
        } finally {
            // Runs on success and on any exception thrown while mapping rows, returning both the
            // cursor and the pooled query.
            cursor.close();
            statement.release();
        }
    }

    @Override // app.data.PeAppAgreementDao
    public final void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Obtained before the write begins and handed back to deleteAllStatement.release() in finally,
        // even if the delete throws.
        SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
        this.database.beginTransaction();
        try {
            // One statement removes every row; an empty table deletes nothing and is not an error.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            // Commits or rolls back first, then returns the statement so the next deleteAll can
            // reuse it.
            this.database.endTransaction();
            this.deleteAllStatement.release(stmt);
        }
    }
}
