/*
 * Runs one of two jobs, chosen by kind. Kind 10 rewrites the stored partner table; any other value
 * configures the home screen's partner carousel. first and second are untyped and are cast inside
 * each branch, so pairing the wrong objects with a kind raises ClassCastException. Both branches
 * share one catch that logs and swallows every Exception.
 */
package partner;

import android.app.Activity;

import com.solvovio.police.phishingeyes.model.PartnerInfo;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;

import app.agreement.AppSearchFragment;
import app.agreement.CircularScrollListener;
import app.agreement.SafeLinearLayoutManager;
import app.data.PartnerInfoDao;
import androidx.recyclerview.widget.RecyclerView;
import logging.AppLogger;
import searchlist.ItemSelectListener;

/**
 * kind 10: replaces the stored partner rows with the master config's list (first = processor,
 * second = PartnerInfo[]). kind 14: sets up the home screen's partner carousel (first = fragment,
 * second = its layout manager): adapter, looping scroll listener, and the first scroll step.
 */
public final class PartnerUpdateTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PartnerUpdateTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        try {
            if (kind == 10) {
                MasterConfigProcessor processor = (MasterConfigProcessor) first;
                PartnerInfoDao dao = AppDatabase.getInstance(processor.context).partnerInfoDao();
                // Deleting before inserting leaves the table holding exactly the given array. If
                // insertAll throws after deleteAll, nothing here restores the deleted rows, and
                // the failure is only logged.
                dao.deleteAll();
                dao.insertAll((PartnerInfo[]) second);
                // Returning here keeps the carousel branch below from running for kind 10.
                return;
            }
            AppSearchFragment fragment = (AppSearchFragment) first;
            SafeLinearLayoutManager layoutManager = (SafeLinearLayoutManager) second;
            // A fresh listener replaces any earlier one, and its adapter starts with an empty list
            // until setItems is called.
            fragment.itemSelectListener = new ItemSelectListener();
            RecyclerView carousel = fragment.binding.mainSearch.resultList;
            carousel.setAdapter(fragment.itemSelectListener.adapter);
            // The scroll listener gets both the fragment and the layout manager. Running this
            // branch again on the same list adds another listener, because earlier ones are not
            // removed here.
            carousel.addOnScrollListener(new CircularScrollListener(fragment, layoutManager));
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
