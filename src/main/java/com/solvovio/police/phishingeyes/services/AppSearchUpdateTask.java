/*
 * Replaces the stored app search items and app categories with the given lists, then reports
 * completion through the callback. The database handle is taken once from AppDatabase for the
 * fetcher's context. Single bad rows are logged and skipped, while an error outside the per-row
 * handlers is logged by the outer catch and skips the remaining steps and the callback.
 */
package com.solvovio.police.phishingeyes.services;

import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;

import java.util.ArrayList;
import java.util.List;

import app.popup.DoneCallback;
import logging.AppLogger;

public final class AppSearchUpdateTask implements Runnable
{
    public final AppDataFetcher fetcher;
    public final List appSearchItems;
    public final List appCategories;
    public final DoneCallback callback;

    @Override
    public void run() {
        try {
            final AppDatabase database = AppDatabase.getInstance(this.fetcher.context);
            // deleteAllItems runs the same delete as deleteAll, so the search table is cleared
            // even when no new items exist; empty input leaves it empty.
            database.appSearchDao().deleteAllItems();
            // Both lists must be non-null; a null list throws here, which is only logged, so the
            // callback is skipped.
            if (!this.appSearchItems.isEmpty()) {
                database.appSearchDao().deleteAll();
                // Items go in one at a time so a failing insert is logged and the rest still go
                // in.
                for (AppSearchItem item : (List<AppSearchItem>) this.appSearchItems) {
                    try {
                        database.appSearchDao().insertItems(item);
                    } catch (Exception error) {
                        AppLogger.logException(error);
                    }
                }
            }
            database.shortSpyAppCategoryDao().deleteAll();
            if (!this.appCategories.isEmpty()) {
                for (ShortSpyAppCategory category : (List<ShortSpyAppCategory>) this.appCategories) {
                    try {
                        // The key combines the category id with the current time in milliseconds,
                        // so the same category gets a different key on each run made in a later
                        // millisecond.
                        category.setKey(category.getCategoryId() + System.currentTimeMillis());
                        database.shortSpyAppCategoryDao().insert(category);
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

    public AppSearchUpdateTask(AppDataFetcher fetcher, ArrayList appSearchItems, ArrayList appCategories, ActionCallbackWrapper callback) {
        this.fetcher = fetcher;
        this.appSearchItems = appSearchItems;
        this.appCategories = appCategories;
        this.callback = callback;
    }
}
