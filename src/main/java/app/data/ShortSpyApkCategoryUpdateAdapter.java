package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;

public final class ShortSpyApkCategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShortSpyApkCategory> {
    public ShortSpyApkCategoryUpdateAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String b() {
        // Five placeholders: four SET values, then the key at 5. The row's id can be changed
        // through the first value.
        return "UPDATE OR ABORT `short_spy_apk_category` SET `id` = ?,`categoryCode` = ?,`categoryTitle` = ?,`categoryOrder` = ? WHERE `id` = ?";
    }
}
