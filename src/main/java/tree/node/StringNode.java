/*
 * Immutable leaf node holding a string plus a priority node. Changing priority returns a new
 * StringNode. Same-type ordering is String.compareTo on the raw values. Equality and hashCode use
 * both value and priority. The hash text starts with the priority hash; V1 appends the raw string,
 * V2 appends Utilities.hashString of it.
 */
package tree.node;

import util.Utilities;

public final class StringNode extends LeafNode {

  public final String value;

    public StringNode(String value, Node priority) {
    super(priority);
    this.value = value;
  }

  /**
   * Returns the string value of the node.
   *
   * @return Value of the node
   */
  @Override
  public Object getValue() {
    return this.value;
  }

  @Override
  public int getType() {
    return 4;
  }

  @Override
  public Node updatePriority(Node priority) {
    // A new node is returned; this one keeps its old priority.
    return new StringNode(this.value, priority);
  }

  @Override
  public int compareToSameType(LeafNode other) {
    // Callers pass only another StringNode here; other types throw ClassCastException.
    StringNode otherStringNode = (StringNode) other;
    return this.value.compareTo(otherStringNode.value);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof StringNode)) {
      return false;
    }
    StringNode other = (StringNode) o;
    // Two nodes with equal text but different priorities are not equal.
    return value.equals(other.value) && priority.equals(other.priority);
  }

  @Override
  public String hashRepresentation(HashVersion version) {
    switch (version) {
      case V1:
        return getPriorityHash(version) + "string:" + this.value;
      case V2:
        return getPriorityHash(version) + "string:" + Utilities.hashString(this.value);
      default:
        // Any version other than V1 or V2 is rejected.
        throw new IllegalArgumentException("Invalid hash version for string node: " + version);
    }
  }

  @Override
  public int hashCode() {
    return value.hashCode() + priority.hashCode();
  }
}
