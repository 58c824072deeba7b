/*
 * Converts each ShortApkFileLog into one INSERT OR REPLACE into short_apk_file_log. createQuery
 * lists eight columns, and bind fills placeholders 1..8 in that same order, with Room calling bind
 * once per item.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

public final class ShortApkFileLogInsertAdapter extends EntityInsertionAdapter {
    public ShortApkFileLogInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // With OR REPLACE, on a unique or primary key conflict SQLite deletes the stored row and
        // inserts this one, so the newer entry wins and the old row's values are lost. Placeholder
        // N matches the Nth listed column.
        return "INSERT OR REPLACE INTO `short_apk_file_log` (`id`,`apkFileLogId`,`fileName`,`filePath`,`extractPath`,`fileType`,`lastModified`,`apkHash`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        // An unchecked cast: anything other than a ShortApkFileLog throws ClassCastException
        // before anything is bound.
        final ShortApkFileLog entity = (ShortApkFileLog) item;
        // Nullable fields are checked first and bind NULL explicitly; only lastModified below
        // skips that check.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.getId());
        }
        if (entity.getApkFileLogId() == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, entity.getApkFileLogId());
        }
        if (entity.getFileName() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getFileName());
        }
        if (entity.getFilePath() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getFilePath());
        }
        if (entity.getExtractPath() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getExtractPath());
        }
        if (entity.getFileType() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getFileType());
        }
        // Bound with no null branch; getAll reads it back the same way, with getLong and no isNull
        // check.
        statement.bindLong(7, entity.getLastModified());
        if (entity.getApkHash() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.getApkHash());
        }
    }
}
