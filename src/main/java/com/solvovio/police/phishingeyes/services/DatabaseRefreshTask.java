/*
 * Rebuilds four tables in a fixed order: app search items, app categories, apk search items, then
 * apk categories, each cleared before it is refilled. A table is emptied even when its new list is
 * empty, so an empty list wipes it. Only after all four steps finish does the callback's onDone
 * run; an exception that escapes a step is logged by the outer handler, and the remaining steps
 * and the callback are skipped.
 */
package com.solvovio.police.phishingeyes.services;

import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;
import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;

import java.util.ArrayList;
import java.util.List;

import app.popup.DoneCallback;
import logging.AppLogger;

public final class DatabaseRefreshTask implements Runnable
{
    public final AppDataFetcher fetcher;
    public final List appItems;
    public final List appCategories;
    public final List apkItems;
    public final List apkCategories;
    public final DoneCallback callback;

    @Override
    public void run() {
        try {
            final AppDatabase database = AppDatabase.getInstance(this.fetcher.context);
            database.appSearchDao().deleteAll();
            if (!this.appItems.isEmpty()) {
                try {
                    // App items go in with one batch call whose failure is logged, after which the
                    // category steps still run.
                    database.appSearchDao().insertAll(this.appItems);
                } catch (Exception error) {
                    AppLogger.logException(error);
                }
            }
            database.shortSpyAppCategoryDao().deleteAll();
            if (!this.appCategories.isEmpty()) {
                for (ShortSpyAppCategory category : (List<ShortSpyAppCategory>) this.appCategories) {
                    try {
                        // Here the key is the bare category id, so two categories with the same id
                        // get the same key; if the insert rejects one, the error is logged and the
                        // loop continues.
                        category.setKey(category.getCategoryId());
                        database.shortSpyAppCategoryDao().insert(category);
                    } catch (Exception error) {
                        AppLogger.logException(error);
                    }
                }
            }
            database.apkSearchDao().deleteAll();
            if (!this.apkItems.isEmpty()) {
                // Apk items have no inner handler: a failing batch insert ends the run here, so
                // apk categories and the callback are skipped.
                database.apkSearchDao().insertAll(this.apkItems);
            }
            database.shortSpyApkCategoryDao().deleteAll();
            if (!this.apkCategories.isEmpty()) {
                for (ShortSpyApkCategory category : (List<ShortSpyApkCategory>) this.apkCategories) {
                    try {
                        category.setKey(category.getCategoryId());
                        database.shortSpyApkCategoryDao().insert(category);
                    } catch (Exception error) {
                        AppLogger.logException(error);
                    }
                }
            }
            if (this.callback != null) {
                this.callback.onDone();
            }
        } catch (Exception error) {
            AppLogger.logException(error);
        }
    }

    public DatabaseRefreshTask(AppDataFetcher fetcher, ArrayList appItems, ArrayList appCategories, ArrayList apkItems, ArrayList apkCategories, ActionCallbackWrapper callback) {
        this.fetcher = fetcher;
        this.appItems = appItems;
        this.appCategories = appCategories;
        this.apkItems = apkItems;
        this.apkCategories = apkCategories;
        this.callback = callback;
    }
}
