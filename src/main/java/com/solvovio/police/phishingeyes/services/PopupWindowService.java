/*
 * Shows one full-screen overlay window at a time on top of other apps, with the kind of overlay
 * chosen by an intent extra. onCreate builds the shared layoutParams and fetches windowManager and
 * preferences. Each onStartCommand copies the intent extras into fields and calls showPopup, which
 * first removes any overlay held in popupView and then adds either a list of detected apps or a
 * plain message view. The inner views read the service's fields directly, so those fields must be
 * set before showPopup runs. Clicking an app in the list and destroying the service both remove
 * the overlay and clear popupView.
 */
package com.solvovio.police.phishingeyes.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.ui.common.BlankActivity;

import applist.AppListAdapter;
import applist.OnItemClickListener;
import apps.AppInfo;
import app.activity.ActionClickListener;
import app.activity.DialogClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PopupWindowService extends Service {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public String popupMessage;
    public View popupView;
    public AppPreferences preferences;
    /**
     * Starts empty, so showPopup matches neither branch until onStartCommand sets it.
     */
    public String popupType = "";

    public String appId;
    public String ruleAppType;
    /**
     * Set in onCreate to the service being created.
     */
    public static PopupWindowService instance;

    /**
     * Removing the old overlay first keeps popupView pointing at the single view on screen. If
     * removeView throws, the error is logged and popupView keeps its old value until a branch
     * below replaces it.
     */
    public final void showPopup() {
        if (popupView != null) {
            try {
                WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                wm.removeView(popupView);
                popupView = null;
            } catch (Exception e) {
                timber.log.Timber.e("View not existing on window_service");
            }
        }

        if (popupType.equalsIgnoreCase("pe_popup_spy_app")) {
            ArrayList<AppInfo> applications = new ArrayList<AppInfo>();
            PackageManager packageManager = getApplicationContext().getPackageManager();

            Set<String> storedPackages = preferences.preferences.getStringSet("detected_apps", new HashSet<>());
            // Iterates the stored set but edits a copy. Removing from the set being iterated would
            // throw ConcurrentModificationException, and the set returned by getStringSet must not
            // be modified.
            Set<String> uninstallPackages = new HashSet<>(storedPackages);

            for (String packageName : storedPackages) {
                try {
                    PackageInfo applicationPackageInfo = packageManager.getPackageInfo(packageName, 0);

                    if (applicationPackageInfo != null) {
                        String applicationName = packageManager.getApplicationLabel(applicationPackageInfo.applicationInfo).toString();
                        AppInfo adapterItem = new AppInfo();
                        adapterItem.packageName = packageName;
                        adapterItem.appName = applicationName;
                        adapterItem.firstInstallTime = applicationPackageInfo.firstInstallTime;
                        adapterItem.appType = 2;
                        applications.add(adapterItem);
                    }
                } catch (Exception e) {
                    timber.log.Timber.w(e, "Failed to resolve package info for %s", appId);
                    // A package that cannot be resolved, for example one uninstalled since it was
                    // detected, is dropped from the copy. With stored {a, b} and b gone, the list
                    // holds a and detected_apps is rewritten as {a}.
                    uninstallPackages.remove(packageName);
                }
            }
            preferences.setDetectedApps(uninstallPackages);
            boolean isFirstScan = preferences.preferences.getBoolean("is_first_scan", false);
            // The list overlay appears only when is_first_scan is true and at least one stored
            // package still resolves; otherwise popupView stays null and nothing is shown.
            if (isFirstScan && !applications.isEmpty()) {
                SpyAppPopupView pv = new SpyAppPopupView(this, applications);
                popupView = pv;
                windowManager.addView(pv, layoutParams);
            }

        } else if (popupType.equalsIgnoreCase("pe_popup_message_information")) {
            // The message overlay is added only when first_send_file is true.
            if(preferences.preferences.getBoolean("first_send_file", false)) {
                PopupMessageView v = new PopupMessageView(this, popupMessage);
                popupView = v;
                windowManager.addView(v, layoutParams);
            }
        }

    }

    /**
     * Inflates the message layout into itself and shows msg as plain text. An exception while
     * inflating or binding is logged, and showPopup still adds the partly built view.
     */
    public final class PopupMessageView extends RelativeLayout {
        public final PopupWindowService owner = PopupWindowService.this;
        public PopupMessageView(Context context, String msg) {
            super(context);
            try {
                View root = View.inflate(getContext(), R.layout.popup_window_message, this);
                root.setBackgroundColor(getColor(R.color.colorDarkTransparentIntro));
                RelativeLayout btnDialogClose = root.findViewById(R.id.btnDialogClose);
                CardView positiveButton = root.findViewById(R.id.positiveButton);

                TextView full_message = root.findViewById(R.id.txt_full_msg);
                full_message.setText(msg);
                btnDialogClose.setOnClickListener(new DialogClickListener(this, 1));
                positiveButton.setOnClickListener(new ActionClickListener(this, 1));

            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }

    }
    /**
     * Lists the apps built by showPopup in a vertical RecyclerView. It receives their clicks
     * through onItemClick because it is the listener passed to AppListAdapter.
     */
    public final class SpyAppPopupView extends RelativeLayout implements OnItemClickListener {
        public AppListAdapter adapter;
        public Context context;
        public final PopupWindowService owner = PopupWindowService.this;

        public SpyAppPopupView(Context context, ArrayList<AppInfo> applications) {
            super(context);
            this.context = context;

            View root = View.inflate(getContext(), R.layout.popup_window, this);
            root.setBackgroundColor(getColor(R.color.colorDarkTransparentIntro));

            RelativeLayout btnDialogClose = root.findViewById(R.id.btn_close_app_dialog_message);
            btnDialogClose.setOnClickListener(new ActionClickListener(this, 2));

            RecyclerView recyclerView = root.findViewById(R.id.app_spy_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            adapter = new AppListAdapter(context, this);
            recyclerView.setAdapter(adapter);

            adapter.setItems(applications);

            String message = popupMessage;
            // The fallback text is picked only when no message came with the intent. A rule type
            // other than 1 or 2 gets an empty text.
            if (message == null || message.isEmpty()) {
                // A missing or non-numeric rule type counts as 0
                int ruleType = 0;
                try {
                    ruleType = Integer.parseInt(ruleAppType);
                } catch (NumberFormatException e) {
                }
                if (ruleType == 1) {
                    message = context.getResources().getString(R.string.full_description_app_dialog_remote);

                } else if (ruleType == 2) {
                    message = context.getResources().getString(R.string.full_description_app_dialog_spy);
                } else {
                    message = "";
                }
            }
            TextView full_message = root.findViewById(R.id.txt_full_msg_app);
            // The message may hold HTML markup, so it is parsed rather than set as raw text. API
            // 24 and later take the flags argument, while older releases only have the
            // one-argument fromHtml.
            full_message.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                    Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(message));

        }

        /**
         * Ignores an item with an empty package name. The overlay is removed before the activity
         * starts so the activity is not hidden under it. FLAG_ACTIVITY_NEW_TASK is required
         * because the start comes from a service context rather than an activity.
         */
        @Override
        public final void onItemClick(RecyclerView.ViewHolder v, Object object) {
            AppInfo item = (AppInfo) object;
            if (item.packageName.isEmpty()) return;

            try{
                Intent it = new Intent(getApplicationContext(), BlankActivity.class);
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                it.putExtra("APP_ID",item.packageName);
                if (popupView != null) {
                    WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
                    wm.removeView(popupView);
                    popupView = null;
                }

                startActivity(it);
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
    }

    /**
     * A null intent, which the system can pass when it restarts the service, skips the popup. Any
     * exception from reading extras or showing the overlay is only logged, and the return value is
     * the Service default.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            try {
                popupType = intent.getStringExtra("TYPE_POPUP");
                popupMessage = intent.getStringExtra("POPUP_MESSAGE");
                ruleAppType = intent.getStringExtra("RULE_APP_TYPE");
                appId = intent.getStringExtra("APP_ID");
                intent.getStringExtra("SMS_ID");
                intent.getStringExtra("TARGET_OBJECT");
                intent.getStringExtra("TARGET_RELATED");
                showPopup();
            } catch (Exception e) {
                timber.log.Timber.e(e);
            }
        }
        timber.log.Timber.d("start command popup service: %d", flags);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Returning null means the service cannot be bound and is driven only by start commands.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            int LAYOUT_FLAG;
            // Apps cannot use TYPE_SYSTEM_ALERT from API 26 on, so TYPE_APPLICATION_OVERLAY is
            // picked there; both types need the draw-over-other-apps permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }

            // Full-screen translucent overlay that does not take input focus
            layoutParams = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT,
                    10,
                    10,
                    LAYOUT_FLAG,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                    PixelFormat.TRANSLUCENT);

            // The constructor's third and fourth arguments, both 10, are the x and y offsets
            // relative to this gravity. The two lines after this one set again the MATCH_PARENT
            // size the constructor already gave.
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;



        // If anything above throws, windowManager, preferences and instance stay unset and showPopup
        // will fail later.
        windowManager = (WindowManager) this.getSystemService(WINDOW_SERVICE);
        preferences = AppPreferences.getInstance(getApplicationContext());
        instance = this;

        } catch (Exception ex) {

        }
    }

    /**
     * Removes the overlay so the window manager no longer holds a view belonging to the destroyed
     * service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (popupView != null) {
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(popupView);
            popupView = null;
        }
    }
}
