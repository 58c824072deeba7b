/*
 * Shows a stored advertisement popup either as a bottom sheet (dialogType 1) or as a fixed-size
 * alert dialog, and records the user's choice to hide it for today. onCreate reads popupType and
 * dialogType from the arguments, and onCreateDialog inflates the matching layout and wires the
 * close button, checkbox and image. It then calls loadPopupContent to pick the image, URL and id
 * from preferences before loadImage decodes the base64 image and shows it. For any popupType other
 * than 1, a targeting list can replace the default content when a listed app is installed and the
 * current minute of day falls inside its window. The listeners in this package call back into
 * dialog, popupType and saveNoShowUntil.
 */
package app.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import app.activity.ActionClickListener;
import app.network.auth.ReportApi;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.AdvertisementTargeting;
import com.solvovio.police.phishingeyes.services.AppPreferences;

import androidx.core.content.ContextCompat;



import logging.AppLogger;

import io.reactivex.rxjava3.disposables.CompositeDisposable;


import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

//
// Ads Dialog Fragment
//
public class AdPopupDialogFragment extends HiltFragment {
    /**
     * Passed as the style argument to setStyle; DialogFragment treats 0 as its normal style, so
     * only the theme changes.
     */
    public static final int DEFAULT_STYLE = 0;

    // 다이얼로그 인터페이스
    public Dialog dialog;

    // 팝업 종류 (1: 닫기 팝업)
    public int popupType;

    // 팝업 스타일 (1: 바텀시트)
    public int dialogType = 0;

    // 팝업 이미지 (base64 이미지)
    public String imageData;

    // 팝업 URL
    public String targetUrl = "";

    // 팝업 ID
    public long popupId = 0L;

    public ReportApi reportApi;

    // App Preferences
    public AppPreferences prefs;

