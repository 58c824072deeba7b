package app.data;

import com.solvovio.police.phishingeyes.model.ApkSearchItem;

/**
 * Deletes the apk_search_item row whose id matches the bound entity.
 */
public final class ApkSearchDeleteAdapter extends m1.d<ApkSearchItem> {
    public ApkSearchDeleteAdapter(m1.n __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM `apk_search_item` WHERE `id` = ?";
    }
}
