/*
 * Shows the agreement screen by placing an AgreementFragment into the layout's container view.
 */
package com.solvovio.police.phishingeyes.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solvovio.police.phishingeyes.R;

import app.agreement.BaseAgreementActivity;
import app.agreement.AgreementFragment;

public class AgreementActivity extends BaseAgreementActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggrement);

        // Added only on first creation, because after recreation the fragment manager restores the
        // fragment already added and adding again would stack a duplicate; the tag lets it be
        // found later by name.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            AgreementFragment agreementFragment = new AgreementFragment();
            transaction.add(R.id.container, agreementFragment, "AgreementFragment");
            transaction.commit();
        }
    }
}
