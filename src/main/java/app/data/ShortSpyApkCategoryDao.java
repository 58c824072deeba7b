/*
 * Declares a varargs insert and a full delete for ShortSpyApkCategory records.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;

public interface ShortSpyApkCategoryDao {
    void insert(ShortSpyApkCategory... shortSpyApkCategory);

    void deleteAll();
}
