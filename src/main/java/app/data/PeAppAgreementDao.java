/*
 * Declares the persistence operations for agreement models: two bulk inserts (a list or varargs),
 * a full read and a full delete.
 */
package app.data;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;

import java.util.ArrayList;

/**
 * PEアプリの合意情報をローカルDBに永続化するためのDAO
 */
public interface PeAppAgreementDao {

    void insert(ArrayList<PeAppAgreementModel> peAppAgreementModelList);

    ArrayList<PeAppAgreementModel> getAll();

    void insertAll(PeAppAgreementModel... peAppAgreements);

    void deleteAll();
}
