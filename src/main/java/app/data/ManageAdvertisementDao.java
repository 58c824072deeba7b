/*
 * Room data access for ManageAdvertisement rows: read all of them or only the fixed footer ones,
 * insert a batch, and delete by ad frame name.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.ManageAdvertisement;

import java.util.ArrayList;

public interface ManageAdvertisementDao {

    ArrayList getAll();

    /**
     * Rows whose adFrameName is "fixedfooter"; getAll returns every row unfiltered.
     */
    ArrayList getFixedFooter();

    void insertAll(ManageAdvertisement... ma);

    void deleteByFrameName(final String adFrameName);
}
