package query;

/**
 * Stand-in for firebase-database's QueryParams (firebase-database is not served here).
 * The bounds and filter of a query: keys to start after and end before, each null when unset.
 */
public final class QueryParams {
    public String startAfterKey;
    public String endBeforeKey;
    public Object nodeFilter;
}
