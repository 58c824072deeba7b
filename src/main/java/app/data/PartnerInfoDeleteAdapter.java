package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.solvovio.police.phishingeyes.model.PartnerInfo;

public final class PartnerInfoDeleteAdapter extends EntityDeletionOrUpdateAdapter<PartnerInfo> {
    public PartnerInfoDeleteAdapter(final RoomDatabase __db) {
        super(__db);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter, androidx.room.SharedSQLiteStatement
    public final String b() {
        // Matches on partnerInfoId only. An id with no row changes nothing, and NULL never
        // matches.
        return "DELETE FROM `partner_info` WHERE `partnerInfoId` = ?";
    }
}
