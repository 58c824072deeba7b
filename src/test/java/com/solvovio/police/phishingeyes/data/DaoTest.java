/*
 * Exercises each Room DAO of AppDatabase against a fresh in-memory database. Every test writes
 * rows through one DAO, then reads them back through its queries, checking filtering, ordering,
 * replace versus refuse on a repeated key, and deletion. open builds the database before each test
 * and close releases it after, so no rows carry from one test to the next. The helper builders
 * fill only the fields a test checks and leave the rest at their defaults.
 */
package com.solvovio.police.phishingeyes.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;

import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import com.solvovio.police.phishingeyes.model.ApkSearchItem;
import com.solvovio.police.phishingeyes.model.AppSearchItem;
import com.solvovio.police.phishingeyes.model.ManageAdvertisement;
import com.solvovio.police.phishingeyes.model.ManageAdvertisementContents;
import com.solvovio.police.phishingeyes.model.PartnerInfo;
import com.solvovio.police.phishingeyes.model.PeAppAgreementModel;
import com.solvovio.police.phishingeyes.model.ShortApkFileLog;
import com.solvovio.police.phishingeyes.model.ShortSpyApkCategory;
import com.solvovio.police.phishingeyes.model.ShortSpyAppCategory;
import com.solvovio.police.phishingeyes.services.AppDatabase;
import com.solvovio.police.phishingeyes.services.NotificationItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each DAO family writes its rows through the real Room database and reads them back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DaoTest {

    /**
     * Rebuilt before and closed after every test, so each test starts with empty tables.
     */
    private AppDatabase db;

    @Before
    public void open() {
        // The database is in memory, so nothing touches the app's on-disk file.
        // allowMainThreadQueries lets the JUnit thread call DAO methods directly, which Room
        // otherwise refuses.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries().build();
    }

    @After
    public void close() {
        // Closing after each test drops the in-memory data with it.
        db.close();
    }

    /**
     * Builds a search row with its id set on the public field. A null phishing or remote type
     * leaves that type unset, and the filtered queries are expected to skip such rows.
     */
    private static AppSearchItem app(String id, String appId, Byte phishing, Byte remote, long lastUpdate) {
        AppSearchItem item = new AppSearchItem();
        item.id = id;
        item.setAppId(appId);
        item.setAppSearchTypePhishing(phishing);
        item.setAppSearchTypeRemote(remote);
        item.setLastUpdate(lastUpdate);
        return item;
    }

    @Test
    public void searchItemsAreFilteredByTypeAndReplacedById() {
        // Three rows go in: a.one is phishing only, a.two is phishing and remote, and a.three has
        // neither. The phishing query should therefore match two rows and the remote query one.
        db.appSearchDao().insertAll(Arrays.asList(app("1", "a.one", (byte) 1, null, 10L), app("2", "a.two", (byte) 1, (byte) 1, 20L), app("3", "a.three", null, null, 30L)));
        // Same id again: OR REPLACE keeps one row, with the new values.
        db.appSearchDao().insertItems(app("1", "a.one", (byte) 1, null, 40L));
        // Expects two rows, a.one and a.two. a.one comes first and carries lastUpdate 40 rather
        // than 10, which shows the second insert kept the new values.
        List<AppSearchItem> phishing = db.appSearchDao().getPhishingItems();
        assertEquals(2, phishing.size());
        assertEquals("a.one", phishing.get(0).getAppId());
        assertEquals(Long.valueOf(40L), phishing.get(0).getLastUpdate());
        // Only a.two has a remote type set.
        assertEquals(1, db.appSearchDao().getRemoteItems().size());
        // Deletes by app id, not by row id, which leaves only a.one among the phishing rows.
        db.appSearchDao().deleteByAppId("a.two");
        assertEquals(1, db.appSearchDao().getPhishingItems().size());

        ApkSearchItem apk = new ApkSearchItem();
        apk.id = "x";
        apk.setFilePath("/sdcard/x.apk");
        apk.setApkSearchTypePhishing((byte) 1);
        // clean has no phishing type, so it must not appear in getPhishingItems.
        ApkSearchItem clean = new ApkSearchItem();
        clean.id = "y";
        db.apkSearchDao().insertAll(Arrays.asList(apk, clean));
        List<ApkSearchItem> apks = db.apkSearchDao().getPhishingItems();
        assertEquals(1, apks.size());
        assertEquals("/sdcard/x.apk", apks.get(0).getFilePath());
        // deleteAll clears both rows, and the phishing query then comes back as an empty list
        // rather than null.
        db.apkSearchDao().deleteAll();
        assertTrue(db.apkSearchDao().getPhishingItems().isEmpty());
    }

    @Test
    public void categoriesRejectADuplicateKey() {
        ShortSpyAppCategory first = new ShortSpyAppCategory();
        first.setKey("7");
        first.setCategoryCode("SPY");
        first.setCategoryTitle("Spy");
        first.setCategoryOrder(2);
        // The first row with key 7 is stored. This DAO's insert does not replace, so a second row
        // with the same key must fail.
        db.shortSpyAppCategoryDao().insert(first);
        ShortSpyAppCategory again = new ShortSpyAppCategory();
        again.setKey("7");
        again.setCategoryCode("OTHER");
        try {
            // Expected to throw SQLiteConstraintException; reaching fail means the duplicate was
            // accepted.
            db.shortSpyAppCategoryDao().insert(again);
            fail("a second row with key 7 must be refused");
        } catch (SQLiteConstraintException expected) {
        }
        // The failed insert leaves the first row untouched, so its code stays SPY and its order
        // stays 2.
        ArrayList<ShortSpyAppCategory> all = db.shortSpyAppCategoryDao().getAll();
        assertEquals(1, all.size());
        assertEquals("SPY", all.get(0).getCategoryCode());
        assertEquals(Integer.valueOf(2), all.get(0).getCategoryOrder());

        ShortSpyApkCategory apk = new ShortSpyApkCategory();
        apk.setKey("9");
        apk.setCategoryCode("APK");
        db.shortSpyApkCategoryDao().insert(apk);
        // Raw SQL shows that the key set through setKey is stored in the table's id column, since
        // WHERE id = 9 finds the APK row.
        try (Cursor c = db.query("SELECT categoryCode FROM short_spy_apk_category WHERE id = ?", new Object[]{"9"})) {
            assertTrue(c.moveToFirst());
            assertEquals("APK", c.getString(0));
        }
        // Both category tables are cleared, but only the app table is checked afterwards.
        db.shortSpyApkCategoryDao().deleteAll();
        db.shortSpyAppCategoryDao().deleteAll();
        assertTrue(db.shortSpyAppCategoryDao().getAll().isEmpty());
    }

    @Test
    public void notificationsCountOnlyUnreadAndRefuseADuplicateId() {
        // unread keeps the default read flag while read is set to true, so countUnread should see
        // one row.
        NotificationItem unread = new NotificationItem();
        unread.id = 1;
        NotificationItem read = new NotificationItem();
        read.id = 2;
        read.read = true;
        db.notificationDao().insertAll(unread, read);
        assertEquals(1, db.notificationDao().countUnread());
        try {
            // Reinserting id 1 must throw. The count stays at 1 afterwards, so the rejected insert
            // added nothing.
            db.notificationDao().insertAll(unread);
            fail("id 1 is already stored");
        } catch (SQLiteConstraintException expected) {
        }
        assertEquals(1, db.notificationDao().countUnread());
    }

    @Test
    public void apkFileLogsAreReplacedById() {
        ShortApkFileLog log = new ShortApkFileLog();
        log.setId("a");
        log.setFilePath("/sdcard/a.apk");
        log.setLastModified(5L);
        ShortApkFileLog newer = new ShortApkFileLog();
        newer.setId("a");
        newer.setFilePath("/sdcard/a.apk");
        newer.setLastModified(9L);
        newer.setApkHash("ff");
        // Both logs share id a and go in one batch. The later element wins, so the stored row
        // carries lastModified 9 and hash ff.
        db.shortApkFileLogDao().insert(Arrays.asList(log, newer));
        ArrayList<ShortApkFileLog> all = db.shortApkFileLogDao().getAll();
        assertEquals(1, all.size());
        assertEquals(9L, all.get(0).getLastModified());
        assertEquals("ff", all.get(0).getApkHash());
        // Neither object sets an apk file log id, so it reads back null.
        assertNull(all.get(0).getApkFileLogId());
        db.shortApkFileLogDao().deleteAll();
        assertTrue(db.shortApkFileLogDao().getAll().isEmpty());
    }

    /**
     * Builds an agreement row. A null check value stays null through the database, as the test
     * reads back.
     */
    private static PeAppAgreementModel agreement(long id, String key, int order, Byte check) {
        PeAppAgreementModel model = new PeAppAgreementModel();
        model.setPeAppAgreementId(id);
        model.setAgreementKey(key);
        model.setAgreementOrder(order);
        model.setCheckValue(check);
        return model;
    }

    @Test
    public void agreementsComeBackInOrderAndADuplicateRollsBackItsBatch() {
        // terms is inserted with order 2 and collect_location with order 1, so getAll is expected
        // to return collect_location first.
        ArrayList<PeAppAgreementModel> list = new ArrayList<>(Arrays.asList(agreement(1, "terms", 2, (byte) 1), agreement(2, "collect_location", 1, null)));
        db.peAppAgreementDao().insert(list);
        try {
            // marketing (id 3) is new, but the second element repeats id 1, so the whole call must
            // fail. The final count of 2 shows that marketing was not kept either.
            db.peAppAgreementDao().insertAll(agreement(3, "marketing", 3, null), agreement(1, "terms", 2, null));
            fail("id 1 is already stored");
        } catch (SQLiteConstraintException expected) {
        }
        ArrayList<PeAppAgreementModel> all = db.peAppAgreementDao().getAll();
        assertEquals(2, all.size());
        // Rows come back by agreement order: collect_location with its null check value first,
        // then terms with check value 1.
        assertEquals("collect_location", all.get(0).getAgreementKey());
        assertNull(all.get(0).getCheckValue());
        assertEquals(Byte.valueOf((byte) 1), all.get(1).getCheckValue());
        db.peAppAgreementDao().deleteAll();
        assertTrue(db.peAppAgreementDao().getAll().isEmpty());
    }

    @Test
    public void partnersComeBackByOrderValue() {
        PartnerInfo second = new PartnerInfo();
        second.setPartnerInfoId(10L);
        second.setPartnerCode("B");
        second.setOrderValue(2);
        second.setEnabled((byte) 1);
        PartnerInfo first = new PartnerInfo();
        first.setPartnerInfoId(11L);
        first.setPartnerCode("A");
        first.setOrderValue(1);
        // B is inserted before A, yet getAll must return A first because its order value 1 is
        // lower than B's 2.
        db.partnerInfoDao().insertAll(second, first);
        ArrayList<PartnerInfo> all = db.partnerInfoDao().getAll();
        assertEquals("A", all.get(0).getPartnerCode());
        // A's enabled flag was never set, so it reads back null, while B's reads back 1.
        assertNull(all.get(0).getEnabled());
        assertEquals(Byte.valueOf((byte) 1), all.get(1).getEnabled());
        db.partnerInfoDao().deleteAll();
        assertTrue(db.partnerInfoDao().getAll().isEmpty());
    }

    /**
     * Builds ad contents with only a frame name and a URL, leaving the id at its default.
     */
    private static ManageAdvertisementContents content(String frame, String url) {
        ManageAdvertisementContents c = new ManageAdvertisementContents();
        c.setAdFrameName(frame);
        c.setAdUrl(url);
        return c;
    }

    @Test
    public void advertisementsAreKeptPerFrame() {
        ManageAdvertisement footer = new ManageAdvertisement();
        footer.setAdFrameName("fixedfooter");
        footer.setAdCycle(5);
        ManageAdvertisement open = new ManageAdvertisement();
        open.setAdFrameName("open");
        // Both have id 0, so each gets a generated id.
        db.manageAdvertisementDao().insertAll(footer, open);
        // The generated ids keep the two rows apart.
        assertEquals(2, db.manageAdvertisementDao().getAll().size());
        // getFixedFooter selects only the frame named fixedfooter, so it returns the footer with
        // cycle 5.
        List<ManageAdvertisement> fixed = db.manageAdvertisementDao().getFixedFooter();
        assertEquals(1, fixed.size());
        assertEquals(5, fixed.get(0).getAdCycle());
        // Deletes by frame name, which leaves only the footer.
        db.manageAdvertisementDao().deleteByFrameName("open");
        assertEquals(1, db.manageAdvertisementDao().getAll().size());

        // Two contents rows go in for fixedfooter and one for open. The fixed-footer query should
        // return the two fixedfooter rows, with u1 first.
        db.adContentsDao().insertAll(Arrays.asList(content("fixedfooter", "u1"), content("fixedfooter", "u2"), content("open", "u3")));
        List<ManageAdvertisementContents> contents = db.adContentsDao().getFixedFooter();
        assertEquals(2, contents.size());
        assertEquals("u1", contents.get(0).getAdUrl());
        // Removing the fixedfooter contents leaves only the open row, which getFixedFooter never
        // returns.
        db.adContentsDao().deleteByFrameName("fixedfooter");
        assertTrue(db.adContentsDao().getFixedFooter().isEmpty());
    }
}
