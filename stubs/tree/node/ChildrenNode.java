package tree.node;

/*
 * Stand-in for firebase-database's ChildrenNode (not served here): the node type of Node.MAX_NODE and
 * EmptyNode; the library copies add no children, so it holds none. Sorts before every leaf.
 */
public class ChildrenNode implements Node {
    @Override
    public Node getPriority() {
        return EmptyNode.INSTANCE;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public String hashRepresentation(HashVersion version) {
        return "";
    }

    @Override
    public int compareTo(Node other) {
        return other.isEmpty() ? 0 : -1;
    }
}
