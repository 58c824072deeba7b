/*
 * Shows a window-sized image popup whose picture and link come from stored preferences. After
 * binding the layout's five required child views, it reads image_popup_mode. In close mode it
 * loads the close popup's id, content and URL, and in any other mode it loads the open popup's. In
 * open mode with targeting turned on, an installed non-system app that matches a targeting entry
 * can swap in that entry's advertisement content and URL. The content is Base64 image data decoded
 * into the image view, and the close, day-check and image views each get their own click listener.
 */
package com.solvovio.police.phishingeyes.ui.common;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import app.activity.GenericClickListener;
import app.activity.ImagePopupClickListener;
import app.binding.ActivityImagePopupBinding;
import app.listener.ImageClickListener;
import app.popup.HiltImagePopupActivity;
import androidx.viewbinding.ViewBindings;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.AdvertisementTargeting;
import com.solvovio.police.phishingeyes.model.PopupAttributes;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.PhishingApi;

import java.util.Calendar;
import java.util.List;

public class ImagePopupActivity extends HiltImagePopupActivity {
    public static final int NO_FLAGS = 0;

    public AppPreferences appSettings;
    public PhishingApi phishingApi;
    public ActivityImagePopupBinding binding;

    @Override
    public final void onBackPressed() {
        // Outside close mode the back press is consumed and the popup stays; in close mode every
        // activity of the task affinity is finished.
        String popupMode = appSettings.preferences.getString("image_popup_mode", "intro");
        if (popupMode.equalsIgnoreCase("close")) {
            finishAffinity();
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches outside the window are reported as unhandled, and every other touch is consumed.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE)
        {
            return false;
        }

        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this comes before
        // super.onCreate and setContentView.
        getDelegate().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.activity_image_popup, null, false);

        // Look up each required child; id holds the one that was missing
        int id = R.id.close_btn;
        CardView closeBtn = ViewBindings.findChildViewById(view, R.id.close_btn);
        if (closeBtn != null) {
            id = R.id.day_check_btn;
            CardView dayCheckBtn = ViewBindings.findChildViewById(view, R.id.day_check_btn);
            if (dayCheckBtn != null) {
                id = R.id.image_info;
                ImageView imageInfo = ViewBindings.findChildViewById(view, R.id.image_info);
                if (imageInfo != null) {
                    id = R.id.negativeText;
                    TextViewFontNoto negativeText = ViewBindings.findChildViewById(view, R.id.negativeText);
                    if (negativeText != null) {
                        id = R.id.positiveText;
                        TextViewFontNoto positiveText = ViewBindings.findChildViewById(view, R.id.positiveText);
                        if (positiveText != null) {
                            binding = new ActivityImagePopupBinding((LinearLayout) view, closeBtn, dayCheckBtn, imageInfo, negativeText, positiveText);
                        }
                    }
                }
            }
        }

        if (binding == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // A transparent window background lets whatever lies behind the activity show around the
        // popup layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView((LinearLayout) binding.rootView);

        String popupMode = appSettings.preferences.getString("image_popup_mode", "intro");
        PopupAttributes data = new PopupAttributes();
        String popupContent;
        String popupUrl;

        if (popupMode.equalsIgnoreCase("close")) {
            // Missing preferences fall back to id 0 and empty strings, and empty content later
            // skips the image entirely.
            data.setDisplayId(appSettings.preferences.getLong("close_popup_id", 0));
            popupContent = appSettings.preferences.getString("close_popup_content", "");
            popupUrl = appSettings.preferences.getString("close_popup_url", "");
        }
        else {
            data.setDisplayId(appSettings.preferences.getLong("open_popup_id", 0));
            popupContent = appSettings.preferences.getString("open_popup_content", "");
            popupUrl = appSettings.preferences.getString("open_popup_url", "");

            if (appSettings.preferences.getBoolean("targeting_advertisement_open", false)) {
                List<AdvertisementTargeting> adTargetingList = appSettings.getAdTargetingList();
                // Passing flag 0 returns the basic package list with no extra metadata.
                List<PackageInfo> packages = getPackageManager().getInstalledPackages(0);

                for (PackageInfo packageInfo : packages) {
                    String name = packageInfo.packageName;

                    if (name != null && !name.isEmpty()) {
                        boolean isSystem = false;

                        ApplicationInfo info = packageInfo.applicationInfo;

                        if (info != null)
                        {
                            // Apps marked as system or updated-system are never matched against
                            // targeting entries.
                            if ((info.flags & (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP | ApplicationInfo.FLAG_SYSTEM)) > 0) {
                                isSystem = true;
                            }
                        }

                        if (!isSystem)
                        {
                            // Because the outer package loop keeps running after a match, a later
                            // matching package in the installed list overwrites an earlier one, so
                            // the last match decides the content.
                            for (AdvertisementTargeting targeting : adTargetingList) {
                                if (targeting.getAppId().equalsIgnoreCase(packageInfo.packageName))
                                {
                                    if (targeting.isEnabledTargetingTime())
                                    {
                                        Calendar calendar = Calendar.getInstance();
                                        // Minutes since midnight: 14:30 gives 14 * 60 + 30 = 870,
                                        // which falls inside a 540 to 1080 window, and both window
                                        // ends count as inside.
                                        int currentMinutes = (calendar.get(Calendar.HOUR_OF_DAY) * 60) + (calendar.get(Calendar.MINUTE));

                                        if (currentMinutes < targeting.getTargetingStartTime() || currentMinutes > targeting.getTargetingEndTime()) {
                                            // An entry outside its time window only skips that
                                            // entry, so another entry with the same app id can
                                            // still apply.
                                            continue;
                                        }
                                    }

                                    popupContent = targeting.getAdContents();
                                    popupUrl = targeting.getAdUrl();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        data.setImageData(popupContent);
        data.setUrlData(popupUrl);

        String imageData = data.getImageData();
        String url = data.getUrlData();
        Long displayId = data.getDisplayId();

        // Programmatic click event
        ((CardView) binding.closeBtn).setOnClickListener(new GenericClickListener(7, this, popupMode));

        // Programmatic click event
        ((CardView) binding.dayCheckBtn).setOnClickListener(new ImagePopupClickListener(this, popupMode, 1));


        // Missing or empty image data leaves the image view with no bitmap and no click listener.
        if (imageData != null && !imageData.equalsIgnoreCase("")) {
            byte[] imageBytes = Base64.decode(imageData, Base64.DEFAULT);
            // BitmapFactory returns null for bytes it cannot decode, which leaves the image view
            // cleared.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            ((ImageView) binding.imageInfo).setImageBitmap(bitmap);

            //xml에 이미지 띄워져 있는 부분 클릭 시  이벤트
            ((ImageView) binding.imageInfo).setOnClickListener(new ImageClickListener(this, url, displayId, 1));
        }
    }
}
