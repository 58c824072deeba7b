package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.ShortApkFileLog;

public final class ShortApkFileLogDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShortApkFileLog> {
    public ShortApkFileLogDeleteAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String b() {
        // Matches on id alone. A NULL id matches nothing, and an unknown id changes no rows.
        return "DELETE FROM `short_apk_file_log` WHERE `id` = ?";
    }
}
