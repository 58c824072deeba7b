/*
 * Runs the home screen of an app scanner. It builds three result lists, footer links and an
 * advertisement banner, ties them to a view model shared with the activity, and starts the system
 * uninstaller for a row the user taps. onCreateView builds views and listeners, onViewCreated
 * attaches the view model observers, and onResume registers the local event receiver, queues
 * loaders on a serial executor and may start a scan through WorkManager. While a scan runs, a
 * TimerTask moves scanProgress up to 95 and holds it there until scanComplete is true, then sets
 * 100, stops the timer and queues the same loaders again. The uninstall outcome comes back in
 * onActivityResult under request code 1, using the package name and row that onItemClick stored.
 */
package app.agreement;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Data;

import app.data.AdvertisementDao;
import app.data.ManageAdvertisementDao;
import app.data.AppSearchDao;
import app.data.ShortSpyAppCategoryDao;
import app.network.auth.CitizenApi;
import app.network.auth.ReportApi;
import app.popup.AlertPopupDialog;
import app.popup.ConfirmDialog;
import app.popup.PopupListener;
import app.popup.SettingDialog;
import base.BaseListAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.core.content.ContextCompat;
import androidx.activity.result.contract.ActivityResultContracts;
import databinding.SearchFragmentBinding;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.activity.GenericClickListener;
import app.activity.DialogClickListener;
import app.listeners.SuccessListenerStub;
import logging.AppLogger;
import searchlist.ItemSelectListener;
import searchlist.OnItemClickListener;
import searchlist.SearchResultAdapter;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.PhishingApi;
import com.solvovio.police.phishingeyes.services.SearchAppsWorker;
import com.solvovio.police.phishingeyes.services.ThreadPools;
import com.solvovio.police.phishingeyes.viewmodels.AppSearchViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * confirmDialog, pendingAction, eventReceiver, handlerThread, startEventListener and
 * runWhenAttached are used here without being declared in this class, so they come from
 * DialogPresenter or the implemented interfaces.
 */
public class AppSearchFragment extends DialogPresenter implements OnItemClickListener, PopupListener {

    public static final int INITIAL_VALUE = 0;

    public Context context;
    public AlertPopupDialog alertDialog;

    public AppSearchViewModel viewModel;

    public SearchFragmentBinding binding;

    public SearchResultAdapter remoteAdapter;

    public SearchResultAdapter unknownAdapter;

    public SearchResultAdapter permissionAdapter;

    public List<ManageAdvertisementContents> adsList;

    public Timer scanTimer;
    /**
     * Percentage pushed to the progress indicator. ScanProgressTask keeps it at 95 or below until
     * scanComplete is true, and only then sets it to 100.
     */
    public int scanProgress = 0;
    /**
     * Blocks startScan from starting a second scan. onResume clears it, and it is set to true only
     * in startScan.
     */
    public boolean scanRunning = false;
    public boolean scanComplete;
    /**
     * App id of the last package sent to the uninstaller. It starts as an empty string, so it is
     * never null before the first tap.
     */
    public String pendingPackageName;
    /**
     * Row whose icon is changed to ic_x when the uninstall is cancelled. It is null until the
     * first tap.
     */
    public SearchResultAdapter.ItemHolder selectedHolder;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment.
     * ScanProgressTask posts through it to get from the Timer thread back to that thread.
     */
    public final Handler handler;

    public AppPreferences settings;
    public PhishingApi phishingApi;
    public AppSearchDao appSearchDao;

    public ShortSpyAppCategoryDao spyAppCategoryDao;
    public ManageAdvertisementDao manageAdvertisementDao;
    public AdvertisementDao advertisementDao;
    public ThreadPools taskRunner;
    public UploadViewHolder uploadViewHolder;
    public ReportApi reportApi;
    public CitizenApi citizenApi;
    public LocalBroadcastManager broadcaster;
    public SettingDialog settingDialog;

    public AdBannerAdapter adBannerAdapter;

    public CompositeDisposable disposables;
    public SuccessListenerStub pageSelectListener;

