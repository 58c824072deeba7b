/*
 * Declares PartnerInfo storage operations: delete all rows, read all rows as a list, and insert a
 * batch.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.PartnerInfo;

import java.util.ArrayList;

public interface PartnerInfoDao {

    void deleteAll();

    ArrayList<PartnerInfo> getAll();

    void insertAll(PartnerInfo... pi);
}
