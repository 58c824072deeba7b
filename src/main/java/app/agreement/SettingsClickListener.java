/*
 * Click listener for AppSearchFragment controls, with type choosing the action: toggling the
 * permission or phishing result lists, replacing and showing the setting dialog, opening the terms
 * or location terms pages in an external app, or, for any other type, dismissing the fragment's
 * alertDialog. The list toggles use the same flip as the remote-list toggle in
 * FooterClickListener, and each branch except the last logs any exception instead of throwing.
 */
package app.agreement;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import bridedex.UiHelper;
import app.popup.SettingDialog;
import logging.AppLogger;

/**
 * AppSearchFragment 클릭 리스너
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * @param type 클릭 구분 값
     */
    public SettingsClickListener(AppSearchFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    public final AppSearchFragment fragment;
    public final int type;

    @Override
    public void onClick(View v) {

        switch (type) {

            case 0:

                // 항상 실패하며 로그만 남김
                try {

                    throw new NullPointerException();

                } catch (Exception e) {

                    AppLogger.logger.error("Failed to setOpenFileMode", e, new Object[0]);
                }

                break;

            case 1:

                // 목록 펼침 상태 전환
                try {

                    // Flips the stored value: false becomes true, and both true and null become
                    // false.
                    Boolean flag = Boolean.FALSE.equals(fragment.viewModel.permissionListOpen.getValue());
                    fragment.viewModel.permissionListOpen.setValue(flag);

                } catch (Exception e) {

                    AppLogger.logger.error("Failed to setOpenPermissionMode", e, new Object[0]);
                }

                break;

            case 2:

                // 목록 펼침 상태 전환
                try {

                    Boolean flag = Boolean.FALSE.equals(fragment.viewModel.phishingListOpen.getValue());
                    fragment.viewModel.phishingListOpen.setValue(flag);

                } catch (Exception e) {

                    AppLogger.logger.error("Failed to setOpenRemoteMode", e, new Object[0]);
                }

                break;

            case 3:

                // 설정 대화상자 표시
                try {

                    // The earlier dialog is dismissed before the field is overwritten, so this
                    // branch never leaves more than one SettingDialog showing.
                    if (fragment.settingDialog != null)
                        fragment.settingDialog.dismiss();

                    // requireActivity throws IllegalStateException when the fragment is detached;
                    // that lands in the catch, and nothing is shown. The isFinishing check skips
                    // show for an activity that is closing.
                    fragment.settingDialog = new SettingDialog(fragment.requireActivity(), fragment.settings, fragment.phishingApi, fragment);

                    // 액티비티 종료 중에는 표시하지 않음
                    if (!fragment.requireActivity().isFinishing())

                        fragment.settingDialog.show();

                } catch (Exception e) {

                    AppLogger.logError(e);
                }

                break;

            case 4:

                // 이용약관 페이지 열기
                try {

                    String url = "https://www.fraudguard.example/terms";
                    // ACTION_VIEW hands the address to any app that handles it; if no app does,
                    // the exception is caught and logged, as in the next branch.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    fragment.startActivity(browserIntent);

                } catch (Exception e) {

                    AppLogger.logError(e);
                }

                break;

            case 5:

                // 위치정보 이용약관 페이지 열기
                try {

                    String url = "https://www.fraudguard.example/agreement-geolocation";
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    fragment.startActivity(browserIntent);

                } catch (Exception e) {

                    AppLogger.logError(e);
                }

                break;

            default:

                // Every unlisted type only dismisses alertDialog through UiHelper.dismissSafely.
                UiHelper.dismissSafely(fragment.alertDialog);
        }
    }
}
