package tree.node;

/*
 * Stand-in for firebase-database's NodeUtilities (not served here): a value as a node; null is the
 * empty node. Of the leaf types only StringNode is at hand.
 */
public final class NodeUtilities {
    public static Node normalize(Object value) {
        if (value == null) return EmptyNode.INSTANCE;
        if (value instanceof Node) return (Node) value;
        if (value instanceof String) return new StringNode((String) value, EmptyNode.INSTANCE);
        throw new IllegalArgumentException("Failed to parse node with class " + value.getClass());
    }
}
