package com.solvovio.police.phishingeyes.ui;

import android.os.Bundle;

import androidx.fragment.app.e0_2;

import com.solvovio.police.phishingeyes.R;

import app.agreement.BaseAgreementActivity;
import app.agreement.AgreementFragment;

public class AgreementActivity extends BaseAgreementActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggrement);

        // Added only on first creation. On recreation the fragment manager restores it, and adding
        // it again would stack a duplicate under the same tag.
        if (savedInstanceState == null) {
            e0_2 fragmentManager = C();
            androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
            AgreementFragment agreementFragment = new AgreementFragment();
            transaction.d(R.id.container, agreementFragment, "AgreementFragment");
            transaction.h();
        }
    }
}
