/*
 * For each frame name, deletes the stored advertisement rows and then their content rows from the
 * app database, on whatever thread runs this job. The kind field is not read.
 */
package jobs;

import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;

import java.util.List;

import logging.AppLogger;

/**
 * Removes the stored ad frames the server dropped, with their contents.
 */
public final class BackgroundJob implements Runnable {
    public final int kind;
    public final MasterConfigProcessor processor;
    public final List<String> frameNames;

    public BackgroundJob(int kind, MasterConfigProcessor processor, List<String> frameNames) {
        this.kind = kind;
        this.processor = processor;
        this.frameNames = frameNames;
    }

    @Override
    public final void run() {
        // One try covers the whole loop: the first failure is logged and skips the remaining
        // names, while frames handled before it stay deleted.
        try {
            AppDatabase db = AppDatabase.getInstance(processor.context);
            // An empty list deletes nothing; a null list throws NullPointerException, which the
            // catch logs.
            for (String frameName : frameNames) {
                db.manageAdvertisementDao().deleteByFrameName(frameName);
                db.adContentsDao().deleteByFrameName(frameName);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
