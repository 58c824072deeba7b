package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;

public final class ShortSpyApkCategoryDeleteAdapter extends EntityDeletionOrUpdateAdapter<ShortSpyApkCategory> {
    public ShortSpyApkCategoryDeleteAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String b() {
        // Matches on id alone. An unknown or NULL id deletes nothing.
        return "DELETE FROM `short_spy_apk_category` WHERE `id` = ?";
    }
}
