/*
 * Handles taps on AppSearchFragment footer and section controls, with type choosing the action:
 * sponsor page in WebViewActivity, toggling the remote results list, starting a scan, sharing the
 * app, opening the privacy policy, or, for any other type, requesting account deletion. The
 * deletion branch ties together the other callback classes: ContentCallbacks type 5 on
 * subscription, SearchCallbacks type 6 on success and ContentCallbacks type 6 on error. Apart from
 * the scan and deletion branches, each branch wraps its work in a try and only logs failures.
 */
package app.agreement;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvovio.police.phishingeyes.R;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.ui.WebViewActivity;

import logging.AppLogger;

/**
 * AppSearchFragment 하단 메뉴 클릭 리스너
 */
public final class FooterClickListener implements View.OnClickListener {

    public FooterClickListener(AppSearchFragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    public final AppSearchFragment fragment;
    public final int type;

    @Override
    public void onClick(View v) {

        switch (type) {

            case 0:

                // 후원 페이지를 웹뷰로 열기
                String title = fragment.getString(R.string.sponsor_title_page);
                FragmentActivity activity = fragment.getActivity();

                try {

                    Intent intent = new Intent(activity, WebViewActivity.class);
                    String url = "https://www.fraudguard.example/sponsor";

                    // WebViewActivity is given the page address and title under these two extra
                    // keys.
                    intent.putExtra("urlPage", url);
                    intent.putExtra("titlePage", title);

                    // With CLEAR_TOP, if a WebViewActivity is already in the task, the activities
                    // above it are closed rather than another copy being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    fragment.startActivity(intent);

                } catch (Exception e) {

                    AppLogger.logError(e);
                }

                break;

            case 1:

                // 목록 펼침 상태 전환
                try {

                    // Flips the stored value: false becomes true, and both true and null become
                    // false.
                    Boolean flag = Boolean.FALSE.equals(fragment.viewModel.remoteListOpen.getValue());
                    fragment.viewModel.remoteListOpen.setValue(flag);

                } catch (Exception e) {

                    AppLogger.logger.error("Failed to setOpenRemoteMode", e, new Object[0]);
                }

                break;

            case 2:

                fragment.startScan();

                break;

            case 3:

                // 앱 공유하기
                try {

                    // 설정에 저장된 공유 메시지 사용
                    AppPreferences prefs = AppPreferences.getInstance(fragment.getActivity());

                    Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // A stored share_message_police text takes priority; the empty default makes
                    // an unset or empty setting fall back to the built-in message.
                    String data = prefs.preferences.getString("share_message_police", "");
                    if (data.isEmpty())
                        data = "[ 사기알리미 ]\n안전연구센터에서 제공하는 전화사기 탐지앱 사기알리미를 설치하세요.\nhttps://go.fraudguard.example/35Muq0S";
                    shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, data);

                    // createChooser shows the app picker every time instead of using a remembered
                    // default app.
                    fragment.startActivity(Intent.createChooser(shareIntent, fragment.getResources().getString(R.string.share_choose_text)));

                } catch (Exception e) {

                    try {
                        AppLogger.logError(e);
                    } catch (Exception ex) {
                        AppLogger.logError(ex);
                    }
                }

                break;

            case 4:

                // 개인정보 처리방침 보기
                try {

                    String urlData = "https://www.fraudguard.example/privacy";
                    // ACTION_VIEW hands the address to any app that handles it; if no app does,
                    // the exception is caught and logged.
                    Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse(urlData));
                    fragment.startActivity(privacy);

                } catch (Exception e) {

                    AppLogger.logError(e);
                }

                break;

            default:

                // 서버에 회원 탈퇴 요청
                AppLogger.logger.info("Account deleted", new Object[0]);

                io.reactivex.rxjava3.disposables.CompositeDisposable disposables = fragment.disposables;
                // The request uses the stored account id; observeOn(mainThread) makes the success
                // and error consumers run on the main thread.
                io.reactivex.rxjava3.core.Single request = fragment.citizenApi.deleteUser(fragment.settings.getAccountId()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                ContentCallbacks onSubscribe = new ContentCallbacks(fragment, 5);
                // SingleDoOnSubscribe runs ContentCallbacks type 5 as soon as the Single is
                // subscribed, before any result arrives; subscribeOn(io) makes that subscription,
                // and so the request, start on an io thread.
                io.reactivex.rxjava3.core.Single single = new io.reactivex.rxjava3.internal.operators.single.SingleDoOnSubscribe<>(request, onSubscribe).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                SearchCallbacks onSuccess = new SearchCallbacks(fragment, 6);
                ContentCallbacks onError = new ContentCallbacks(fragment, 6);
                // Sends a success value to SearchCallbacks type 6 and an error to ContentCallbacks
                // type 6; the observer is also a Disposable.
                io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver observer = new io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<>(onSuccess, onError);
                single.subscribe(observer);
                // The observer is handed to disposables after subscribing.
                disposables.add(observer);
        }
    }
}
