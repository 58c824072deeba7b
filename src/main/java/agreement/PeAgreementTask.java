/*
 * Replaces every stored agreement row with the given array, using one delete and then one insert
 * on the same DAO. Any exception is logged and dropped.
 */
package agreement;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;

import app.data.PeAppAgreementDao;
import logging.AppLogger;

/**
 * kind 13: replaces the stored agreement rows with the master config's list.
 */
public final class PeAgreementTask implements Runnable {
    public final int kind;
    public final MasterConfigProcessor processor;
    public final PeAppAgreementModel[] agreements;

    public PeAgreementTask(int kind, MasterConfigProcessor processor, PeAppAgreementModel[] agreements) {
        this.kind = kind;
        this.processor = processor;
        this.agreements = agreements;
    }

    @Override
    public final void run() {
        try {
            PeAppAgreementDao dao = AppDatabase.getInstance(processor.context).peAppAgreementDao();
            // Deleting first means that rows absent from the new array do not survive.
            dao.deleteAll();
            dao.insertAll(agreements);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
