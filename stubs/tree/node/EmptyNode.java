package tree.node;

/*
 * Stand-in for firebase-database's EmptyNode (not served here): the node with no value and no
 * priority.
 */
public final class EmptyNode extends ChildrenNode {
    public static final EmptyNode INSTANCE = new EmptyNode();

    private EmptyNode() {
    }
}
