package app.data;

/**
 * Removes every row in apk_search_item. It takes no parameters.
 */
public final class ApkSearchDeleteAllStatement extends m1.r {
    public ApkSearchDeleteAllStatement(m1.n __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM apk_search_item";
    }
}
