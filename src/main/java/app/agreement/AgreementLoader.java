/*
 * Reads or writes the agreement table for an AgreementFragment, chosen by kind, and logs any
 * exception. Loading reads all rows on the calling thread and then copies them into the fragment's
 * list on the UI thread. Saving writes the fragment's current list back to the table.
 */
package app.agreement;

import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;
import com.solvovio.police.phishingeyes.services.AppDatabase;

import java.util.ArrayList;

import app.data.PeAppAgreementDao;
import logging.AppLogger;

/**
 * Runs on the serial executor. kind 0 loads the agreement rows and shows them; kind 1 saves the
 * rows with the user's check values.
 */
public final class AgreementLoader implements Runnable {
    public final AgreementFragment fragment;
    public final int kind;

    public AgreementLoader(AgreementFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            // requireContext() throws if the fragment is not attached to a context; the catch
            // below logs it and nothing else happens.
            PeAppAgreementDao dao = AppDatabase.getInstance(fragment.requireContext()).peAppAgreementDao();
            if (kind == 0) {
                final ArrayList<PeAppAgreementModel> rows = dao.getAll();
                fragment.requireActivity().runOnUiThread(() -> {
                    fragment.agreements.clear();
                    fragment.agreements.addAll(rows);
                    // The adapter points at the fragment's own list, so later edits to that list
                    // show through the adapter.
                    fragment.adapter.items = fragment.agreements;
                    fragment.updateAgreeButton();
                    fragment.refreshSelection();
                });
            } else {
                // The rows already exist and insert aborts on a conflict, so they are replaced.
                dao.deleteAll();
                dao.insert(fragment.agreements);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
