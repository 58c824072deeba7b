/*
 * After an app is removed, deletes its stored result row by package id. It then runs three
 * follow-up tasks in order on the calling thread: BackgroundLoader with 3, androidx.activity.h
 * with 12, then BackgroundLoader with 2. The kind field is not read.
 */
package y0;

import app.agreement.AppSearchFragment;
import app.agreement.BackgroundLoader;
import logging.AppLogger;

/**
 * kind 14: after an app was removed (first = AppSearchFragment, second = its package), deletes
 * its result row and reloads the three lists.
 */
public final class b_2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public b_2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        AppSearchFragment fragment = (AppSearchFragment) first;
        // Only the delete is guarded: a failed delete is logged and the three tasks still run,
        // while an exception from any of them escapes run.
        try {
            fragment.appSearchDao.deleteByAppId((String) second);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        new BackgroundLoader(fragment, 3).run();
        new androidx.activity.h(fragment, 12).run();
        new BackgroundLoader(fragment, 2).run();
    }
}
