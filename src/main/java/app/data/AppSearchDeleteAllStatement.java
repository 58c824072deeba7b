package app.data;

/**
 * Clears all of app_search_item. No parameters are bound.
 */
public final class AppSearchDeleteAllStatement extends m1.r {
    public AppSearchDeleteAllStatement(m1.n __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM app_search_item";
    }
}
