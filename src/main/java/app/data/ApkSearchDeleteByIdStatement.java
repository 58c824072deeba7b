package app.data;

/**
 * Deletes the apk_search_item row whose id equals the one bound parameter.
 */
public final class ApkSearchDeleteByIdStatement extends m1.r {
    public ApkSearchDeleteByIdStatement(m1.n __db) {
        super(__db);
    }

    @Override
    public final String b() {
        return "DELETE FROM apk_search_item WHERE id = ?";
    }
}
