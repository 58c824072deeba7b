package app.data;

/**
 * Matches on appId, so every row that shares that appId is deleted.
 */
public final class AppSearchDeleteByAppIdStatement extends m1.r {
    public AppSearchDeleteByAppIdStatement(m1.n __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM app_search_item WHERE appId = ?";
    }
}
