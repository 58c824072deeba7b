/*
 * Runs one of three unrelated actions chosen by kind, with owner cast to the type that kind
 * expects. Any kind other than 8 or 9 falls to the ErrorHandlingActivity.Action case, so an owner
 * of the wrong type fails with a ClassCastException.
 */
package androidx.activity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

import app.agreement.AppSearchFragment;
import app.popup.PartnerLogoAdapter;
import app.popup.ErrorHandlingActivity;

/**
 * Runnables posted to the UI thread, picked by kind. 9: loads LoginActivity's partner logos (owner = LoginActivity). 8: shows a scan tick (owner =
 * AppSearchFragment.ScanProgressTask). 10: runs an ErrorHandlingActivity.Action (owner).
 */
public final class b_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public b_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // No case catches exceptions, so a failure here reaches whoever runs the task.
        switch (kind) {
            case 8:
                ((AppSearchFragment.ScanProgressTask) owner).showProgress();
                break;
            case 9:
                // Loads the partner logos off the UI thread, then shows them four to a row.
                LoginActivity login = (LoginActivity) owner;
                // The list is kept on the activity so the lambda below passes that same list to
                // the adapter.
                login.partners = AppDatabase.getInstance(login).partnerInfoDao().getAll();
                login.runOnUiThread(() -> {
                    login.partnerLogoAdapter = new PartnerLogoAdapter(login.partners, login, 0f);
                    RecyclerView list = login.findViewById(R.id.partnersList);
                    // Shows the logos in a four-column grid, and the adapter receives 0f as its
                    // third argument.
                    list.setLayoutManager(new GridLayoutManager(login, 4));
                    list.setAdapter(login.partnerLogoAdapter);
                });
                break;
            default:
                ((ErrorHandlingActivity.Action) owner).perform();
        }
    }
}
