package tree.node;

import java.util.Comparator;

/*
 * Stand-in for firebase-database's Index (not served here): an ordering of named children.
 */
public abstract class Index implements Comparator<Object> {
    public abstract String getQueryDefinition();
}
