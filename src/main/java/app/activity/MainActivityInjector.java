/*
 * Injection method the activity-level component implements for MainActivity.
 */
package app.activity;

import com.solvovio.police.phishingeyes.MainActivity;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity activity);
}