    /**
     * Disposed in onDestroy, so any subscription added here ends with the fragment; a disposed
     * CompositeDisposable also disposes anything added to it later right away.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    //
    //
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        // Without an arguments bundle, the popupType from the constructor and dialogType 0 stay in
        // place. A bundle without the "popupType" key reads as 0, which selects the open popup.
        if (args != null) {
            popupType = args.getInt("popupType");
            dialogType = args.getInt("dialogType", 0);
        }

        // Only the bottom sheet style changes the theme. getTheme() is later passed as the theme
        // of BottomSheetPopupDialog.
        if (dialogType == 1) {
            // Logging only; the message is written only when FragmentManager verbose logging is
            // on.
            if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
                Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2131886307");
            }
            setStyle(DEFAULT_STYLE, R.style.BottomSheetTheme);
        }
    }

    //
    //
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Each branch looks up its required views one at a time and sets missingId before each
        // lookup, so the exception after the nested checks names the first view that was not
        // found.
        if (dialogType == 1) {
            View root = getLayoutInflater().inflate(R.layout.bottom_sheet, null, false);
            int missingId;
            missingId = R.id.ad_image;
            ImageView adImage = ViewBindings.findChildViewById(root, R.id.ad_image);
            if (adImage != null) {
                missingId = R.id.bottom_sheet_content;
                LinearLayout sheetContent = ViewBindings.findChildViewById(root, R.id.bottom_sheet_content);
                if (sheetContent != null) {
                    missingId = R.id.btn_close;
                    ImageView closeButton = ViewBindings.findChildViewById(root, R.id.btn_close);
                    if (closeButton != null) {
                        missingId = R.id.btn_no_show_1d;
                        CheckBox checkBox = ViewBindings.findChildViewById(root, R.id.btn_no_show_1d);
                        if (checkBox != null) {
                            // The bottom_sheet layout root is cast to CoordinatorLayout; any other
                            // root type throws ClassCastException here.
                            CoordinatorLayout rootView = (CoordinatorLayout) root;
                            closeButton.setOnClickListener(new DialogDismissClickListener(this, 0));

                            // set checkbox tint color
                            checkBox.setButtonTintList(new ColorStateList(
                                    new int[][]{
                                            new int[] { -android.R.attr.state_checked}, // unchecked
                                            new int[] { android.R.attr.state_checked } // checked
                                    },
                                    new int[] {
                                            ContextCompat.getColor(requireContext(), R.color.colorTextGrayLight),
                                            ContextCompat.getColor(requireContext(), R.color.white)
                                    }
                            ));
                            // Each check change saves or clears the hide-until time for the
                            // current popupType.
                            checkBox.setOnCheckedChangeListener(new NoShowCheckListener(this, 0));

                            // 이미지 설정
                            loadPopupContent(popupType);
                            // loadPopupContent has just filled imageData, which loadImage reads,
                            // so the two must stay in this order.
                            loadImage(adImage, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                            // BottomSheetPopupDialog replaces the back handling: for popupType 1
                            // it dismisses and finishes the activity, and otherwise back does
                            // nothing.
                            dialog = new BottomSheetPopupDialog(this, requireContext(), getTheme());
                            dialog.setContentView(rootView);
                            // Outside touches cancel the bottom sheet, while the alert style below
                            // turns them off.
                            dialog.setCancelable(true);
                            dialog.setCanceledOnTouchOutside(true);
                            return dialog;
                        }
                    }
                }
            }
            // getResourceName turns missingId into its resource name for the message; for example,
            // a missing close button reports the name of R.id.btn_close.
            String message = "Missing required view with ID: ";
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException(message + resourceName);
        } else {
            View root = getLayoutInflater().inflate(R.layout.ads_popup, null, false);
            int missingId;
            missingId = R.id.ad_image;
            ImageView adImage = ViewBindings.findChildViewById(root, R.id.ad_image);
            if (adImage != null) {
                missingId = R.id.bottom_button_area;
                GridLayout buttonArea = ViewBindings.findChildViewById(root, R.id.bottom_button_area);
                if (buttonArea != null) {
                    missingId = R.id.btn_close;
                    LinearLayout closeButton = ViewBindings.findChildViewById(root, R.id.btn_close);
                    if (closeButton != null) {
                        missingId = R.id.btn_no_show_1d;
                        CheckBox checkBox = ViewBindings.findChildViewById(root, R.id.btn_no_show_1d);
                        if (checkBox != null) {
                            missingId = R.id.layout_main;
                            LinearLayout dialogLayout = ViewBindings.findChildViewById(root, R.id.layout_main);
                            if (dialogLayout != null) {
                                // The ads_popup layout root must be a LinearLayout, or this cast
                                // throws.
                                LinearLayout rootView = (LinearLayout) root;

                                // Listener types 0 and 1 behave the same: dismiss the dialog and,
                                // for popupType 1, finish the activity if one is attached.
                                closeButton.setOnClickListener(new DialogDismissClickListener(this, 1));
                                // Typeface.create with a weight needs API 28; weight 400 is the
                                // normal weight, and older versions keep the checkbox's own
                                // typeface.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    checkBox.setTypeface(android.graphics.Typeface.create(android.graphics.Typeface.DEFAULT, 400, false));
                                }
                                checkBox.setOnCheckedChangeListener(new NoShowCheckListener(this, 1));

                                // These are fixed pixel sizes: the button area is 840 by 140 and
                                // the root is at least 840 by 1398, alongside the 840 by 1260
                                // image set by loadImage below.
                                buttonArea.getLayoutParams().width = 840;
                                buttonArea.getLayoutParams().height = 140;
                                rootView.setMinimumWidth(840);
                                rootView.setMinimumHeight(1398);

                                // 이미지 설정
                                loadPopupContent(popupType);
                                loadImage(adImage, 840, 1260);

                                AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.AdsDialogTheme);
                                builder.setView(rootView);
                                // The dialog is not cancelable, so back goes only through this
                                // listener. A back release with popupType 1 dismisses and finishes
                                // the activity, and any other popupType consumes the release
                                // without closing.
                                builder.setOnKeyListener(new BackKeyListener(this));
                                dialog = builder.create();
                                // Neither back nor an outside touch cancels this dialog; the close
                                // button and BackKeyListener close it.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);
                                return dialog;
                            }
                        }
                    }
                }
            }
            String message = "Missing required view with ID: ";
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException(message + resourceName);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Ends any subscriptions still held when the fragment is destroyed.
        disposables.dispose();
    }

    /**
     * Leaves prefs and reportApi null. prefs must be non-null by the time onCreateDialog runs,
     * since loadPopupContent reads it.
     */
    public AdPopupDialogFragment() {
    }

    /**
     * popupType set here is replaced in onCreate when an arguments bundle is present.
     */
    public AdPopupDialogFragment(AppPreferences prefs, ReportApi reportApi, int popupType) {
        this.popupType = popupType;
        this.prefs = prefs;
        this.reportApi = reportApi;
    }

