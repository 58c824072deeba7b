package app.data;

import com.solvovio.police.phishingeyes.model.AppSearchItem;

/**
 * Deletes the app_search_item row whose id matches the bound entity.
 */
public final class AppSearchDeleteAdapter extends m1.d<AppSearchItem> {
    public AppSearchDeleteAdapter(m1.n __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM `app_search_item` WHERE `id` = ?";
    }
}
