/*
 * Frames a screen with a shared title bar and back control. On creation it inflates that layout,
 * fills the title from the launching intent's extras and installs the inflated view as the
 * content. The back control runs the superclass back handling, then plays a slide-right
 * transition. The fragment and view-setup hooks are final and empty, and pause and resume only
 * forward to the superclass.
 */
package com.solvovio.police.phishingeyes.ui.common;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.popup.BaseFragmentActivity;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.services.AppPreferences;

public class BaseActivity extends BaseFragmentActivity {
    public TextView titleView;

    @Override
    public final void addDefaultFragment() {}

    @Override
    public final void initializeViews() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        @SuppressLint("InflateParams")
        View root = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        titleView = root.findViewById(R.id.txtTitle);

        RelativeLayout backButton = root.findViewById(R.id.rl_btn_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.super.onBackPressed();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        });

        String title = getIntent().getExtras().getString("activity_manager_fragment_title");

        // An empty title keeps whatever text the layout already gives the title view.
        if (!title.isEmpty()) {
            titleView.setText(title);
        }

        setContentView(root);

        AppPreferences.getInstance(getApplicationContext());
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
