/*
 * Injection method the activity-level component implements for SplashActivity.
 */
package app.activity;

import com.solvovio.police.phishingeyes.SplashActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}
