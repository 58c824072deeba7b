/*
 * A singleton comparator over NamedNode values. It orders children by their node's priority first
 * and breaks ties with the child name. It has no query definition, and all PriorityIndex instances
 * are equal and share one hash code.
 */
package tree.node;

/**
 * PriorityIndex uses the priority of the node and the name of the node to compare two
 * children
 */
public final class PriorityIndex extends Index {
  public static final PriorityIndex INSTANCE = new PriorityIndex();

    public PriorityIndex() {}

  @Override
  public int compare(Object o1, Object o2) {
    // Inputs must be NamedNode; anything else throws ClassCastException.
    NamedNode a = (NamedNode) o1;
    NamedNode b = (NamedNode) o2;
    int indexCmp =
        a.node
            .getPriority()
            .compareTo(b.node.getPriority());
    if (indexCmp == 0) {
      // Equal priorities fall back to the name, so two children compare equal only when priority
      // and name both match.
      return a.name.compareTo(b.name);
    } else {
      return indexCmp;
    }
  }

  @Override
  public String getQueryDefinition() {
    // Callers must not ask this index for a query definition; it always throws.
    throw new IllegalArgumentException("Can't get query definition on priority index!");
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof PriorityIndex;
  }

  @Override
  public int hashCode() {
    return 3155577;
  }

  @Override
  public String toString() {
    return "PriorityIndex";
  }
}