    public AppSearchFragment() {
        adsList = new ArrayList<>();
        scanComplete = false;
        pendingPackageName = "";
        handler = new Handler();
        // registerForActivityResult must be called before the fragment reaches the created state,
        // which is why it runs in the constructor and not in a later lifecycle method.
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SearchCallbacks(this, 1));
        disposables = new CompositeDisposable();
        pageSelectListener = new SuccessListenerStub(21);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1, the code onItemClick passes with the uninstall intent, is handled.
        // Any other code does nothing here.
        switch(requestCode) {
            case 1:
                if(resultCode == Activity.RESULT_CANCELED) {
                    // A result can arrive with no row recorded, so the null check avoids touching
                    // a missing holder.
                    if (selectedHolder != null) {
                        selectedHolder.iconView.setImageDrawable(ContextCompat.getDrawable(selectedHolder.context, R.drawable.ic_x));
                    }
                } else if(resultCode == Activity.RESULT_FIRST_USER) {
                    // the uninstall did not complete
                    String btnNoLabel = getString(R.string.btn_no);
                    String btnYesLabel = getString(R.string.btn_yes);
                    String dialogTitle = getString(R.string.title_remove_spy_app_error);
                    String dialogMessage = getString(R.string.message_remove_spy_app_error);

                    SearchCallbacks confirmCallback = new SearchCallbacks(this, 0);

                    try {
                        // Any earlier confirm dialog is dismissed before the field is replaced, so
                        // only one confirm dialog is kept and shown at a time.
                        if(confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        confirmDialog = new ConfirmDialog(getActivity(), dialogTitle, dialogMessage, btnYesLabel, btnNoLabel,
                                new GenericClickListener(6, this, confirmCallback), new DialogClickListener(this, 4));

                        // Showing a dialog on a finishing activity can fail with a window error,
                        // so it is skipped. If getActivity() is null, the exception lands in the
                        // catch below.
                        if(!getActivity().isFinishing()) {
                            confirmDialog.show();
                        }
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with no parent and is not attached here. The fragment manager
        // attaches the root returned at the end.
        View view = getLayoutInflater().inflate(R.layout.frag_app_search, null, false);
        binding = SearchFragmentBinding.bind( view );

        try {
            // Each list is set up in its own try, so a failure in one leaves the other lists
            // working.
            permissionAdapter = new SearchResultAdapter(this);
            binding.appSearchPermissionResultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            binding.appSearchPermissionResultList.setAdapter(permissionAdapter);
            // The permission section starts with its list gone, its empty message visible and its
            // count invisible.
            binding.appSearchPermissionResultCount.setVisibility(View.INVISIBLE);
            binding.appSearchPermissionResultList.setVisibility(View.GONE);
            binding.appSearchPermissionResultNone.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppLogger.logger.error("Failed to setup list phishing", e, new Object[0]);
        }

        try {
            remoteAdapter = new SearchResultAdapter(this);
            // The remote and unknown lists use reverseLayout true, so adapter position 0 is drawn
            // at the bottom. The permission list keeps the normal top-down order.
            binding.appSearchRemoteResultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
            binding.appSearchRemoteResultList.setAdapter(remoteAdapter);
        } catch (Exception e) {
            AppLogger.logger.error("Failed to setup list remote", e, new Object[0]);
        }

        try {
            unknownAdapter = new SearchResultAdapter(this);
            binding.appSearchUnknownResultList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));
            binding.appSearchUnknownResultList.setAdapter(unknownAdapter);
        } catch (Exception e) {
            AppLogger.logger.error("Failed to setup list remote", e, new Object[0]);
        }

        try {
            // the partner logo is loaded as soon as the activity is available
            SearchCallbacks partnerCallback = new SearchCallbacks(this, 5);
            try {
                // With no activity yet, the callback is kept in pendingAction. Otherwise it runs
                // at once with the current activity.
                if (getActivity() == null) {
                    pendingAction = partnerCallback;
                } else {
                    partnerCallback.onAttach(getActivity());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            AppLogger.logger.error("Failed to load partner logo. Details", e, new Object[0]);
        }

        // Every clickable area gets a listener built from this fragment and a small integer. No
        // (class, number) pair repeats: SettingsClickListener uses 0 to 5 and FooterClickListener
        // uses 0 to 4.
        binding.fileSpyResultUpdownLayout.setOnClickListener(new SettingsClickListener(this, 0));

        binding.appSearchPermissionResultUpdownLayout.setOnClickListener(new SettingsClickListener(this, 1));

        binding.appSearchRemoteResultUpdownLayout.setOnClickListener(new FooterClickListener(this, 1));

        binding.appSearchUnknownResultUpdownLayout.setOnClickListener(new SettingsClickListener(this, 2));

        binding.mainSearch.scanProgressBarCardView.setOnClickListener(new FooterClickListener(this, 2));

        binding.btnSetting.setOnClickListener(new SettingsClickListener(this, 3));

        binding.btnInviteFriend.setOnClickListener(new FooterClickListener(this, 3));

        // 이용약관 버튼
        binding.textTermsService.setOnClickListener(new SettingsClickListener(this, 4));

        binding.textPrivacyPolicies.setOnClickListener(new FooterClickListener(this, 4));

        binding.textTermsGeolocation.setOnClickListener(new SettingsClickListener(this, 5));

        binding.mainSearch.sponsorLayout.setOnClickListener(new FooterClickListener(this, 0));

        FragmentActivity activityContext = getActivity();
        if(activityContext != null) {
            Bundle extras = activityContext.getIntent().getExtras();

            // When the launching intent carries NotificationMessage equal to "SETTING", the screen
            // opens the system notification-channel settings for this package. Any other value, or
            // no extra, opens nothing.
            if(extras != null && extras.containsKey("NotificationMessage")) {
                final String type = extras.getString("NotificationMessage", "");

                if("SETTING".equals(type)) {
                    // Notification channel settings exist only from API 26 (O), so older devices
                    // skip the jump.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activityContext.getPackageName());
                        intent.putExtra(Settings.EXTRA_CHANNEL_ID, "GruVoiceServiceChannel");
                        startActivity(intent);
                    }
                }
            }
        }

        // The banner pager loops on its own. Its adapter starts with an empty list until the ads
        // observer supplies items.
        adBannerAdapter = new AdBannerAdapter();
        binding.adBannerViewPager.setAutoLoop(true);
        binding.adBannerViewPager.setAdapter(adBannerAdapter);
        binding.adBannerViewPager.setOnPageSelectListener(pageSelectListener);

        AppLogger.logger.debug("onCreateView()", new Object[0]);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        try {
            // requireActivity throws when the fragment is detached. The catch then logs it, and
            // viewModel stays unset.
            FragmentActivity activity = requireActivity();
            Application application = activity.getApplication();
            if (application == null)
                throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);

            // Scoping to the activity's ViewModelStore shares this view model with the activity's
            // other fragments, and it survives recreation of this fragment's view.
            viewModel = new ViewModelProvider(activity.getViewModelStore(), factory).get(AppSearchViewModel.class);

            // The observers use getViewLifecycleOwner, which exists only once the view is created.
            // That is why they are attached here and not in onCreate, and they stop when the view
            // is destroyed.
            observeViewModel();
        } catch (Exception e) {
            AppLogger.logException(e);
        }

        AppLogger.logger.debug("onViewCreated()", new Object[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logger.debug("onResume()", new Object[0]);
        // Scan progress and reload messages reach this screen through the local receiver, from
        // here until onPause unregisters it.
        startEventListener(new ContentCallbacks(this, 0));

        try {
            // serialExecutor runs these tasks one after another in this order. ScanProgressTask
            // queues the same three once progress reaches 100.
            taskRunner.serialExecutor.execute(new BackgroundLoader(this, 3));
            taskRunner.serialExecutor.execute(new androidx.activity.h(this, 12));
            taskRunner.serialExecutor.execute(new BackgroundLoader(this, 2));

            runWhenAttached(new ContentCallbacks(this, 0));

            // 스캔이 실행중단된 상태
            scanRunning = false;
            // Also cancels any Timer left from before the pause, so ticks do not pile up across
            // resumes.
            stopScanTimer();

            // force_rescan is cleared before is_first_scan is checked, so each set flag is used at
            // most once. For example, if force_rescan is true and is_first_scan is false, the flag
            // is cleared and no scan starts.
            if(settings.preferences.getBoolean("force_rescan", false)) {
                settings.preferences.edit().putBoolean("force_rescan", false).apply();

                if(settings.preferences.getBoolean("is_first_scan", false)) {
                    startScan();
                }
            }

            Activity activityContext = getActivity();
            if(activityContext != null) {
                activityContext.runOnUiThread(new BackgroundLoader(this, 0));
            }

            taskRunner.serialExecutor.execute(new BackgroundLoader(this, 1));

        } catch (Exception e) {
            AppLogger.logger.error("Exception: ", e, new Object[0]);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A CompositeDisposable cannot be reused after dispose: anything added afterwards is
        // disposed at once.
        disposables.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // This undoes the receiver registration and handler thread set up through
            // startEventListener in onResume, pairing pause with resume.
            if(eventReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(eventReceiver);
            }
            if(handlerThread != null) {
                handlerThread.quit();
            }
        } catch (Exception e) {
            AppLogger.logException(e);
        }
    }

    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, Object data) {
        try {
            // The cast expects the adapter to pass an AppSearchItem. Any other type throws
            // ClassCastException, which is logged below.
            AppSearchItem item = (AppSearchItem) data;
            Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE);
            pendingPackageName = item.getAppId();
            // Builds an opaque package URI, e.g. an id of com.example.app gives
            // "package:com.example.app".
            intent.setData(Uri.parse("package:"+item.getAppId()));
            // EXTRA_RETURN_RESULT makes the uninstaller return a result code, which
            // onActivityResult reads under request code 1.
            intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);

            this.startActivityForResult(intent, 1, null);

            // The holder is kept after launching because the outcome arrives later in
            // onActivityResult, which updates this row's icon.
            selectedHolder = (SearchResultAdapter.ItemHolder) holder;
        } catch (Exception e) {
            AppLogger.logger.error("Error on itemClick", e, new Object[0]);
        }
    }

