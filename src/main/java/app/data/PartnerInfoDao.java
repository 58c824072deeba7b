package app.data;

import com.solvovio.police.phishingeyes.model.PartnerInfo;

import java.util.ArrayList;

public interface PartnerInfoDao {

    void deleteAll();

    /**
     * Raw ArrayList, so elements need a cast to PartnerInfo where used.
     */
    ArrayList getAll();

    void insertAll(PartnerInfo... pi);
}
