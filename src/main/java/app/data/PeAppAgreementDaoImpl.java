package app.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

import java.util.ArrayList;

/**
 * Room-backed implementation. Writes run between database.c() and database.l(), reaching
 * database.o() only when no exception is thrown.
 */
public final class PeAppAgreementDaoImpl implements PeAppAgreementDao {
    public final RoomDatabase database;
    public final PeAppAgreementInsertAdapter insertAdapter;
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
    public final void insert(ArrayList<PeAppAgreementModel> arrayList) {
        this.database.b();
        this.database.c();
        try {
            // Takes the whole list in one call. A constraint conflict on any row throws, so o() is
            // skipped.
            this.insertAdapter.e(arrayList);
            this.database.o();
        } finally {
            this.database.l();
        }
    }

    @Override // app.data.PeAppAgreementDao
    public final void insertAll(PeAppAgreementModel... models) {
        this.database.b();
        this.database.c();
        try {
            // Same statement as insert(), for varargs callers. The failure behaviour is identical.
            this.insertAdapter.g(models);
            this.database.o();
        } finally {
            this.database.l();
        }
    }

    @Override // app.data.PeAppAgreementDao
    public final ArrayList<PeAppAgreementModel> getAll() {
        // Rows with a NULL agreementOrder come first, because SQLite sorts NULL lowest.
        RoomSQLiteQuery statement = RoomSQLiteQuery.i(0, "SELECT * FROM pe_app_agreement_model ORDER BY agreementOrder ASC");
        this.database.b();
        Cursor cursor = r4.a_2.s0(this.database, statement);
        try {
            // The returned ints are used below as column positions in this cursor.
            int peAppAgreementIdIndex = g6.b_2.E(cursor, "peAppAgreementId");
            int agreementKeyIndex = g6.b_2.E(cursor, "agreementKey");
            int agreementTitleIndex = g6.b_2.E(cursor, "agreementTitle");
            int agreementContentIndex = g6.b_2.E(cursor, "agreementContent");
            int agreementLinkIndex = g6.b_2.E(cursor, "agreementLink");
            int allowOptionalIndex = g6.b_2.E(cursor, "allowOptional");
            int agreementOrderIndex = g6.b_2.E(cursor, "agreementOrder");
            int settingsEnabledIndex = g6.b_2.E(cursor, "settingsEnabled");
            int settingsTitleIndex = g6.b_2.E(cursor, "settingsTitle");
            int settingsContentIndex = g6.b_2.E(cursor, "settingsContent");
            int settingsOrderIndex = g6.b_2.E(cursor, "settingsOrder");
            int checkValueIndex = g6.b_2.E(cursor, "checkValue");
            // An empty table gives an empty list, not null.
            ArrayList<PeAppAgreementModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PeAppAgreementModel peAppAgreementModel = new PeAppAgreementModel();
                // Every nullable column maps SQL NULL to a null field rather than to 0.
                peAppAgreementModel.setPeAppAgreementId(cursor.isNull(peAppAgreementIdIndex) ? null : Long.valueOf(cursor.getLong(peAppAgreementIdIndex)));
                peAppAgreementModel.setAgreementKey(cursor.isNull(agreementKeyIndex) ? null : cursor.getString(agreementKeyIndex));
                peAppAgreementModel.setAgreementTitle(cursor.isNull(agreementTitleIndex) ? null : cursor.getString(agreementTitleIndex));
                peAppAgreementModel.setAgreementContent(cursor.isNull(agreementContentIndex) ? null : cursor.getString(agreementContentIndex));
                peAppAgreementModel.setAgreementLink(cursor.isNull(agreementLinkIndex) ? null : cursor.getString(agreementLinkIndex));
                // allowOptional, settingsEnabled and checkValue are read as short and narrowed to
                // byte. A stored 256 reads back as 0.
                peAppAgreementModel.setAllowOptional(cursor.isNull(allowOptionalIndex) ? null : Byte.valueOf((byte) cursor.getShort(allowOptionalIndex)));
                peAppAgreementModel.setAgreementOrder(cursor.isNull(agreementOrderIndex) ? null : Integer.valueOf(cursor.getInt(agreementOrderIndex)));
                peAppAgreementModel.setSettingsEnabled(cursor.isNull(settingsEnabledIndex) ? null : Byte.valueOf((byte) cursor.getShort(settingsEnabledIndex)));
                peAppAgreementModel.setSettingsTitle(cursor.isNull(settingsTitleIndex) ? null : cursor.getString(settingsTitleIndex));
                peAppAgreementModel.setSettingsContent(cursor.isNull(settingsContentIndex) ? null : cursor.getString(settingsContentIndex));
                peAppAgreementModel.setSettingsOrder(cursor.isNull(settingsOrderIndex) ? null : Integer.valueOf(cursor.getInt(settingsOrderIndex)));
                peAppAgreementModel.setCheckValue(cursor.isNull(checkValueIndex) ? null : Byte.valueOf((byte) cursor.getShort(checkValueIndex)));
                arrayList.add(peAppAgreementModel);
            }
            return arrayList;
        } finally {
            // Runs on every path, including when mapping a row throws.
            cursor.close();
            statement.j();
        }
    }

    @Override // app.data.PeAppAgreementDao
    public final void deleteAll() {
        this.database.b();
        // Obtained before the write begins and handed back to deleteAllStatement.c() in finally,
        // even if the delete throws.
        SupportSQLiteStatement stmt = this.deleteAllStatement.a();
        this.database.c();
        try {
            // No WHERE clause: every agreement row is removed.
            stmt.executeUpdateDelete();
            this.database.o();
        } finally {
            this.database.l();
            this.deleteAllStatement.c(stmt);
        }
    }
}
