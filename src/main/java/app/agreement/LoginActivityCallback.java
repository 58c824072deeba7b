package app.agreement;

import com.solvovio.police.phishingeyes.ui.LoginActivity;

/**
 * Single-method callback type that is handed a LoginActivity instance.
 */
public interface LoginActivityCallback {

    void onActivityReady(LoginActivity activity);
}
