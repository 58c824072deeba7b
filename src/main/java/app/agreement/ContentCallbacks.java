/*
 * Groups several AppSearchFragment callbacks in one class, with the type set at construction
 * picking the branch in each interface method. onEvent either disables the scan button while a
 * scan runs (type 3) or pushes the fragment's stored ad list into the banner adapter. onChanged
 * expands or collapses the permission list (type 1) or the unknown-apps list. accept either shows
 * loading when the withdrawal request is subscribed (type 5) or, for any other type, treats its
 * argument as that request's error.
 */
package app.agreement;

import android.os.Handler;

import androidx.lifecycle.Observer;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;

import java.util.ArrayList;
import java.util.List;

import app.popup.ScreenEventFragment;
import logging.AppLogger;

/**
 * AppSearchFragment에서 쓰는 여러 콜백을 type 값으로 구분해 처리
 */
public final class ContentCallbacks implements ScreenEventFragment.Marker, Observer<Boolean>, ScreenEventFragment.Action, io.reactivex.rxjava3.functions.Consumer {

    /**
     * @param type 콜백 구분 값
     */
    public ContentCallbacks(AppSearchFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    public final AppSearchFragment fragment;
    public final int type;

    @Override
    public void onEvent() {

        switch (type) {

            case 3:

                // 검사 중에는 검사 버튼 비활성화
                fragment.binding.mainSearch.scanButton.setEnabled(false);
                fragment.binding.mainSearch.progressText.setText(fragment.getResources().getString(R.string.phishing_progress_scanning));
                break;

            default:

                // 광고 목록 갱신
                AppSearchFragment.AdBannerAdapter adapter = fragment.adBannerAdapter;
                List<ManageAdvertisementContents> adList = fragment.adsList;
                // adsList can be null here; putting in an empty list keeps the adapter from ever
                // holding null.
                if (adList == null) {
                    adList = new ArrayList<>();
                }
                adapter.items = adList;

                // The list is replaced before the notification so that observers read the new
                // items.
                adapter.delegate.notifyChanged();
        }
    }

    @Override
    public void onChanged(Boolean isOpen) {

        switch (type) {

            case 1:

                // 목록 펼침 상태 갱신
                fragment.updateListSection(fragment.binding.appSearchPermissionResultList, fragment.permissionAdapter, fragment.binding.appSearchPermissionResultIcon, isOpen);
                break;

            default:

                // 목록 펼침 상태 갱신
                fragment.updateListSection(fragment.binding.appSearchUnknownResultList, fragment.unknownAdapter, fragment.binding.appSearchUnknownResultIcon, isOpen);
        }
    }

    @Override
    public void accept(Object o) {

        switch (type) {

            // postValue rather than setValue, because FooterClickListener subscribes with
            // subscribeOn(io), so this runs on an io thread.
            case 5:

                // 탈퇴 요청 시작 시 진행 표시
                fragment.viewModel.loading.postValue(true);
                break;

            default:

                // Any other type serves as the error consumer, so the argument is cast to
                // Throwable; a non-Throwable argument would throw ClassCastException.
                Throwable error = (Throwable) o;
                AppLogger.logger.error("Failed to withdraw", error, new Object[0]);

                // 진행 표시 해제
                fragment.viewModel.loading.postValue(false);

                // 오류 대화상자 표시
                String title = fragment.getString(R.string.general_error_title);
                String message = fragment.getString(R.string.general_error_msg);
                // The no-argument Handler binds to the current thread's Looper, which is the main
                // thread here because of observeOn(mainThread). The final false differs from the
                // success path in SearchCallbacks, which passes true.
                new Handler().post(new LogoutDialogTask(fragment, title, message, false));
        }
    }
}
