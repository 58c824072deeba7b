/*
 * For each ad frame in the list, deletes that frame's stored row and then inserts the new one.
 * Each frame's content list from the map is then handled the same way, and at the end a local
 * broadcast goes out. A frame that is missing from the map keeps its old contents. A null list or
 * map throws, and the catch below logs it.
 */
package advertisement;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.solvovio.police.phishingeyes.model.ManageAdvertisement;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;

import java.util.List;
import java.util.Map;

import logging.AppLogger;

/**
 * Saves ad frames and their contents: each frame's earlier rows are replaced by the new ones. Once
 * they are stored, the home screen is told to reload its ad banner.
 */
public final class AdUpdateTask implements Runnable {
    public final MasterConfigProcessor processor;
    public final List<ManageAdvertisement> advertisements;
    public final Map<String, List<ManageAdvertisementContents>> contentsByFrame;

    public AdUpdateTask(MasterConfigProcessor processor, List<ManageAdvertisement> advertisements, Map<String, List<ManageAdvertisementContents>> contentsByFrame) {
        this.processor = processor;
        this.advertisements = advertisements;
        this.contentsByFrame = contentsByFrame;
    }

    @Override
    public final void run() {
        // Any failure is logged and swallowed, and the broadcast is then never sent.
        try {
            AppDatabase db = AppDatabase.getInstance(processor.context);
            for (ManageAdvertisement ad : advertisements) {
                // Because each frame is deleted just before its insert, a frame listed twice ends
                // up with only the later row.
                db.manageAdvertisementDao().deleteByFrameName(ad.getAdFrameName());
                db.manageAdvertisementDao().insertAll(ad);
            }
            for (Map.Entry<String, List<ManageAdvertisementContents>> entry : contentsByFrame.entrySet()) {
                db.adContentsDao().deleteByFrameName(entry.getKey());
                db.adContentsDao().insertAll(entry.getValue());
            }
            LocalBroadcastManager.getInstance(processor.context)
                    .sendBroadcast(new Intent("android.intent.action.MAIN").putExtra("MSG", "LOAD_AD_BANNER"));
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
