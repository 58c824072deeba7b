/*
 * Captures a range update from QueryParams. The start-after key becomes an exclusive start path
 * and the end-before key becomes the end path; a field stays null when its key is absent. The node
 * filter is normalized into snap.
 */
package tree.node;

import core.Path;
import query.QueryParams;

public final class RangeMerge {
  public final Path optExclusiveStart;
  public final Path optInclusiveEnd;
  public final Node snap;

  public RangeMerge(QueryParams queryParams) {
    this.optExclusiveStart =
        queryParams.startAfterKey != null
            ? new Path(queryParams.startAfterKey)
            : null;
    this.optInclusiveEnd =
        queryParams.endBeforeKey != null
            ? new Path(queryParams.endBeforeKey)
            : null;
    // The filter passes through NodeUtilities.normalize before being stored.
    this.snap = NodeUtilities.normalize(queryParams.nodeFilter);
  }

  @Override
  public String toString() {
    return "RangeMerge{"
        + "optExclusiveStart="
        + optExclusiveStart
        + ", optInclusiveEnd="
        + optInclusiveEnd
        + ", snap="
        + snap
        + '}';
  }
}
