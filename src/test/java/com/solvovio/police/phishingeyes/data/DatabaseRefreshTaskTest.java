/*
 * Runs DatabaseRefreshTask end to end against the app's named on-disk database. It checks that the
 * task stores the app, the apk and both category lists, keeps the first of two categories that
 * share an id, and reports completion through its callback exactly once. A second test hands
 * SpyAppSyncListener a reply with no data and checks that it calls its failure callback instead of
 * its success one. Before each test, the AppDatabase singleton is cleared by reflection.
 */
package com.solvovio.police.phishingeyes.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;

import androidx.room.Room;

import com.solvovio.police.phishingeyes.model.ApkSearchItem;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;
import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;
import com.solvovio.police.phishingeyes.services.ActionCallbackWrapper;
import com.solvovio.police.phishingeyes.services.AppDataFetcher;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.AppPreferences;
import com.solvovio.police.phishingeyes.services.DatabaseRefreshTask;
import com.solvovio.police.phishingeyes.services.SpyAppSyncListener;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DatabaseRefreshTaskTest {

    /** The task writes through AppDatabase's singleton, which an earlier test may have opened under its own app's files. */
    @Before
    public void dropSharedDatabase() throws Exception {
        // Clears the private static instance field by reflection. The set call takes a null
        // receiver because the field is static.
        java.lang.reflect.Field instance = AppDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Builds an app category with its category id. The test later reads that value back through
     * getId, so the task is expected to store categoryId as the row id.
     */
    private static ShortSpyAppCategory appCategory(String categoryId, String code) {
        ShortSpyAppCategory category = new ShortSpyAppCategory();
        category.setCategoryId(categoryId);
        category.setCategoryCode(code);
        return category;
    }

    @Test
    public void refreshStoresEveryTableAndSkipsARepeatedCategory() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        AppDataFetcher fetcher = new AppDataFetcher(context, new AppPreferences(context), null);
        AppSearchItem app = new AppSearchItem();
        app.id = "1";
        app.setAppSearchTypePhishing((byte) 1);
        ApkSearchItem apk = new ApkSearchItem();
        apk.id = "f";
        apk.setApkSearchTypePhishing((byte) 1);
        ShortSpyApkCategory apkCategory = new ShortSpyApkCategory();
        apkCategory.setCategoryId("9");
        apkCategory.setCategoryCode("APK");
        // Counts callback runs; exactly one is expected after the task ends.
        AtomicInteger done = new AtomicInteger();

        // Room refuses the main thread; the app runs this task on a worker thread too.
        Thread worker = new Thread(new DatabaseRefreshTask(fetcher, new ArrayList<>(Arrays.asList(app)),
                new ArrayList<>(Arrays.asList(appCategory("5", "SPY"), appCategory("5", "AGAIN"), appCategory("6", "TRACK"))),
                new ArrayList<>(Arrays.asList(apk)), new ArrayList<>(Arrays.asList(apkCategory)),
                new ActionCallbackWrapper(done::incrementAndGet, 0)));
        // join waits for the task to finish before any assertion reads the database.
        worker.start();
        worker.join();

        assertEquals(1, done.get());
        // Opens the same named database the task wrote to, with main-thread queries allowed so the
        // test can read it on this thread.
        AppDatabase db = Room.databaseBuilder(context, AppDatabase.class, "PhishingEyes").allowMainThreadQueries().build();
        assertEquals(1, db.appSearchDao().getPhishingItems().size());
        assertEquals(1, db.apkSearchDao().getPhishingItems().size());
        ArrayList<ShortSpyAppCategory> categories = db.shortSpyAppCategoryDao().getAll();
        // Three categories went in, but two share id 5. Only two rows remain, and the row for 5
        // keeps code SPY, so the later AGAIN was skipped rather than replacing it.
        assertEquals(2, categories.size());
        assertEquals("5", categories.get(0).getId());
        assertEquals("SPY", categories.get(0).getCategoryCode());
        // The apk category's categoryId 9 comes back in the id column.
        try (Cursor c = db.query("SELECT id FROM short_spy_apk_category", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("9", c.getString(0));
        }
        // Closes this second handle to the database.
        db.close();
    }

    @Test
    public void scanReplyWithoutItsDataEndsAsAFailure() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicInteger failed = new AtomicInteger();
        // The success callback fails the test if it ever runs, while the failure callback only
        // counts.
        SpyAppSyncListener listener = new SpyAppSyncListener(new AppDataFetcher(context, new AppPreferences(context), null), null,
                () -> fail("no data to store"), failed::incrementAndGet);

        // A state-0 reply with "data": null hands JSONObject.NULL on.
        listener.onSuccess(JSONObject.NULL);
        // The reply without data must produce exactly one failure call.
        assertEquals(1, failed.get());
    }
}