    public ItemSelectListener itemSelectListener;

    /**
     * Takes the text after the last ':' in the URI path as a MediaStore audio id. For example,
     * "/document/audio:42" gives id "42", which is looked up with "_id = ?" and returns that row's
     * _data column. It returns "" when there is no row or any step throws.
     */
    public String getAudioFilePath(Uri uri) {
        String[] parts = new File(uri.getPath()).getPath().split(":");
        String audioId = parts[parts.length - 1];
        ContentResolver contentResolver = context.getContentResolver();
        try (Cursor cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, "_id = ? ",
                new String[]{audioId}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex returns -1 when _data is absent, and getString(-1) then throws,
                // which falls into the catch and returns "".
                String path = cursor.getString(cursor.getColumnIndex("_data"));
                AppLogger.logger.debug("Audio path: %s", new Object[]{path});
                return path;
            }
            AppLogger.logger.info("cursor is null or empty", new Object[0]);
            return "";
        } catch (Exception e) {
            AppLogger.logger.warn("Failed to get audio file path", e, new Object[0]);
            return "";
        }
    }

    public void observeViewModel() {
        // Each LiveData gets its own callback object, and every observer is bound to the view
        // lifecycle, so re-observing after a view rebuild does not keep old views alive.
        viewModel.adsData().observe(getViewLifecycleOwner(), new ContentCallbacks(this, 1));
        viewModel.permissionListOpen.setValue(true);

        viewModel.phishingData().observe(getViewLifecycleOwner(), new SearchCallbacks(this, 3));
        viewModel.remoteListOpen.setValue(true);

        viewModel.remoteData().observe(getViewLifecycleOwner(), new ContentCallbacks(this, 2));
        viewModel.phishingListOpen.setValue(true);

        viewModel.loading.observe(getViewLifecycleOwner(), new SearchCallbacks(this, 4));
    }

    public void startScan() {
        // A second tap during a scan only shows a toast. Nothing is queued.
        if(scanRunning) {
            Toast.makeText(context.getApplicationContext(), getString(R.string.scan_still_running), Toast.LENGTH_SHORT).show();
            return;
        }
        scanRunning = true;
        Map<String, Object> map = new HashMap<>();
        // The worker receives caller "HOME" and allowApk false as its input Data.
        map.put("caller", "HOME");
        // apk 파일 검색 비활성화
        map.put("allowApk", Boolean.FALSE);
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(SearchAppsWorker.class);
        Data inputData = new Data(map);
        Data.toByteArrayInternal(inputData);
        OneTimeWorkRequest request = builder.setInputData(inputData).build();
        WorkManager scheduler = WorkManager.getInstance(context);
        // With ExistingWorkPolicy.KEEP, a new request is dropped while unfinished work named
        // "SearchAppsWorker" exists. At most one scan is queued even if scanRunning was reset by
        // onResume.
        scheduler.beginUniqueWork("SearchAppsWorker", ExistingWorkPolicy.KEEP, Collections.singletonList(request)).enqueue();
    }

    /**
     * Called both on the main thread from onResume and on the Timer thread from ScanProgressTask,
     * so it must cope with either caller.
     */
    public void stopScanTimer() {
        try {
            runWhenAttached(new SearchCallbacks(this, 2));

            Timer timer = scanTimer;
            if(timer != null) {
                // Cancelling from inside the timer's own task is allowed: the current run finishes
                // and no later runs start. purge drops cancelled tasks from the queue, and nulling
                // the field lets a new Timer be set later.
                timer.cancel();
                timer.purge();
                scanTimer = null;
            }
        } catch (Exception e) {
            AppLogger.logger.error("Exception: ", e, new Object[0]);
        }
    }

    public void updateListSection(RecyclerView list, SearchResultAdapter adapter,
                                  ImageView upDownImage, boolean expanded) {
        int rowHeightRemote = (int) getResources().getDimension(R.dimen.app_search_row_height);
        // Height is row height times item count when expanded, and 0 when collapsed. For example,
        // a 150 px row and 4 items give 600 px. getDimension returns pixels as a float, and the
        // cast truncates it.
        int finalHeight = expanded ? adapter.getItemCount() * rowHeightRemote : 0;

        try {
            ViewGroup.LayoutParams params = list.getLayoutParams();
            params.height = finalHeight;
            list.setLayoutParams(params);
            list.requestLayout();
        } catch (Exception e) {
            AppLogger.logException(e);
        }
        // The arrow shows ic_iup while expanded and ic_down while collapsed.
        upDownImage.setImageDrawable(ContextCompat.getDrawable(this.context, expanded ? R.drawable.ic_iup : R.drawable.ic_down));
    }

    /**
     * run executes on the Timer's background thread and only updates fields and queues work. View
     * changes go through handler to showProgress.
     */
    public final class ScanProgressTask extends TimerTask {

        public static final int INITIAL_COUNT = 0;
        public boolean reachedMax = false;

        // The UI part of a tick, posted to the main thread.
        public void showProgress() {
            binding.mainSearch.progressIndicator.setValue(scanProgress);
        }

        @Override
        public void run() {
            try {
                // Each tick adds one. For example, 40 becomes 41 with reachedMax false. 95 becomes
                // 96 and is pulled back to 95 unless scanComplete is true, in which case it jumps
                // to 100 with reachedMax true.
                if(++scanProgress > 95) {
                    if(scanComplete) {
                        scanProgress = 100;
                        reachedMax = true;
                    } else {
                        scanProgress = 95;
                    }
                } else {
                    reachedMax = false;
                }

                // UI Thread 실행
                handler.post(new androidx.activity.b_2(this, 8));

                // remove timer
                if(scanProgress == 100) {
                    stopScanTimer();

                    // AppSearchFragment.this is needed because a bare this inside the task would
                    // be the TimerTask, not the fragment.
                    taskRunner.serialExecutor.execute(new BackgroundLoader(AppSearchFragment.this, 3));
                    taskRunner.serialExecutor.execute(new androidx.activity.h(AppSearchFragment.this, 12));
                    taskRunner.serialExecutor.execute(new BackgroundLoader(AppSearchFragment.this, 2));
                }
            } catch (Exception e) {
                AppLogger.logException(e);
            }

        }
    }

    /**
     * Binds each banner item by decoding its base64 adContents text into a bitmap for the row's
     * ImageView.
     */
    public final class AdBannerAdapter extends BaseListAdapter<ManageAdvertisementContents> {
        public final AppSearchFragment owner = AppSearchFragment.this;

        public AdBannerAdapter() {
            super(R.layout.ad_banner_footer, new ArrayList<ManageAdvertisementContents>());
        }

        @Override
        public void onBindViewHolder(BaseListAdapter.Holder holder, final ManageAdvertisementContents item) {
            // Each holder's views map caches the ImageView by id, so findViewById runs once per
            // holder and not on every bind.
            View view = holder.views.get(R.id.imageView);
            if (view == null) {
                view = holder.itemView.findViewById(R.id.imageView);
                holder.views.put(R.id.imageView, view);
            }
            ImageView imageView = (ImageView) view;
            byte[] imageBytes = Base64.decode(item.getAdContents().getBytes(), Base64.DEFAULT);
            // decodeByteArray returns null when the bytes are not a readable image, and
            // setImageBitmap(null) then clears the view.
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

            try {
                imageView.setImageBitmap(bitmap);
            } catch (Exception e) {
                // The logged size is the pixel data in bytes, row bytes times height. For example,
                // 400 bytes per row over 100 rows gives 40000.
                final int size = bitmap.getRowBytes() * bitmap.getHeight();
                AppLogger.logger.error("Failed to set image bitmap with size %d", e, new Object[]{ size });
            }

            // The click listener carries the bound item, so each banner reacts with its own
            // advertisement.
            imageView.setOnClickListener(new GenericClickListener(4, this, item));
        }
    }

}
