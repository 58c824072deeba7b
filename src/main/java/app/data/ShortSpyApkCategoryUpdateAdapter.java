/*
 * Rewrites all four columns of one short_spy_apk_category row matched by id. It takes the SET
 * values from the insert adapter's bind and adds the key at position 5.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;

public final class ShortSpyApkCategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<ShortSpyApkCategory> {
    /**
     * Held only for its bind method, which writes parameters onto the given statement without
     * using that adapter's own statement.
     */
    private final ShortSpyApkCategoryInsertAdapter columns;

    public ShortSpyApkCategoryUpdateAdapter(final RoomDatabase __db) {
        super(__db);
        this.columns = new ShortSpyApkCategoryInsertAdapter(__db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE OR ABORT `short_spy_apk_category` SET `id` = ?,`categoryCode` = ?,`categoryTitle` = ?,`categoryOrder` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement stmt, ShortSpyApkCategory value) {
        // Columns 1..4 as the insert binds them, then the key in the WHERE clause.
        this.columns.bind(stmt, value);
        // Positions 1 and 5 both come from getId: for id "a" the SQL becomes SET id = 'a' … WHERE
        // id = 'a', so the key is never changed, and a null id matches no row.
        if (value.getId() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getId());
        }
    }
}
