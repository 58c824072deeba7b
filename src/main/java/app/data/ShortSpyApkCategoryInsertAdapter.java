/*
 * Converts each ShortSpyApkCategory into one INSERT OR ABORT into short_spy_apk_category.
 * createQuery names four columns, and bind fills them from the model's getters in the same order.
 * ShortSpyApkCategoryUpdateAdapter reuses bind for its SET values, so this order has to stay in
 * step with its UPDATE.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;

public final class ShortSpyApkCategoryInsertAdapter extends EntityInsertionAdapter {
    public ShortSpyApkCategoryInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Four placeholders bound 1..4 in bind(). OR ABORT throws on a conflicting row rather than
        // replacing it.
        return "INSERT OR ABORT INTO `short_spy_apk_category` (`id`,`categoryCode`,`categoryTitle`,`categoryOrder`) VALUES (?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        // An unchecked cast: any other type throws ClassCastException before anything is bound.
        final ShortSpyApkCategory entity = (ShortSpyApkCategory) item;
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
        // categoryOrder is a boxed Integer, so it is null-checked to avoid an unboxing exception
        // in bindLong; the other three fields go through bindString.
        if (entity.getCategoryOrder() == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.getCategoryOrder());
        }
    }
}
