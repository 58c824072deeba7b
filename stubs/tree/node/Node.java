package tree.node;

/*
 * Stand-in for firebase-database's snapshot Node (firebase-database is not served here), with what the
 * library copies in tree.node call: ordering, priority and hash text.
 */
public interface Node extends Comparable<Node> {
    /** Sorts after every other node. */
    ChildrenNode MAX_NODE = new ChildrenNode() {
        @Override
        public boolean isEmpty() {
            return false;
        }

        @Override
        public int compareTo(Node other) {
            return other == this ? 0 : 1;
        }
    };

    Node getPriority();

    boolean isEmpty();

    String hashRepresentation(HashVersion version);
}
