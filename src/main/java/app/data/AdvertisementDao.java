package app.data;

import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores and reads ManageAdvertisementContents rows. deleteByFrameName takes a string key.
 */
public interface AdvertisementDao {
    void insertAll(List<ManageAdvertisementContents> list);

    ArrayList getFixedFooter();

    void deleteByFrameName(String adFrameName);
}
