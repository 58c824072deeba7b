/*
 * Groups callbacks for AppSearchFragment in one class; type picks a branch only in onChanged,
 * while the other methods act the same for every type. accept finishes account deletion as the
 * success consumer set up by FooterClickListener. onEvent resets the scan UI and, after a finished
 * scan, queues BackgroundLoader type 4. onFinished opens the system app-details screen for
 * pendingPackageName, and onActivityResult collects picked audio files and posts ApkUploadTask.
 */
package app.agreement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.services.ThreadPools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.popup.ScreenEventFragment;
import app.util.Notifier;
import logging.AppLogger;
import partner.PartnerUpdateTask;

/**
 * AppSearchFragment에서 쓰는 여러 콜백을 type 값으로 구분해 처리
 */
public final class SearchCallbacks implements Notifier, ActivityResultCallback<ActivityResult>, ScreenEventFragment.Action, Observer<Boolean>, ScreenEventFragment.ActivityCallback, io.reactivex.rxjava3.functions.Consumer {

    /**
     * @param type 콜백 구분 값
     */
    public SearchCallbacks(AppSearchFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    public final int type;
    public final AppSearchFragment fragment;

    @Override
    public void onAttach(Activity activity) {

        try {

            // 검사 결과 목록에 전용 레이아웃 매니저 적용
            SafeLinearLayoutManager lm = new SafeLinearLayoutManager(activity);
            // The list gets its layout manager before PartnerUpdateTask runs, so that task
            // receives the same instance the list uses; runOnUiThread runs it right away if
            // already on the UI thread, and otherwise queues it.
            fragment.binding.mainSearch.resultList.setLayoutManager(lm);

            activity.runOnUiThread(new PartnerUpdateTask(14, fragment, lm));

        } catch (Exception e) {

            AppLogger.logError(e);
        }
    }

    // 회원 탈퇴 완료 처리
    @Override
    public void accept(Object o) {

        // The clock is read separately for the log and for the dialog, so the two times can differ
        // slightly.
        AppLogger.logger.info("Withdrawal time: %d", new Object[]{System.currentTimeMillis()});

        // 진행 표시 해제
        fragment.viewModel.loading.postValue(false);

        // 탈퇴 시각 표시
        long timestamp = System.currentTimeMillis();
        Date result = new Date(timestamp);
        // Locale.ENGLISH keeps the digits ASCII whatever the device language, HH gives a 24-hour
        // clock, and the default time zone shows local time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getDefault());

        String timeString = format.format(result);
        // withdraw_ok is a format resource whose first argument receives the formatted time.
        String dialogMessage = fragment.getResources().getString(R.string.withdraw_ok, timeString);

        // 완료 대화상자는 Handler를 통해 표시
        new Handler().post(new LogoutDialogTask(fragment, "", dialogMessage, true));
    }

    // 검사 상태 초기화
    @Override
    public void onEvent() {

        fragment.scanProgress = 0;

        // scanComplete is read before it is cleared, so the stored-results reload
        // (BackgroundLoader type 4, the default branch) is queued once per finished scan and not
        // on later resets.
        if (fragment.scanComplete)
            ThreadPools.getInstance().serialExecutor.execute(new BackgroundLoader(fragment, 4));

        fragment.scanComplete = false;

        // Re-enables the button that ContentCallbacks type 3 disables while a scan is running.
        fragment.binding.mainSearch.scanButton.setEnabled(true);
        fragment.binding.mainSearch.progressIndicator.setValue(0);
        fragment.binding.mainSearch.scanLabel.setText(fragment.getResources().getString(R.string.scan_device_label));
        fragment.binding.mainSearch.progressText.setText(fragment.getResources().getString(R.string.phishing_progress_not_scan));
    }

    @Override
    public void onChanged(Boolean isOpen) {

        switch (type) {

            case 3:

                // 목록 펼침 상태 갱신
                fragment.updateListSection(fragment.binding.appSearchRemoteResultList, fragment.remoteAdapter, fragment.binding.appSearchRemoteResultIcon, isOpen);
                break;

            // For any type other than 3 the Boolean only drives the loading overlay: true shows
            // it, and false uses GONE so it takes no layout space.
            default:

                // 진행 표시 보임 여부 변경
                fragment.binding.progressOverlay.setVisibility(isOpen ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFinished() {

        // The literal action opens the system app-details screen; the package URI built from
        // pendingPackageName picks the app, so that field must be set before this runs.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");

        // 대상 앱 패키지의 상세 설정 화면으로 이동
        intent.setData(Uri.fromParts("package", fragment.pendingPackageName, null));

        fragment.startActivity(intent);
    }

    @Override
    public void onActivityResult(ActivityResult result) {

        // A result other than RESULT_OK, such as a cancelled picker, or a null result Intent, does
        // nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {

            Intent data = result.getData();
            if (data != null) {

                AppLogger.logger.info("data=%s", new Object[]{data.toString()});

                ArrayList<String> audioPathList = new ArrayList<>();

                // A multi-file pick delivers URIs in ClipData and getData is then not read; a
                // single pick arrives through getData.
                if (data.getClipData() != null) {

                    // 다중 파일 선택 처리
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        Uri audioUri = data.getClipData().getItemAt(i).getUri();
                        AppLogger.logger.info("[AUDIO] %s", new Object[]{audioUri});
                        String filePath = fragment.getAudioFilePath(audioUri);
                        // Empty paths are dropped: three picked files where one yields an empty
                        // path give a two-element list.
                        if (!filePath.isEmpty())
                            audioPathList.add(filePath);
                    }

                } else {

                    // 단일 파일 선택 처리
                    Uri audioUri = data.getData();
                    if (audioUri != null) {
                        String filePath = fragment.getAudioFilePath(audioUri);
                        if (!filePath.isEmpty())
                            audioPathList.add(filePath);
                    }
                }

                // The upload is posted only when at least one path is left, and always with mode
                // 0.
                if (!audioPathList.isEmpty()) {

                    new Handler().post(new ApkUploadTask(fragment, audioPathList, 0));
                }
            }
        }
    }
}