    // Load popup content from app preferences
    public final void loadPopupContent(int popupType) {
        // popupType 1 reads only the close_popup_* keys and returns. Any other value reads the
        // open_popup_* keys and may then replace all three fields with a targeting entry. Missing
        // keys yield "" and 0.
        if (popupType == 1) {
            imageData = prefs.preferences.getString("close_popup_content", "");
            targetUrl = prefs.preferences.getString("close_popup_url", "");
            popupId = prefs.preferences.getLong("close_popup_id", 0L);
            return;
        }

        imageData = prefs.preferences.getString("open_popup_content", "");
        targetUrl = prefs.preferences.getString("open_popup_url", "");
        popupId = prefs.preferences.getLong("open_popup_id", 0L);

        // Targeting is off unless this flag was stored as true; the open popup values above then
        // stay as they are.
        boolean isTargetingEnabled = prefs.preferences.getBoolean("targeting_advertisement_open", false);
        if (!isTargetingEnabled) {
            return;
        }

        // 타겟팅 팝업
        // 설치된 앱 목록 (시스템 앱 제외)
        Context context = requireContext();
        ArrayList<String> packageNames = new ArrayList<>();
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            if (!packageInfo.packageName.isEmpty()) {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Packages with either flag are left out, while packages without ApplicationInfo
                // are kept.
                if (appInfo == null || (appInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
                    packageNames.add(packageInfo.packageName);
                }
            }
        }
        // The set gives fast contains checks and collapses duplicate names.
        Set<String> installedApplications = new HashSet<>(packageNames);

        // 설치된 앱을 대상으로 하는 광고 중 현재 시각(분 단위)이 광고 시간대에 포함되는 첫 광고를 사용한다.
        java.util.Iterator iterator = prefs.getAdTargetingList().iterator();
        // applied only decides when to stop. If no entry matches, the open_popup_* values read
        // above are kept.
        boolean applied = false;

        while(iterator.hasNext()) {
            AdvertisementTargeting target = (AdvertisementTargeting) iterator.next();
            AppLogger.logWriter.debug("ads target=%s", new Object[]{target.toString()});
            // Entries whose targeting time flag is off are skipped before the installed-app check.
            if (!target.isEnabledTargetingTime()) {
                continue;
            }

            // The app id is lowercased, but installed names are compared as they are, so a match
            // needs the installed package name to be all lowercase.
            String appId = target.getAppId().toLowerCase();
            if (installedApplications.contains(appId)) {
                AppLogger.logWriter.debug("change ads for target app=%s", new Object[]{target.getAppId()});
                AppLogger.logWriter.debug("promotion time range start=%d end=%d", new Object[]{target.getTargetingStartTime(), target.getTargetingEndTime()});

                int currentTime;
                int startTimeOfDay = target.getTargetingStartTime();
                int endTimeOfDay = target.getTargetingEndTime();

                // Calendar.getInstance uses the device's default time zone, so the window is in
                // local time.
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);

                currentTime = hour * 60 + minute;

                // Times are minutes since midnight, and both ends are inclusive. For example,
                // 14:05 gives 14*60+5 = 845, which lies in a window of 840 to 900. A window
                // matches only when start is not greater than end.
                applied = ((currentTime >= startTimeOfDay) && (currentTime <= endTimeOfDay));
                if (applied) {
                    // The first matching entry's contents, URL and id replace all three fields,
                    // and the loop stops.
                    imageData = target.getAdContents();
                    targetUrl = target.getAdUrl();
                    popupId = target.getContentsId();
                    break;
                }
            }
        }
    }

    // base64 팝업 이미지를 ImageView 에 표시한다.
    public final void loadImage(ImageView imageviewMain, int imageWidth, int imageHeight) {
        // An empty imageData, as from a missing preference key, returns before the view size or
        // click listener is set.
        if (this.imageData.isEmpty()) return;

        // base64 스트링을 byte 배열로 변환한 후 Bitmap 이미지로 변환한다.
        byte[] bytes = Base64.decode(this.imageData, Base64.DEFAULT);
        // decodeByteArray returns null when the bytes are not a decodable image; that null is
        // passed on to Glide.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        float radius = getResources().getDimension(R.dimen.rounded_radius);
        // The caller chooses the size: MATCH_PARENT for the bottom sheet, or 840 by 1260 pixels
        // for the alert.
        imageviewMain.getLayoutParams().width = imageWidth;
        imageviewMain.getLayoutParams().height = imageHeight;

        com.bumptech.glide.RequestBuilder<Drawable> bitmapRequest = com.bumptech.glide.Glide.with(this.requireContext()).asDrawable().load(bitmap);
        // Disk caching is turned off for this request.
        com.bumptech.glide.request.BaseRequestOptions<?> options = bitmapRequest.apply(
                com.bumptech.glide.request.RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
        );

        // CenterCrop runs first, then the same radius rounds all four corners, so the corners are
        // cut from the already cropped image.
        com.bumptech.glide.load.Transformation<Bitmap>[] transforms = new com.bumptech.glide.load.Transformation[2];
        transforms[0] = new com.bumptech.glide.load.resource.bitmap.CenterCrop();
        transforms[1] = new com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(radius, radius, radius, radius);
        ((com.bumptech.glide.RequestBuilder<Drawable>) options.transform(new com.bumptech.glide.load.MultiTransformation<>(transforms))).into(imageviewMain);
        // The click listener is attached only when there was image data to show.
        imageviewMain.setOnClickListener(new ActionClickListener(this, 5));
    }

    // 오늘 하루 보지 않기를 선택하면 오늘 23:59:59 까지 팝업을 보지 않도록 저장하고, 해제하면 0 을 저장한다.
    public final void saveNoShowUntil(int popupType, boolean checked) {
        if (!checked) {
            prefs.setPopupLastMidnight(popupType, 0L);
            return;
        }

        // For example, checking the box at 10:15 stores today's 23:59:59 local time. Milliseconds
        // keep their current value because MILLISECOND is not reset.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        prefs.setPopupLastMidnight(popupType, calendar.getTimeInMillis());
    }
}
