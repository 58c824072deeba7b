/*
 * Gives the whole app one Room database, built on first request and shared afterwards; the DAO
 * getters are abstract and supplied by Room's generated code.
 */
package com.solvovio.police.phishingeyes.services;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.AdvertisementDao;
import app.data.ApkSearchDao;
import app.data.AppSearchDao;
import app.data.ManageAdvertisementDao;
import app.data.NotificationDao;
import app.data.PartnerInfoDao;
import app.data.PeAppAgreementDao;
import app.data.ShortApkFileLogDao;
import app.data.ShortSpyApkCategoryDao;
import app.data.ShortSpyAppCategoryDao;

/**
 * The app's Room database, file "PhishingEyes"; AppDatabase_Impl holds the schema and the DAOs.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * volatile lets the unsynchronized first null check see a fully built instance published by
     * another thread.
     */
    private static volatile AppDatabase instance;

    public static AppDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                // Checked again under the lock so two threads racing past the first check build
                // only one database.
                if (instance == null) {
                    // The application context keeps the singleton from holding an activity;
                    // fallbackToDestructiveMigration drops and recreates the tables when the
                    // schema version changes with no migration, losing stored rows.
                    instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "PhishingEyes")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract AppSearchDao appSearchDao();

    public abstract ShortSpyAppCategoryDao shortSpyAppCategoryDao();

    public abstract ApkSearchDao apkSearchDao();

    public abstract ShortSpyApkCategoryDao shortSpyApkCategoryDao();

    public abstract NotificationDao notificationDao();

    public abstract ShortApkFileLogDao shortApkFileLogDao();

    public abstract PeAppAgreementDao peAppAgreementDao();

    public abstract PartnerInfoDao partnerInfoDao();

    public abstract ManageAdvertisementDao manageAdvertisementDao();

    public abstract AdvertisementDao adContentsDao();
}
