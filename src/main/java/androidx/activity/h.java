/*
 * Runs one of three jobs chosen by kind, with owner cast to the type that kind expects, and also
 * acts as the callback that applies kind 12's result. For kind 12, run() loads the list into items
 * and passes this object to runWhenAttached, which later calls onEvent(). items is the only state
 * the two calls share. Every kind other than 11 and 12 clears the back-press flag. Exceptions in
 * run() are logged, but onEvent() has no such guard.
 */
package androidx.activity;

import com.google.gson.Gson;
import com.solvovio.police.phishingeyes.model.AdRequestModel;
import com.solvovio.police.phishingeyes.model.ManageAdvertisement;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.MasterConfigProcessor;

import java.util.ArrayList;
import java.util.List;

import app.agreement.AppSearchFragment;
import app.popup.ErrorHandlingActivity;
import app.popup.ScreenEventFragment;
import logging.AppLogger;

/**
 * Small tasks picked by kind. 11: stores ad_version from the saved ad frames (owner =
 * MasterConfigProcessor). 12: reloads the home screen's unknown-source list and shows it (owner =
 * AppSearchFragment). 14: ends the "press back again" window (owner = ErrorHandlingActivity).
 */
public final class h implements Runnable, ScreenEventFragment.Action {
    public final Object owner;
    public final int kind;
    public List items;

    public h(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 11: {
                    MasterConfigProcessor processor = (MasterConfigProcessor) owner;
                    // Builds one frame-name and version pair for each stored ad, then saves the
                    // list as a JSON array under ad_version. With no stored ads, the saved value
                    // is an empty array.
                    ArrayList<AdRequestModel> versions = new ArrayList<>();
                    for (Object row : AppDatabase.getInstance(processor.context).manageAdvertisementDao().getAll()) {
                        ManageAdvertisement ad = (ManageAdvertisement) row;
                        AdRequestModel model = new AdRequestModel();
                        model.setAdFrameName(ad.getAdFrameName());
                        model.setVersion(ad.getVersion());
                        versions.add(model);
                    }
                    // apply() writes to disk asynchronously, but reads through the same
                    // preferences object see the new value at once.
                    processor.preferences.preferences.edit().putString("ad_version", new Gson().toJson(versions)).apply();
                    break;
                }
                case 12: {
                    AppSearchFragment fragment = (AppSearchFragment) owner;
                    items = fragment.appSearchDao.getUnknownItems();
                    // onEvent() reads items, so items must be assigned before this call.
                    fragment.runWhenAttached(this);
                    break;
                }
                default:
                    ((ErrorHandlingActivity) owner).backPressedOnce = false;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    // kind 12, on the UI thread: fills the unknown-source list like the remote one.
    @Override
    public final void onEvent() {
        AppSearchFragment fragment = (AppSearchFragment) owner;
        fragment.unknownAdapter.submitList(items);
        // The visibility values are View's constants: 0 is visible, 4 is invisible and 8 is gone.
        // An empty list hides the count and the list and shows the "none" view.
        boolean empty = items.isEmpty();
        fragment.binding.appSearchUnknownResultCount.setVisibility(empty ? 4 : 0);
        fragment.binding.appSearchUnknownResultCount.setText(String.valueOf(items.size()));
        fragment.binding.appSearchUnknownResultList.setVisibility(empty ? 8 : 0);
        fragment.binding.appSearchUnknownResultNone.setVisibility(empty ? 0 : 8);
        // The list section is redrawn to match the new contents only when it is open.
        if (Boolean.TRUE.equals(fragment.viewModel.phishingListOpen.getValue())) {
            fragment.updateListSection(fragment.binding.appSearchUnknownResultList, fragment.unknownAdapter, fragment.binding.appSearchUnknownResultIcon, true);
        }
    }
}
