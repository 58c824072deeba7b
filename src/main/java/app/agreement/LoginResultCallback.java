package app.agreement;

import android.view.View;

import com.solvovio.police.phishingeyes.services.ResultCallback;
import com.solvovio.police.phishingeyes.ui.LoginActivity;

// 로그인 요청 결과 콜백
public final class LoginResultCallback implements ResultCallback {

    public LoginResultCallback(LoginActivity activity) {
        this.activity = activity;
    }

    public final LoginActivity activity;

    @Override
    public void onSuccess(Object o) {

        // 로딩 표시 제거
        activity.binding.layoutLoading.setVisibility(View.INVISIBLE);

        // 회원 가입 완료 상태 저장
        activity.preferences.setJoinMembershipStatus(true);

        activity.openMainActivity();
    }

    @Override
    public void onFailure(String message, boolean retry) {

        // 로딩 표시 제거
        activity.binding.layoutLoading.setVisibility(View.INVISIBLE);
        activity.showGeneralError();

        // 사용자 입력 초기화
        activity.resetUserInfo();
    }
}
