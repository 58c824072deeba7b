package tree.node;

/*
 * Stand-in for firebase-database's HashVersion (not served here).
 */
public enum HashVersion {
    V1,
    V2
}
