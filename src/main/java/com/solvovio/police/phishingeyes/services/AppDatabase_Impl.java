/*
 * Defines the on-device SQLite schema of twelve tables and hands out the data-access objects that
 * read and write them, on top of the RoomDatabase machinery that AppDatabase builds on.
 * createOpenHelper gives the framework a callback that creates every table on first open, drops
 * them all on a destructive migration, and after a migration checks each table's live layout
 * against the expected one. onOpen stores the opened database and starts the invalidation tracker,
 * whose table list must name the same tables so observers hear about writes. Each DAO accessor
 * lazily builds one implementation bound to this database and caches it in a volatile field shared
 * by all threads. clearAllTables empties every table in one transaction and then checkpoints and
 * compacts the file.
 */
package com.solvovio.police.phishingeyes.services;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.AdvertisementDao;
import app.data.AdvertisementDaoImpl;
import app.data.AdContentsDaoImpl;
import app.data.ApkSearchDao;
import app.data.ApkSearchDaoImpl;
import app.data.AppSearchDao;
import app.data.AppSearchDaoImpl;
import app.data.BbjCityDao;
import app.data.BbjDistrictDao;
import app.data.ManageAdvertisementDao;
import app.data.NotificationDao;
import app.data.NotificationDaoImpl;
import app.data.PartnerInfoDao;
import app.data.PartnerInfoDaoImpl;
import app.data.PeAppAgreementDao;
import app.data.PeAppAgreementDaoImpl;
import app.data.ShortApkFileLogDao;
import app.data.ShortApkFileLogDaoImpl;
import app.data.ShortSpyApkCategoryDao;
import app.data.ShortSpyApkCategoryDaoImpl;
import app.data.ShortSpyAppCategoryDao;
import app.data.ShortSpyAppCategoryDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field stays null until its accessor first runs, then holds the single instance for
  // this database; volatile lets an accessor's unlocked null check see an instance that another
  // thread fully built under the lock.
  public volatile AppSearchDaoImpl appSearchDao;

  // Cached by shortSpyAppCategoryDao(); created once under the lock on this object.
  public volatile ShortSpyAppCategoryDaoImpl shortSpyAppCategoryDao;

  // Cached by apkSearchDao(); null until first requested.
  public volatile ApkSearchDaoImpl apkSearchDao;

  public volatile ShortSpyApkCategoryDaoImpl shortSpyApkCategoryDao;

  // Cached by notificationDao(); shares the same lazy, lock-on-this pattern as the other DAO
  // fields.
  public volatile NotificationDaoImpl notificationDao;

  public volatile ShortApkFileLogDaoImpl shortApkFileLogDao;

  public volatile PeAppAgreementDaoImpl peAppAgreementDao;

  public volatile PartnerInfoDaoImpl partnerInfoDao;

  // Backs manageAdvertisementDao(), not an accessor named after this field, so changes to either
  // must keep the two in step.
  public volatile AdvertisementDaoImpl advertisementDao;

  // Backs adContentsDao(), which returns this AdContentsDaoImpl through the AdvertisementDao
  // return type.
  public volatile AdContentsDaoImpl adContentsDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 6 is passed to the delegate; when the file on disk carries an older version,
    // RoomOpenHelper runs the registered migrations and then calls onValidateSchema, and the two
    // strings after the delegate are the identity hash and a legacy hash it compares with the row
    // stored in room_master_table on each open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Text primary key id, so each row's id is supplied by the caller rather than assigned by
        // SQLite; only isOpened, isChecked and isSection are NOT NULL, all other columns accept
        // null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_search_item` (`id` TEXT NOT NULL, `userDeviceId` INTEGER, `appId` TEXT, `appSearchLogId` INTEGER, `requestUserId` INTEGER, `appName` TEXT, `appIcon` TEXT, `lastUpdate` INTEGER, `installedAt` INTEGER, `appSearchTypeRemote` INTEGER, `appSearchTypeUnknown` INTEGER, `appSearchTypePhishing` INTEGER, `appSearchCategoryCode` TEXT, `isOpened` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `isSection` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Category rows are keyed by text id and also require a non-null categoryCode;
        // categoryOrder may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `short_spy_app_category` (`id` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `categoryTitle` TEXT, `categoryOrder` INTEGER, PRIMARY KEY(`id`))");
        // Same three NOT NULL flag columns as app_search_item, plus a nullable lastModified; these
        // NOT NULL choices must agree column by column with the validation map built for
        // apk_search_item.
        db.execSQL("CREATE TABLE IF NOT EXISTS `apk_search_item` (`id` TEXT NOT NULL, `fileName` TEXT, `filePath` TEXT, `fileType` TEXT, `userDeviceId` INTEGER, `appSearchLogId` INTEGER, `requestUserId` INTEGER, `appName` TEXT, `appIcon` TEXT, `apkSearchTypePhishing` INTEGER, `apkSearchCategoryCode` TEXT, `isOpened` INTEGER NOT NULL, `isChecked` INTEGER NOT NULL, `isSection` INTEGER NOT NULL, `lastModified` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `short_spy_apk_category` (`id` TEXT NOT NULL, `categoryCode` TEXT NOT NULL, `categoryTitle` TEXT, `categoryOrder` INTEGER, PRIMARY KEY(`id`))");
        // Thirty-two columns keyed by an integer id declared NOT NULL without AUTOINCREMENT; the
        // flag and time columns such as read, selected, welcome and created_time are NOT NULL, the
        // text columns accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notification_item` (`id` INTEGER NOT NULL, `target_table_id` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `full_message` TEXT, `popup_message` TEXT, `gf_fds_id` INTEGER NOT NULL, `target_table` TEXT, `target_object` TEXT, `target_title` TEXT, `target_client_id` TEXT, `show_fraud_detail` INTEGER NOT NULL, `user_device_id` INTEGER, `rule_level` INTEGER NOT NULL, `rule_app_type` TEXT, `related_target_object1` TEXT, `related_target_object2` TEXT, `related_target_object3` TEXT, `related_target_table1` TEXT, `related_target_table2` TEXT, `related_target_table3` TEXT, `created_time` INTEGER NOT NULL, `read` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `edit_mode` INTEGER NOT NULL, `welcome` INTEGER NOT NULL, `is_care_service` INTEGER NOT NULL, `care_name` TEXT, `care_phone` TEXT, `target_info_1` TEXT, `target_info_2` TEXT, `target_info_3` TEXT, PRIMARY KEY(`id`))");
        // Unlike apk_search_item, lastModified here is NOT NULL, and the validation entry for this
        // table marks it notNull true to match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `short_apk_file_log` (`id` TEXT NOT NULL, `apkFileLogId` INTEGER, `fileName` TEXT, `filePath` TEXT, `extractPath` TEXT, `fileType` TEXT, `lastModified` INTEGER NOT NULL, `apkHash` TEXT, PRIMARY KEY(`id`))");
        // The integer primary key has no NOT NULL clause, which is why its validation entry passes
        // notNull false with key position 1; as an INTEGER PRIMARY KEY it is SQLite's rowid alias.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pe_app_agreement_model` (`peAppAgreementId` INTEGER, `agreementKey` TEXT, `agreementTitle` TEXT, `agreementContent` TEXT, `agreementLink` TEXT, `allowOptional` INTEGER, `agreementOrder` INTEGER, `settingsEnabled` INTEGER, `settingsTitle` TEXT, `settingsContent` TEXT, `settingsOrder` INTEGER, `checkValue` INTEGER, PRIMARY KEY(`peAppAgreementId`))");
        // Keyed by the text code bbjCtpvCode1; bbj_district repeats that column without any
        // foreign key linking the two tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `bbj_city` (`bbjCtpvCode1` TEXT NOT NULL, `bbjCtpvName1` TEXT, `createdAt` INTEGER, `lastUpdate` INTEGER, PRIMARY KEY(`bbjCtpvCode1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `bbj_district` (`bbjCtpvFullCode` TEXT NOT NULL, `bbjCtpvCode1` TEXT, `bbjCtpvName1` TEXT, `bbjCtpvCode2` TEXT, `bbjCtpvName2` TEXT, `createdAt` INTEGER, `lastUpdate` INTEGER, PRIMARY KEY(`bbjCtpvFullCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `partner_info` (`partnerInfoId` INTEGER, `partnerCode` TEXT, `partnerTitle` TEXT, `partnerLogoBase64` TEXT, `enabled` INTEGER, `orderValue` INTEGER, PRIMARY KEY(`partnerInfoId`))");
        // AUTOINCREMENT means SQLite records the highest id ever used, so ids are not reused;
        // clearAllTables only deletes rows and leaves that record in place, so new rows keep
        // counting upward.
        db.execSQL("CREATE TABLE IF NOT EXISTS `manage_advertisement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adFrameName` TEXT, `bannerType` TEXT, `adCycle` INTEGER NOT NULL, `version` TEXT)");
        // Also AUTOINCREMENT; manageAdvertisementContentsId is a separate nullable integer
        // alongside the local id, and the two exposure time columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `manage_advertisement_contents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `manageAdvertisementContentsId` INTEGER, `adFrameName` TEXT, `adContents` TEXT, `adUrl` TEXT, `requestHeader` TEXT, `requestType` TEXT, `requestParameter` TEXT, `adOrder` INTEGER, `exposureTimeStart` INTEGER NOT NULL, `exposureTimeEnd` INTEGER NOT NULL)");
        // Holds a single row with id 42 carrying the identity hash; RoomOpenHelper reads it on
        // open to tell whether the stored schema matches this code.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the row if it exists; the hash literal must stay identical
        // to the first hash string passed to RoomOpenHelper below, or the identity check on open
        // fails.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3130d925caa5cdddb21ab2c72f4568c5')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `app_search_item`");
        db.execSQL("DROP TABLE IF EXISTS `short_spy_app_category`");
        db.execSQL("DROP TABLE IF EXISTS `apk_search_item`");
        db.execSQL("DROP TABLE IF EXISTS `short_spy_apk_category`");
        db.execSQL("DROP TABLE IF EXISTS `notification_item`");
        db.execSQL("DROP TABLE IF EXISTS `short_apk_file_log`");
        db.execSQL("DROP TABLE IF EXISTS `pe_app_agreement_model`");
        db.execSQL("DROP TABLE IF EXISTS `bbj_city`");
        db.execSQL("DROP TABLE IF EXISTS `bbj_district`");
        db.execSQL("DROP TABLE IF EXISTS `partner_info`");
        db.execSQL("DROP TABLE IF EXISTS `manage_advertisement`");
        db.execSQL("DROP TABLE IF EXISTS `manage_advertisement_contents`");
        // mCallbacks can be null, so it is checked; listeners hear onDestructiveMigration only
        // after all drops have run, while the tables are gone and before they are created again.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker starts and before callbacks run, since both may
        // work through the stored database.
        mDatabase = db;
        // Starts tracking writes to the tables listed in createInvalidationTracker on this
        // connection, so observed DAO queries are told about later changes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        // Removes any full-text-search sync triggers left in the file after migrations;
        // createInvalidationTracker declares no shadow tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected columns keyed by column name; the initial capacity of 16 equals the number of
        // columns put below.
        final HashMap<String, TableInfo.Column> _columnsAppSearchItem = new HashMap<String, TableInfo.Column>(16);
        // Arguments are column name, type affinity, notNull, primary-key position (1 for the first
        // key column, 0 for a column outside the key), default value (none here) and the marker
        // that the column comes from an entity.
        _columnsAppSearchItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("userDeviceId", new TableInfo.Column("userDeviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("appSearchLogId", new TableInfo.Column("appSearchLogId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("requestUserId", new TableInfo.Column("requestUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("appIcon", new TableInfo.Column("appIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("installedAt", new TableInfo.Column("installedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("appSearchTypeRemote", new TableInfo.Column("appSearchTypeRemote", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("appSearchTypeUnknown", new TableInfo.Column("appSearchTypeUnknown", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("appSearchTypePhishing", new TableInfo.Column("appSearchTypePhishing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("appSearchCategoryCode", new TableInfo.Column("appSearchCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("isOpened", new TableInfo.Column("isOpened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSearchItem.put("isSection", new TableInfo.Column("isSection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the live table must also have none; an index added
        // to the file outside this schema makes the comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSearchItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSearchItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSearchItem = new TableInfo("app_search_item", _columnsAppSearchItem, _foreignKeysAppSearchItem, _indicesAppSearchItem);
        // TableInfo.read inspects the live table in the open file; if the table is missing, the
        // result carries no columns and cannot equal the expected info.
        final TableInfo _existingAppSearchItem = TableInfo.read(db, "app_search_item");
        // TableInfo equality compares the table name, the columns, the foreign keys and the
        // indices as built above.
        if (!_infoAppSearchItem.equals(_existingAppSearchItem)) {
          // A false result carries the table name, the model class, and both the expected and the
          // found layouts, so the mismatch can be read straight from the message.
          return new RoomOpenHelper.ValidationResult(false, "app_search_item(com.solvovio.police.phishingeyes.model.AppSearchItem).\n"
                  + " Expected:\n" + _infoAppSearchItem + "\n"
                  + " Found:\n" + _existingAppSearchItem);
        }
        // Four expected columns; id is the key, and categoryCode is marked notNull to match its
        // NOT NULL clause in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsShortSpyAppCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsShortSpyAppCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortSpyAppCategory.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortSpyAppCategory.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortSpyAppCategory.put("categoryOrder", new TableInfo.Column("categoryOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortSpyAppCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortSpyAppCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortSpyAppCategory = new TableInfo("short_spy_app_category", _columnsShortSpyAppCategory, _foreignKeysShortSpyAppCategory, _indicesShortSpyAppCategory);
        final TableInfo _existingShortSpyAppCategory = TableInfo.read(db, "short_spy_app_category");
        if (!_infoShortSpyAppCategory.equals(_existingShortSpyAppCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "short_spy_app_category(com.solvovio.police.phishingeyes.model.ShortSpyAppCategory).\n"
                  + " Expected:\n" + _infoShortSpyAppCategory + "\n"
                  + " Found:\n" + _existingShortSpyAppCategory);
        }
        // Fifteen expected columns; lastModified is notNull false here, matching the nullable
        // column in the CREATE statement for apk_search_item.
        final HashMap<String, TableInfo.Column> _columnsApkSearchItem = new HashMap<String, TableInfo.Column>(15);
        _columnsApkSearchItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("userDeviceId", new TableInfo.Column("userDeviceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("appSearchLogId", new TableInfo.Column("appSearchLogId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("requestUserId", new TableInfo.Column("requestUserId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("appName", new TableInfo.Column("appName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("appIcon", new TableInfo.Column("appIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("apkSearchTypePhishing", new TableInfo.Column("apkSearchTypePhishing", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("apkSearchCategoryCode", new TableInfo.Column("apkSearchCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("isOpened", new TableInfo.Column("isOpened", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("isSection", new TableInfo.Column("isSection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkSearchItem.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApkSearchItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApkSearchItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApkSearchItem = new TableInfo("apk_search_item", _columnsApkSearchItem, _foreignKeysApkSearchItem, _indicesApkSearchItem);
        final TableInfo _existingApkSearchItem = TableInfo.read(db, "apk_search_item");
        if (!_infoApkSearchItem.equals(_existingApkSearchItem)) {
          return new RoomOpenHelper.ValidationResult(false, "apk_search_item(com.solvovio.police.phishingeyes.model.ApkSearchItem).\n"
                  + " Expected:\n" + _infoApkSearchItem + "\n"
                  + " Found:\n" + _existingApkSearchItem);
        }
        // Same four-column shape as short_spy_app_category, checked separately under its own table
        // name.
        final HashMap<String, TableInfo.Column> _columnsShortSpyApkCategory = new HashMap<String, TableInfo.Column>(4);
        _columnsShortSpyApkCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortSpyApkCategory.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortSpyApkCategory.put("categoryTitle", new TableInfo.Column("categoryTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortSpyApkCategory.put("categoryOrder", new TableInfo.Column("categoryOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortSpyApkCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortSpyApkCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortSpyApkCategory = new TableInfo("short_spy_apk_category", _columnsShortSpyApkCategory, _foreignKeysShortSpyApkCategory, _indicesShortSpyApkCategory);
        final TableInfo _existingShortSpyApkCategory = TableInfo.read(db, "short_spy_apk_category");
        if (!_infoShortSpyApkCategory.equals(_existingShortSpyApkCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "short_spy_apk_category(com.solvovio.police.phishingeyes.model.ShortSpyApkCategory).\n"
                  + " Expected:\n" + _infoShortSpyApkCategory + "\n"
                  + " Found:\n" + _existingShortSpyApkCategory);
        }
        // Thirty-two expected columns; every NOT NULL in the notification_item CREATE statement
        // appears here as notNull true.
        final HashMap<String, TableInfo.Column> _columnsNotificationItem = new HashMap<String, TableInfo.Column>(32);
        _columnsNotificationItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("target_table_id", new TableInfo.Column("target_table_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("full_message", new TableInfo.Column("full_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("popup_message", new TableInfo.Column("popup_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("gf_fds_id", new TableInfo.Column("gf_fds_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("target_table", new TableInfo.Column("target_table", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("target_object", new TableInfo.Column("target_object", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("target_title", new TableInfo.Column("target_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("target_client_id", new TableInfo.Column("target_client_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("show_fraud_detail", new TableInfo.Column("show_fraud_detail", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("user_device_id", new TableInfo.Column("user_device_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("rule_level", new TableInfo.Column("rule_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("rule_app_type", new TableInfo.Column("rule_app_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("related_target_object1", new TableInfo.Column("related_target_object1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("related_target_object2", new TableInfo.Column("related_target_object2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("related_target_object3", new TableInfo.Column("related_target_object3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("related_target_table1", new TableInfo.Column("related_target_table1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("related_target_table2", new TableInfo.Column("related_target_table2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("related_target_table3", new TableInfo.Column("related_target_table3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("edit_mode", new TableInfo.Column("edit_mode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("welcome", new TableInfo.Column("welcome", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("is_care_service", new TableInfo.Column("is_care_service", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("care_name", new TableInfo.Column("care_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("care_phone", new TableInfo.Column("care_phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("target_info_1", new TableInfo.Column("target_info_1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("target_info_2", new TableInfo.Column("target_info_2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationItem.put("target_info_3", new TableInfo.Column("target_info_3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationItem = new TableInfo("notification_item", _columnsNotificationItem, _foreignKeysNotificationItem, _indicesNotificationItem);
        final TableInfo _existingNotificationItem = TableInfo.read(db, "notification_item");
        if (!_infoNotificationItem.equals(_existingNotificationItem)) {
          // The model class named in this message sits in the services package, unlike the model
          // classes named for the other tables.
          return new RoomOpenHelper.ValidationResult(false, "notification_item(com.solvovio.police.phishingeyes.services.NotificationItem).\n"
                  + " Expected:\n" + _infoNotificationItem + "\n"
                  + " Found:\n" + _existingNotificationItem);
        }
        // Eight expected columns; lastModified is notNull true here, unlike the nullable
        // lastModified in apk_search_item.
        final HashMap<String, TableInfo.Column> _columnsShortApkFileLog = new HashMap<String, TableInfo.Column>(8);
        _columnsShortApkFileLog.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortApkFileLog.put("apkFileLogId", new TableInfo.Column("apkFileLogId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortApkFileLog.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortApkFileLog.put("filePath", new TableInfo.Column("filePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortApkFileLog.put("extractPath", new TableInfo.Column("extractPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortApkFileLog.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortApkFileLog.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShortApkFileLog.put("apkHash", new TableInfo.Column("apkHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShortApkFileLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesShortApkFileLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoShortApkFileLog = new TableInfo("short_apk_file_log", _columnsShortApkFileLog, _foreignKeysShortApkFileLog, _indicesShortApkFileLog);
        final TableInfo _existingShortApkFileLog = TableInfo.read(db, "short_apk_file_log");
        if (!_infoShortApkFileLog.equals(_existingShortApkFileLog)) {
          return new RoomOpenHelper.ValidationResult(false, "short_apk_file_log(com.solvovio.police.phishingeyes.model.ShortApkFileLog).\n"
                  + " Expected:\n" + _infoShortApkFileLog + "\n"
                  + " Found:\n" + _existingShortApkFileLog);
        }
        final HashMap<String, TableInfo.Column> _columnsPeAppAgreementModel = new HashMap<String, TableInfo.Column>(12);
        // notNull false with key position 1 mirrors a primary key declared without NOT NULL;
        // marking it true would no longer match the column SQLite reports for the created table.
        _columnsPeAppAgreementModel.put("peAppAgreementId", new TableInfo.Column("peAppAgreementId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("agreementKey", new TableInfo.Column("agreementKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("agreementTitle", new TableInfo.Column("agreementTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("agreementContent", new TableInfo.Column("agreementContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("agreementLink", new TableInfo.Column("agreementLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("allowOptional", new TableInfo.Column("allowOptional", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("agreementOrder", new TableInfo.Column("agreementOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("settingsEnabled", new TableInfo.Column("settingsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("settingsTitle", new TableInfo.Column("settingsTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("settingsContent", new TableInfo.Column("settingsContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("settingsOrder", new TableInfo.Column("settingsOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPeAppAgreementModel.put("checkValue", new TableInfo.Column("checkValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeAppAgreementModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeAppAgreementModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeAppAgreementModel = new TableInfo("pe_app_agreement_model", _columnsPeAppAgreementModel, _foreignKeysPeAppAgreementModel, _indicesPeAppAgreementModel);
        final TableInfo _existingPeAppAgreementModel = TableInfo.read(db, "pe_app_agreement_model");
        if (!_infoPeAppAgreementModel.equals(_existingPeAppAgreementModel)) {
          return new RoomOpenHelper.ValidationResult(false, "pe_app_agreement_model(com.solvovio.police.phishingeyes.model.PeAppAgreementModel).\n"
                  + " Expected:\n" + _infoPeAppAgreementModel + "\n"
                  + " Found:\n" + _existingPeAppAgreementModel);
        }
        // Four expected columns keyed by the text code, all others nullable.
        final HashMap<String, TableInfo.Column> _columnsBbjCity = new HashMap<String, TableInfo.Column>(4);
        _columnsBbjCity.put("bbjCtpvCode1", new TableInfo.Column("bbjCtpvCode1", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjCity.put("bbjCtpvName1", new TableInfo.Column("bbjCtpvName1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjCity.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjCity.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBbjCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBbjCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBbjCity = new TableInfo("bbj_city", _columnsBbjCity, _foreignKeysBbjCity, _indicesBbjCity);
        final TableInfo _existingBbjCity = TableInfo.read(db, "bbj_city");
        if (!_infoBbjCity.equals(_existingBbjCity)) {
          return new RoomOpenHelper.ValidationResult(false, "bbj_city(com.solvovio.police.phishingeyes.model.BbjCity).\n"
                  + " Expected:\n" + _infoBbjCity + "\n"
                  + " Found:\n" + _existingBbjCity);
        }
        // Seven expected columns keyed by bbjCtpvFullCode; bbjCtpvCode1 is an ordinary nullable
        // column here.
        final HashMap<String, TableInfo.Column> _columnsBbjDistrict = new HashMap<String, TableInfo.Column>(7);
        _columnsBbjDistrict.put("bbjCtpvFullCode", new TableInfo.Column("bbjCtpvFullCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjDistrict.put("bbjCtpvCode1", new TableInfo.Column("bbjCtpvCode1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjDistrict.put("bbjCtpvName1", new TableInfo.Column("bbjCtpvName1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjDistrict.put("bbjCtpvCode2", new TableInfo.Column("bbjCtpvCode2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjDistrict.put("bbjCtpvName2", new TableInfo.Column("bbjCtpvName2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjDistrict.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBbjDistrict.put("lastUpdate", new TableInfo.Column("lastUpdate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBbjDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBbjDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBbjDistrict = new TableInfo("bbj_district", _columnsBbjDistrict, _foreignKeysBbjDistrict, _indicesBbjDistrict);
        final TableInfo _existingBbjDistrict = TableInfo.read(db, "bbj_district");
        if (!_infoBbjDistrict.equals(_existingBbjDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "bbj_district(com.solvovio.police.phishingeyes.model.BbjDistrict).\n"
                  + " Expected:\n" + _infoBbjDistrict + "\n"
                  + " Found:\n" + _existingBbjDistrict);
        }
        final HashMap<String, TableInfo.Column> _columnsPartnerInfo = new HashMap<String, TableInfo.Column>(6);
        // Same nullable integer key pattern as pe_app_agreement_model.
        _columnsPartnerInfo.put("partnerInfoId", new TableInfo.Column("partnerInfoId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerInfo.put("partnerCode", new TableInfo.Column("partnerCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerInfo.put("partnerTitle", new TableInfo.Column("partnerTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerInfo.put("partnerLogoBase64", new TableInfo.Column("partnerLogoBase64", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerInfo.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPartnerInfo.put("orderValue", new TableInfo.Column("orderValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPartnerInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPartnerInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPartnerInfo = new TableInfo("partner_info", _columnsPartnerInfo, _foreignKeysPartnerInfo, _indicesPartnerInfo);
        final TableInfo _existingPartnerInfo = TableInfo.read(db, "partner_info");
        if (!_infoPartnerInfo.equals(_existingPartnerInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "partner_info(com.solvovio.police.phishingeyes.model.PartnerInfo).\n"
                  + " Expected:\n" + _infoPartnerInfo + "\n"
                  + " Found:\n" + _existingPartnerInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsManageAdvertisement = new HashMap<String, TableInfo.Column>(5);
        // id is notNull true with key position 1, matching the INTEGER PRIMARY KEY AUTOINCREMENT
        // NOT NULL declaration.
        _columnsManageAdvertisement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisement.put("adFrameName", new TableInfo.Column("adFrameName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisement.put("bannerType", new TableInfo.Column("bannerType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisement.put("adCycle", new TableInfo.Column("adCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisement.put("version", new TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManageAdvertisement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManageAdvertisement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManageAdvertisement = new TableInfo("manage_advertisement", _columnsManageAdvertisement, _foreignKeysManageAdvertisement, _indicesManageAdvertisement);
        final TableInfo _existingManageAdvertisement = TableInfo.read(db, "manage_advertisement");
        if (!_infoManageAdvertisement.equals(_existingManageAdvertisement)) {
          return new RoomOpenHelper.ValidationResult(false, "manage_advertisement(com.solvovio.police.phishingeyes.model.ManageAdvertisement).\n"
                  + " Expected:\n" + _infoManageAdvertisement + "\n"
                  + " Found:\n" + _existingManageAdvertisement);
        }
        // Eleven expected columns; only id and the two exposure times are notNull.
        final HashMap<String, TableInfo.Column> _columnsManageAdvertisementContents = new HashMap<String, TableInfo.Column>(11);
        _columnsManageAdvertisementContents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("manageAdvertisementContentsId", new TableInfo.Column("manageAdvertisementContentsId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("adFrameName", new TableInfo.Column("adFrameName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("adContents", new TableInfo.Column("adContents", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("adUrl", new TableInfo.Column("adUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("requestHeader", new TableInfo.Column("requestHeader", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("requestType", new TableInfo.Column("requestType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("requestParameter", new TableInfo.Column("requestParameter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("adOrder", new TableInfo.Column("adOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("exposureTimeStart", new TableInfo.Column("exposureTimeStart", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsManageAdvertisementContents.put("exposureTimeEnd", new TableInfo.Column("exposureTimeEnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysManageAdvertisementContents = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesManageAdvertisementContents = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoManageAdvertisementContents = new TableInfo("manage_advertisement_contents", _columnsManageAdvertisementContents, _foreignKeysManageAdvertisementContents, _indicesManageAdvertisementContents);
        final TableInfo _existingManageAdvertisementContents = TableInfo.read(db, "manage_advertisement_contents");
        if (!_infoManageAdvertisementContents.equals(_existingManageAdvertisementContents)) {
          return new RoomOpenHelper.ValidationResult(false, "manage_advertisement_contents(com.solvovio.police.phishingeyes.model.ManageAdvertisementContents).\n"
                  + " Expected:\n" + _infoManageAdvertisementContents + "\n"
                  + " Found:\n" + _existingManageAdvertisementContents);
        }
        // Reached only when all twelve tables matched; a null message accompanies success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3130d925caa5cdddb21ab2c72f4568c5", "9a4a2b5d9a908069aa1b0f8f569cdc26");
    // Combines the context and database name from the Room configuration with the callback built
    // above, so the factory's helper drives every lifecycle step through RoomOpenHelper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which SQLite open helper is built; this
    // method does not open the database itself.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The twelve names must match the tables created above; a table left out here would still
    // store data, but changes to it would not reach observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_search_item","short_spy_app_category","apk_search_item","short_spy_apk_category","notification_item","short_apk_file_log","pe_app_agreement_model","bbj_city","bbj_district","partner_info","manage_advertisement","manage_advertisement_contents");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since the deletes, the checkpoint and VACUUM are
    // blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Running all twelve deletes in one transaction means either every table is emptied or, if
      // any statement fails, none of the deletes are committed.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_search_item`");
      _db.execSQL("DELETE FROM `short_spy_app_category`");
      _db.execSQL("DELETE FROM `apk_search_item`");
      _db.execSQL("DELETE FROM `short_spy_apk_category`");
      _db.execSQL("DELETE FROM `notification_item`");
      _db.execSQL("DELETE FROM `short_apk_file_log`");
      _db.execSQL("DELETE FROM `pe_app_agreement_model`");
      _db.execSQL("DELETE FROM `bbj_city`");
      _db.execSQL("DELETE FROM `bbj_district`");
      _db.execSQL("DELETE FROM `partner_info`");
      _db.execSQL("DELETE FROM `manage_advertisement`");
      _db.execSQL("DELETE FROM `manage_advertisement_contents`");
      // Marks the transaction to commit; if an exception skips this line, endTransaction in
      // finally rolls the deletes back.
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally so it is closed whether or not the deletes succeeded.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so the deletions are copied into the main
      // database file; the query's cursor is closed at once since only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller already held an
      // outer transaction that is still open after the inner one ended.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the pages freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AppSearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(ShortSpyAppCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(ApkSearchDao.class, Collections.emptyList());
    _typeConvertersMap.put(ShortSpyApkCategoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    _typeConvertersMap.put(ShortApkFileLogDao.class, Collections.emptyList());
    _typeConvertersMap.put(PeAppAgreementDao.class, Collections.emptyList());
    _typeConvertersMap.put(BbjCityDao.class, Collections.emptyList());
    _typeConvertersMap.put(BbjDistrictDao.class, Collections.emptyList());
    _typeConvertersMap.put(PartnerInfoDao.class, Collections.emptyList());
    _typeConvertersMap.put(ManageAdvertisementDao.class, Collections.emptyList());
    _typeConvertersMap.put(AdvertisementDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array yields a fixed-size list that cannot be added to.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public ShortSpyAppCategoryDao shortSpyAppCategoryDao() {
    // Fast path without locking: once the volatile field is set, every later call returns it
    // without entering the lock.
    if (shortSpyAppCategoryDao != null) {
      return shortSpyAppCategoryDao;
    } else {
      // Locks on this database object, the same monitor used by the other DAO accessors, so
      // concurrent first calls build only one instance.
      synchronized(this) {
        // Rechecked under the lock: if two threads both saw null above, the second to get the lock
        // finds the first one's instance and returns it instead of building another.
        if(shortSpyAppCategoryDao == null) {
          // The DAO receives this database, so its queries run on this database's connection and
          // transactions.
          shortSpyAppCategoryDao = new ShortSpyAppCategoryDaoImpl(this);
        }
        return shortSpyAppCategoryDao;
      }
    }
  }

  @Override
  public ApkSearchDao apkSearchDao() {
    if (apkSearchDao != null) {
      return apkSearchDao;
    } else {
      synchronized(this) {
        if(apkSearchDao == null) {
          apkSearchDao = new ApkSearchDaoImpl(this);
        }
        return apkSearchDao;
      }
    }
  }

  @Override
  public AppSearchDao appSearchDao() {
    if (appSearchDao != null) {
      return appSearchDao;
    } else {
      synchronized(this) {
        if(appSearchDao == null) {
          appSearchDao = new AppSearchDaoImpl(this);
        }
        return appSearchDao;
      }
    }
  }

  @Override
  public AdvertisementDao adContentsDao() {
    if (adContentsDao != null) {
      return adContentsDao;
    } else {
      synchronized(this) {
        if(adContentsDao == null) {
          adContentsDao = new AdContentsDaoImpl(this);
        }
        return adContentsDao;
      }
    }
  }

  @Override
  public ManageAdvertisementDao manageAdvertisementDao() {
    if (advertisementDao != null) {
      return advertisementDao;
    } else {
      synchronized(this) {
        if(advertisementDao == null) {
          advertisementDao = new AdvertisementDaoImpl(this);
        }
        return advertisementDao;
      }
    }
  }

  @Override
  public NotificationDao notificationDao() {
    if (notificationDao != null) {
      return notificationDao;
    } else {
      synchronized(this) {
        if(notificationDao == null) {
          notificationDao = new NotificationDaoImpl(this);
        }
        return notificationDao;
      }
    }
  }

  @Override
  public PartnerInfoDao partnerInfoDao() {
    if (partnerInfoDao != null) {
      return partnerInfoDao;
    } else {
      synchronized(this) {
        if(partnerInfoDao == null) {
          partnerInfoDao = new PartnerInfoDaoImpl(this);
        }
        return partnerInfoDao;
      }
    }
  }

  @Override
  public PeAppAgreementDao peAppAgreementDao() {
    if (peAppAgreementDao != null) {
      return peAppAgreementDao;
    } else {
      synchronized(this) {
        if(peAppAgreementDao == null) {
          peAppAgreementDao = new PeAppAgreementDaoImpl(this);
        }
        return peAppAgreementDao;
      }
    }
  }

  @Override
  public ShortSpyApkCategoryDao shortSpyApkCategoryDao() {
    if (shortSpyApkCategoryDao != null) {
      return shortSpyApkCategoryDao;
    } else {
      synchronized(this) {
        if(shortSpyApkCategoryDao == null) {
          shortSpyApkCategoryDao = new ShortSpyApkCategoryDaoImpl(this);
        }
        return shortSpyApkCategoryDao;
      }
    }
  }

  @Override
  public ShortApkFileLogDao shortApkFileLogDao() {
    if (shortApkFileLogDao != null) {
      return shortApkFileLogDao;
    } else {
      synchronized(this) {
        if(shortApkFileLogDao == null) {
          shortApkFileLogDao = new ShortApkFileLogDaoImpl(this);
        }
        return shortApkFileLogDao;
      }
    }
  }
}
