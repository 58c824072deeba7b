/*
 * Turns a ManageAdvertisementContents object into one row of manage_advertisement_contents.
 * createQuery gives an eleven-column INSERT OR ABORT, and bind fills placeholders 1 to 11 in that
 * same column order. A column added to one must therefore be added to the other at the same
 * position.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class AdContentsInsertAdapter extends EntityInsertionAdapter<ManageAdvertisementContents> {

    @Override
    public String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite choose the key if id is an
        // INTEGER PRIMARY KEY; an id of 5 is stored as 5. OR ABORT makes a constraint violation
        // throw.
        return "INSERT OR ABORT INTO `manage_advertisement_contents` (`id`,`manageAdvertisementContentsId`,`adFrameName`,`adContents`,`adUrl`,`requestHeader`,`requestType`,`requestParameter`,`adOrder`,`exposureTimeStart`,`exposureTimeEnd`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Creates a new EntityInsertionAdapter.
     */
    public AdContentsInsertAdapter(RoomDatabase db) {
        super(db);
    }

    @Override
    public void bind(final SupportSQLiteStatement stmt,
                        final ManageAdvertisementContents value) {
        stmt.bindLong(1, value.getId());
        // Boxed fields bind SQL NULL when they are null; the primitive id and the two exposure
        // times are bound directly.
        if (value.getManageAdvertisementContentsId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindLong(2, value.getManageAdvertisementContentsId());
        }
        if (value.getAdFrameName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getAdFrameName());
        }
        if (value.getAdContents() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getAdContents());
        }
        if (value.getAdUrl() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getAdUrl());
        }
        if (value.getRequestHeader() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getRequestHeader());
        }
        if (value.getRequestType() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getRequestType());
        }
        if (value.getRequestParameter() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getRequestParameter());
        }
        if (value.getAdOrder() == null) {
            stmt.bindNull(9);
        } else {
            // adOrder widens from Byte to long, so a value stored here always lies between -128
            // and 127.
            stmt.bindLong(9, value.getAdOrder());
        }
        stmt.bindLong(10, value.getExposureTimeStart());
        stmt.bindLong(11, value.getExposureTimeEnd());
    }
}
