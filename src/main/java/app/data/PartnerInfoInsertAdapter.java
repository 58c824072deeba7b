/*
 * Turns each PartnerInfo into one parameterised INSERT into partner_info. createQuery gives the
 * SQL with six placeholders, and bind fills them from the model's getters in the same order. Room
 * calls bind once per item on the same statement before executing it.
 */
package app.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvovio.police.phishingeyes.model.PartnerInfo;

public final class PartnerInfoInsertAdapter extends EntityInsertionAdapter {
    public PartnerInfoInsertAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder N is filled by bind position N in bind(): partnerInfoId is 1 and orderValue is
        // 6, so a column change must touch both. OR ABORT fails the statement on a conflict rather
        // than replacing the row.
        return "INSERT OR ABORT INTO `partner_info` (`partnerInfoId`,`partnerCode`,`partnerTitle`,`partnerLogoBase64`,`enabled`,`orderValue`) VALUES (?,?,?,?,?,?)";
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        // The Object parameter is cast without a check, so anything other than a PartnerInfo
        // throws ClassCastException before any position is bound.
        final PartnerInfo entity = (PartnerInfo) item;
        // Each boxed field is tested for null first, because passing a null Long, Byte or Integer
        // to bindLong would throw on unboxing; NULL is bound explicitly instead.
        if (entity.getPartnerInfoId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getPartnerInfoId());
        }
        if (entity.getPartnerCode() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getPartnerCode());
        }
        if (entity.getPartnerTitle() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getPartnerTitle());
        }
        if (entity.getPartnerLogoBase64() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getPartnerLogoBase64());
        }
        if (entity.getEnabled() == null) {
            statement.bindNull(5);
        } else {
            // enabled is a Byte widened to long, so a byte -1 is stored as -1, and getAll reads it
            // back unchanged through getShort and a byte cast.
            statement.bindLong(5, entity.getEnabled());
        }
        if (entity.getOrderValue() == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.getOrderValue());
        }
    }
}
