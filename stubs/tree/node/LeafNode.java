package tree.node;

/*
 * Stand-in for firebase-database's LeafNode (not served here): a value node with a priority, the base
 * of the copied StringNode. Leaves sort after empty nodes, before nodes with children, by type, then
 * by value.
 */
public abstract class LeafNode implements Node {
    public final Node priority;

    protected LeafNode(Node priority) {
        this.priority = priority;
    }

    public abstract Object getValue();

    public abstract int getType();

    public abstract Node updatePriority(Node priority);

    public abstract int compareToSameType(LeafNode other);

    @Override
    public Node getPriority() {
        return priority;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    protected String getPriorityHash(HashVersion version) {
        return priority.isEmpty() ? "" : "priority:" + priority.hashRepresentation(version) + ":";
    }

    @Override
    public int compareTo(Node other) {
        if (other.isEmpty()) return 1;
        if (other instanceof ChildrenNode) return -1;
        LeafNode leaf = (LeafNode) other;
        return getType() != leaf.getType() ? Integer.compare(getType(), leaf.getType()) : compareToSameType(leaf);
    }
}
