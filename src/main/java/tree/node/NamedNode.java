/*
 * Immutable pair of a child key and its node. Equality and hashing use both fields. The static
 * block touches EmptyNode.INSTANCE and Node.MAX_NODE so their classes are loaded when this class
 * is.
 */
package tree.node;

public final class NamedNode {

  public final ChildKey name;
  public final Node node;

  // Reading these fields forces their classes to initialize.
  static {
    EmptyNode empty = EmptyNode.INSTANCE;
    ChildrenNode maxNode = Node.MAX_NODE;
  }

  public NamedNode(ChildKey name, Node node) {
    this.name = name;
    this.node = node;
  }

  @Override
  public String toString() {
    return "NamedNode{"
        + "name="
        + name
        + ", node="
        + node
        + '}';
  }
      
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    NamedNode namedNode = (NamedNode) o;

    // Both fields must be non-null; a null name throws here.
    if (!name.equals(namedNode.name)) return false;
    if (!node.equals(namedNode.node)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = name.hashCode();
    // Combines the two hashes with the usual multiplier of 31, matching the fields compared in
    // equals.
    result = 31 * result + node.hashCode();
    return result;
  }
}
