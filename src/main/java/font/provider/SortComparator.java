/*
 * Compares two search items by app name, ignoring case, and sorts items without a name after all
 * named ones. The kind field is stored but compare never reads it.
 */
package font.provider;

import com.solvovio.police.phishingeyes.model.AppSearchItem;

import java.util.Comparator;

/**
 * kind 2: orders the apps of one category by name, ignoring case, nulls last.
 */
public final class SortComparator implements Comparator<AppSearchItem> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(AppSearchItem a, AppSearchItem b) {
        String x = a.getAppName();
        String y = b.getAppName();
        if (x == null || y == null) {
            // Example: null against "a" gives 1, so the unnamed item sorts later; two nulls
            // compare equal.
            return x == null ? (y == null ? 0 : 1) : -1;
        }
        return x.compareToIgnoreCase(y);
    }
}
