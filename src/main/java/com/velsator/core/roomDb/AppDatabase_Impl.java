/*
 * Backs AppDatabase with a concrete Room database: it builds the SQLite open helper, creates,
 * drops and validates ten tables, feeds change tracking, wipes data and hands out one lazily built
 * DAO per group. Opening runs from createOpenHelper into a RoomOpenHelper, which calls the
 * delegate: createAllTables for a new file; onPreMigrate, migrations, onValidateSchema and
 * onPostMigrate on a version change; dropAllTables on destructive fallback; onOpen last. The DDL
 * in createAllTables, the expected TableInfo in onValidateSchema, the tracker's table list and the
 * deletes in clearAllTables must name the same tables and columns, or opening fails or a table
 * goes untracked or uncleared.
 */
package com.velsator.core.roomDb;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.velsator.core.roomDb.dao.AssetTrackingDao;
import com.velsator.core.roomDb.dao.AssetTrackingDao_Impl;
import com.velsator.core.roomDb.dao.DataAvailableDao;
import com.velsator.core.roomDb.dao.DataAvailableDao_Impl;
import com.velsator.core.roomDb.dao.DealerVisitStockDao;
import com.velsator.core.roomDb.dao.DealerVisitStockDao_Impl;
import com.velsator.core.roomDb.dao.DistributorWorkNoteDao;
import com.velsator.core.roomDb.dao.DistributorWorkNoteDao_Impl;
import com.velsator.core.roomDb.dao.MarkiImageDao;
import com.velsator.core.roomDb.dao.MarkiImageDao_Impl;
import com.velsator.core.roomDb.dao.MerchandiseDao;
import com.velsator.core.roomDb.dao.MerchandiseDao_Impl;
import com.velsator.core.roomDb.dao.OfflineOutletDao;
import com.velsator.core.roomDb.dao.OfflineOutletDao_Impl;
import com.velsator.core.roomDb.dao.SavedOutletDao;
import com.velsator.core.roomDb.dao.SavedOutletDao_Impl;
import com.velsator.core.roomDb.dao.StockTakingDao;
import com.velsator.core.roomDb.dao.StockTakingDao_Impl;
import com.velsator.core.roomDb.dao.WorkNoteDao;
import com.velsator.core.roomDb.dao.WorkNoteDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter below. Volatile makes a fully
  // built instance visible to threads that read it without taking the lock, so every caller shares
  // one DAO per database instance.
  private volatile WorkNoteDao _workNoteDao;

  private volatile MerchandiseDao _merchandiseDao;

  private volatile StockTakingDao _stockTakingDao;

  private volatile DataAvailableDao _dataAvailableDao;

  private volatile AssetTrackingDao _assetTrackingDao;

  private volatile MarkiImageDao _markiImageDao;

  private volatile DistributorWorkNoteDao _distributorWorkNoteDao;

  private volatile SavedOutletDao _savedOutletDao;

  private volatile OfflineOutletDao _offlineOutletDao;

  private volatile DealerVisitStockDao _dealerVisitStockDao;

  // Builds the helper through which all connections open. The RoomOpenHelper callback carries the
  // schema version, the create, drop and validate logic and the identity hashes, and the factory
  // from the builder configuration wraps that callback around the named file. Nothing touches the
  // database here: the callbacks fire later, when the helper first hands out a readable or
  // writable database.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 23 given to the delegate becomes the SQLite user version, and opening a file with a
    // different version runs migrations or the destructive fallback. The first trailing string is
    // the identity hash also written into room_master_table in createAllTables, the second a
    // legacy hash RoomOpenHelper accepts too. On open, a stored hash matching neither stops with
    // an integrity error, so any schema edit needs a new version and matching hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(23) {
      // Runs for a brand-new file and again after dropAllTables. Every statement uses IF NOT
      // EXISTS so running it against a file that already holds some of these tables does not fail;
      // an existing table keeps its old shape and is left to onValidateSchema to judge.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // The id is an AUTOINCREMENT key, so SQLite records its high-water mark in sqlite_sequence
        // and never reuses a deleted id. Every column is NOT NULL, so a row cannot be stored with
        // a null in any field; its sync flag is spelled isSync here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `work_note_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `noteId` TEXT NOT NULL, `commonNote` TEXT NOT NULL, `noteTypeId` INTEGER NOT NULL, `noteTypeCode` TEXT NOT NULL, `noteTypeName` TEXT NOT NULL, `lineData` TEXT NOT NULL, `assignedEmployees` TEXT NOT NULL, `siteId` INTEGER NOT NULL, `siteCode` TEXT NOT NULL, `siteName` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `imageListStr` TEXT NOT NULL, `imageListFile` TEXT NOT NULL, `folderName` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `geroAddress` TEXT NOT NULL, `isTemp` INTEGER NOT NULL, `reason` TEXT NOT NULL, `lifeCycle` INTEGER NOT NULL, `isSync` INTEGER NOT NULL, `challenge` TEXT NOT NULL)");
        // Spells its sync flag isSynced, unlike work_note_table's isSync; queries and the
        // validation map must use each table's column exactly as declared here. All 29 columns are
        // NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `merchandise` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outletId` INTEGER NOT NULL, `outletCode` TEXT NOT NULL, `comments` TEXT NOT NULL, `isPresent` INTEGER NOT NULL, `itemCode` TEXT NOT NULL, `mrp` REAL NOT NULL, `reasonId` INTEGER NOT NULL, `reason` TEXT NOT NULL, `remark` TEXT NOT NULL, `totalSku` TEXT NOT NULL, `sameCategorySku` TEXT NOT NULL, `ownSku` TEXT NOT NULL, `sameCategoryOtherSku` TEXT NOT NULL, `stockCount` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `subcatId` INTEGER NOT NULL, `subcatCode` TEXT NOT NULL, `subcatName` TEXT NOT NULL, `photos` TEXT NOT NULL, `photoPath` TEXT NOT NULL, `date` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `folderName` TEXT NOT NULL, `geoLat` REAL NOT NULL, `geoLon` REAL NOT NULL, `geoAddress` TEXT NOT NULL, `lifeCycle` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // Shares the lifeCycle and isSynced pair of NOT NULL INTEGER columns with merchandise and
        // asset_tracking_table, and like them has no index beyond its key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `stocktaking_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outletId` INTEGER NOT NULL, `outletCode` TEXT NOT NULL, `itemName` TEXT NOT NULL, `itemId` INTEGER NOT NULL, `itemCode` TEXT NOT NULL, `mrp` REAL NOT NULL, `stockCount` INTEGER NOT NULL, `subcatId` INTEGER NOT NULL, `subcatCode` TEXT NOT NULL, `subcatName` TEXT NOT NULL, `date` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `reason` TEXT NOT NULL, `lifeCycle` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // Holds four NOT NULL INTEGER flag columns beside the key; nothing in this schema limits
        // the table to a single row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `data_available` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isMerchandiseDataAvailable` INTEGER NOT NULL, `isStockDataAvailable` INTEGER NOT NULL, `isWorkNoteDataAvailable` INTEGER NOT NULL, `isAssetTrackingDataAvailable` INTEGER NOT NULL)");
        // 57 columns: most TEXT fields plus starMark, teleStatus and distanceInKm allow NULL,
        // while other numbers and flags such as lat, lon, paymentType and isCredit are NOT NULL.
        // offline_outlet repeats these columns and adds two more, but nothing keeps the two alike;
        // each table is validated on its own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `saved_outlet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outletId` INTEGER NOT NULL, `code` TEXT, `owner` TEXT, `ownerDob` TEXT, `name` TEXT, `nameBn` TEXT, `address` TEXT, `outletAddress` TEXT, `addressBn` TEXT, `image` TEXT, `mobile` TEXT, `mobile2` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `paymentType` INTEGER NOT NULL, `siteLimit` REAL NOT NULL, `siteOverDue` REAL NOT NULL, `siteOrderExpireDay` INTEGER NOT NULL, `siteBalance` REAL NOT NULL, `avail` REAL NOT NULL, `siteDiscountId` INTEGER NOT NULL, `vatTRN` TEXT, `trn` TEXT, `shopCategoryId` TEXT, `nationalityId` TEXT, `channel` TEXT, `subChannel` TEXT, `status` TEXT, `refrigerator` INTEGER NOT NULL, `vc` INTEGER NOT NULL, `coffee` INTEGER NOT NULL, `specialBlock` INTEGER NOT NULL, `vatNo` TEXT, `exciseNo` TEXT, `customerTrn` TEXT, `tripNo` TEXT, `vatInvoice` TEXT, `deliverySchedule` TEXT, `isCredit` INTEGER NOT NULL, `isOverPrice` INTEGER NOT NULL, `assetName` TEXT, `minOrderAmt` REAL NOT NULL, `isPoEnabled` INTEGER NOT NULL, `outletTag` TEXT, `outletCategoryName` TEXT, `ethnicityName` TEXT, `starMark` REAL, `teleStatus` INTEGER, `distanceInKm` REAL, `siteStatus` TEXT, `orderStatusCode` INTEGER NOT NULL, `shopSign` INTEGER NOT NULL, `hasRoute` INTEGER NOT NULL, `distanceInM` REAL NOT NULL, `isTempOutlet` INTEGER NOT NULL, `isLastVisitedOutlet` INTEGER NOT NULL)");
        // Answers are stored as one TEXT value per row with the outlet and a position; lat and
        // long are NOT NULL REAL, so a row always carries numeric coordinates.
        db.execSQL("CREATE TABLE IF NOT EXISTS `asset_tracking_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `answer` TEXT NOT NULL, `outletId` INTEGER NOT NULL, `outletCode` TEXT NOT NULL, `lat` REAL NOT NULL, `long` REAL NOT NULL, `lifeCycle` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        // path and absolutePath are separate NOT NULL TEXT columns, and isSynced is the only state
        // flag; this table has no lifeCycle column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `marki_image_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT NOT NULL, `absolutePath` TEXT NOT NULL, `folderName` TEXT NOT NULL, `dateTime` TEXT NOT NULL, `isSynced` INTEGER NOT NULL)");
        // No surrogate id: the primary key is the triple (distributorId, lifecycle, isSynced), so
        // at most one row exists per distributor for each lifecycle and sync pair. Example: rows
        // (7, 1, 0) and (7, 1, 1) may coexist, but a second (7, 1, 0) conflicts. Changing isSynced
        // on a row moves it to another key value and can collide with an existing row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `distributor_work_note` (`assignedEmployees` TEXT, `assignedEmployeesIds` TEXT, `distributorId` INTEGER NOT NULL, `distributorCode` TEXT NOT NULL, `distributorName` TEXT, `dealerType` INTEGER, `dealerVisitStockUid` INTEGER, `monthlySales` TEXT, `ownVehicleChecked` INTEGER, `ownVehicleCount` TEXT, `hiredVehicleChecked` INTEGER, `hiredVehicleCount` TEXT, `sellingRateCheck` INTEGER NOT NULL, `retailerScheme` INTEGER NOT NULL, `soloDistributor` INTEGER NOT NULL, `companyName` TEXT, `anyProblems` TEXT, `anySuggestions` TEXT, `imageServerPath` TEXT, `imageLocalPath` TEXT, `isSynced` INTEGER NOT NULL, `lifecycle` INTEGER NOT NULL, PRIMARY KEY(`distributorId`, `lifecycle`, `isSynced`))");
        // A unique index over the same three columns in key order; onValidateSchema expects an
        // index of exactly this name, uniqueness and column order, so renaming or dropping it
        // makes validation fail.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_distributor_work_note_distributorId_lifecycle_isSynced` ON `distributor_work_note` (`distributorId`, `lifecycle`, `isSynced`)");
        // Apart from the AUTOINCREMENT id every column is nullable, including uid and all carton
        // and piece counts, so readers must expect NULL in any of them. No foreign key ties uid to
        // another table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dealer_visit_stock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER, `itemId` INTEGER, `itemName` TEXT, `itemCode` TEXT, `itemFactor` INTEGER, `isPresentStock` INTEGER, `presentCtn` INTEGER, `presentPcs` INTEGER, `expiryDate` TEXT, `isSlowMovingStock` INTEGER, `whySlowMoving` TEXT, `isShortExpiryStock` INTEGER, `shortExpCtn` INTEGER, `shortExpPcs` INTEGER, `isDamageStock` INTEGER, `damageCtn` INTEGER, `damagePcs` INTEGER, `serverImagePath` TEXT, `localImagePath` TEXT)");
        // The saved_outlet columns plus thanaId (nullable TEXT) and downloadTime (NOT NULL
        // INTEGER), 59 in all.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offline_outlet` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `outletId` INTEGER NOT NULL, `code` TEXT, `owner` TEXT, `ownerDob` TEXT, `name` TEXT, `nameBn` TEXT, `address` TEXT, `outletAddress` TEXT, `addressBn` TEXT, `image` TEXT, `mobile` TEXT, `mobile2` TEXT, `lat` REAL NOT NULL, `lon` REAL NOT NULL, `paymentType` INTEGER NOT NULL, `siteLimit` REAL NOT NULL, `siteOverDue` REAL NOT NULL, `siteOrderExpireDay` INTEGER NOT NULL, `siteBalance` REAL NOT NULL, `avail` REAL NOT NULL, `siteDiscountId` INTEGER NOT NULL, `vatTRN` TEXT, `trn` TEXT, `shopCategoryId` TEXT, `nationalityId` TEXT, `channel` TEXT, `subChannel` TEXT, `status` TEXT, `refrigerator` INTEGER NOT NULL, `vc` INTEGER NOT NULL, `coffee` INTEGER NOT NULL, `specialBlock` INTEGER NOT NULL, `vatNo` TEXT, `exciseNo` TEXT, `customerTrn` TEXT, `tripNo` TEXT, `vatInvoice` TEXT, `deliverySchedule` TEXT, `isCredit` INTEGER NOT NULL, `isOverPrice` INTEGER NOT NULL, `assetName` TEXT, `minOrderAmt` REAL NOT NULL, `isPoEnabled` INTEGER NOT NULL, `outletTag` TEXT, `outletCategoryName` TEXT, `ethnicityName` TEXT, `starMark` REAL, `teleStatus` INTEGER, `distanceInKm` REAL, `siteStatus` TEXT, `orderStatusCode` INTEGER NOT NULL, `shopSign` INTEGER NOT NULL, `hasRoute` INTEGER NOT NULL, `distanceInM` REAL NOT NULL, `isTempOutlet` INTEGER NOT NULL, `isLastVisitedOutlet` INTEGER NOT NULL, `thanaId` TEXT, `downloadTime` INTEGER NOT NULL)");
        // Five non-unique indices follow; each must exist with these exact names and columns or
        // validation of offline_outlet fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_offline_outlet_thana_id` ON `offline_outlet` (`thanaId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_offline_outlet_download_time` ON `offline_outlet` (`downloadTime`)");
        // Column order matters: SQLite can use this index for lookups on thanaId alone or on
        // thanaId with downloadTime, but cannot seek on downloadTime alone through it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_offline_outlet_thana_download` ON `offline_outlet` (`thanaId`, `downloadTime`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_offline_outlet_outlet_id` ON `offline_outlet` (`outletId`)");
        // Ordered lat then lon, so a lookup by lon alone cannot seek on this index.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_offline_outlet_location` ON `offline_outlet` (`lat`, `lon`)");
        // Room's bookkeeping table rather than an entity: dropAllTables leaves it, the tracker
        // does not list it and clearAllTables does not empty it.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under a fixed row id; INSERT OR REPLACE overwrites that row
        // instead of adding one, so the table holds a single hash that every open compares with
        // the strings passed to RoomOpenHelper.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e85092fe14e0df1053a59e91c010e370')");
      }

      // Called by RoomOpenHelper on destructive fallback, when no migration path reaches version
      // 23 and the builder allows losing data; createAllTables runs right after. SQLite drops a
      // table's indices with it, so the five offline_outlet indices and the distributor index need
      // no DROP of their own.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drop order follows creation order; with no foreign keys between tables, any order would
        // succeed.
        db.execSQL("DROP TABLE IF EXISTS `work_note_table`");
        db.execSQL("DROP TABLE IF EXISTS `merchandise`");
        db.execSQL("DROP TABLE IF EXISTS `stocktaking_table`");
        db.execSQL("DROP TABLE IF EXISTS `data_available`");
        db.execSQL("DROP TABLE IF EXISTS `saved_outlet`");
        db.execSQL("DROP TABLE IF EXISTS `asset_tracking_table`");
        db.execSQL("DROP TABLE IF EXISTS `marki_image_table`");
        db.execSQL("DROP TABLE IF EXISTS `distributor_work_note`");
        db.execSQL("DROP TABLE IF EXISTS `dealer_visit_stock`");
        db.execSQL("DROP TABLE IF EXISTS `offline_outlet`");
        // Read into a local once so the null check and the loop see the same list; listeners hear
        // onDestructiveMigration only after every entity table is gone and before the tables are
        // recreated.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables and after storing the identity hash, so
      // user onCreate callbacks can already insert seed rows into any table.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Final step each time the helper opens the file, after any create, migration and identity
      // check.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stored before tracker setup and the user callbacks, so both run with this connection
        // already held as the current database.
        mDatabase = db;
        // Prepares the modification log InvalidationTracker uses for the tables named in
        // createInvalidationTracker; without it, observers of those tables would not learn of
        // writes.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes Room's full-text content-sync triggers before migrations run; none of the ten
      // tables is full-text, so onPostMigrate has nothing to rebuild.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Empty because no triggers or full-text tables need recreating once migrations finish.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares the live file with the expected shape after migrations and when a file has no
      // stored identity hash. Tables are checked in turn; the first mismatch returns false with an
      // Expected/Found message that RoomOpenHelper turns into an exception, and later tables are
      // not checked. Tables in the file that are not listed here are ignored.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity 23 matches the number of columns put below; it only sizes the map, so a
        // wrong count costs nothing beyond a resize.
        final HashMap<String, TableInfo.Column> _columnsWorkNoteTable = new HashMap<String, TableInfo.Column>(23);
        // Arguments are name, declared type, NOT NULL flag, primary-key position (0 outside the
        // key, 1 for the first key column), default value (none) and the source of the
        // expectation. INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL in the DDL matches INTEGER,
        // true, 1.
        _columnsWorkNoteTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("noteId", new TableInfo.Column("noteId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("commonNote", new TableInfo.Column("commonNote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("noteTypeId", new TableInfo.Column("noteTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("noteTypeCode", new TableInfo.Column("noteTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("noteTypeName", new TableInfo.Column("noteTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("lineData", new TableInfo.Column("lineData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("assignedEmployees", new TableInfo.Column("assignedEmployees", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("siteId", new TableInfo.Column("siteId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("siteCode", new TableInfo.Column("siteCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("siteName", new TableInfo.Column("siteName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("imageListStr", new TableInfo.Column("imageListStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("imageListFile", new TableInfo.Column("imageListFile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("geroAddress", new TableInfo.Column("geroAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("isTemp", new TableInfo.Column("isTemp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("lifeCycle", new TableInfo.Column("lifeCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWorkNoteTable.put("challenge", new TableInfo.Column("challenge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets because the DDL declares no foreign keys or indices for this table; an extra
        // index left by a migration would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorkNoteTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorkNoteTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorkNoteTable = new TableInfo("work_note_table", _columnsWorkNoteTable, _foreignKeysWorkNoteTable, _indicesWorkNoteTable);
        final TableInfo _existingWorkNoteTable = TableInfo.read(db, "work_note_table");
        // Equality compares name, columns keyed by name (so column order in the DDL does not
        // matter), foreign keys and indices; types are compared by SQLite type affinity, so
        // declared types with the same affinity count as equal.
        if (!_infoWorkNoteTable.equals(_existingWorkNoteTable)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing column or index can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "work_note_table(com.velsator.core.roomDb.entity.WorkNoteEntity).\n"
                  + " Expected:\n" + _infoWorkNoteTable + "\n"
                  + " Found:\n" + _existingWorkNoteTable);
        }
        // 29 columns, all NOT NULL; a migration adding a column here must declare it NOT NULL,
        // which in SQLite's ALTER TABLE ADD COLUMN also requires a non-null default.
        final HashMap<String, TableInfo.Column> _columnsMerchandise = new HashMap<String, TableInfo.Column>(29);
        _columnsMerchandise.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("outletId", new TableInfo.Column("outletId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("outletCode", new TableInfo.Column("outletCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("comments", new TableInfo.Column("comments", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("isPresent", new TableInfo.Column("isPresent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("itemCode", new TableInfo.Column("itemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("mrp", new TableInfo.Column("mrp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("reasonId", new TableInfo.Column("reasonId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("totalSku", new TableInfo.Column("totalSku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("sameCategorySku", new TableInfo.Column("sameCategorySku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("ownSku", new TableInfo.Column("ownSku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("sameCategoryOtherSku", new TableInfo.Column("sameCategoryOtherSku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("stockCount", new TableInfo.Column("stockCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("subcatId", new TableInfo.Column("subcatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("subcatCode", new TableInfo.Column("subcatCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("subcatName", new TableInfo.Column("subcatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("photos", new TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("photoPath", new TableInfo.Column("photoPath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("geoLat", new TableInfo.Column("geoLat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("geoLon", new TableInfo.Column("geoLon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("geoAddress", new TableInfo.Column("geoAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("lifeCycle", new TableInfo.Column("lifeCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMerchandise.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMerchandise = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMerchandise = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMerchandise = new TableInfo("merchandise", _columnsMerchandise, _foreignKeysMerchandise, _indicesMerchandise);
        final TableInfo _existingMerchandise = TableInfo.read(db, "merchandise");
        if (!_infoMerchandise.equals(_existingMerchandise)) {
          return new RoomOpenHelper.ValidationResult(false, "merchandise(com.velsator.core.roomDb.entity.MerchandiseEntity).\n"
                  + " Expected:\n" + _infoMerchandise + "\n"
                  + " Found:\n" + _existingMerchandise);
        }
        // 16 columns with the same all-NOT NULL pattern; id is the only key column.
        final HashMap<String, TableInfo.Column> _columnsStocktakingTable = new HashMap<String, TableInfo.Column>(16);
        _columnsStocktakingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("outletId", new TableInfo.Column("outletId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("outletCode", new TableInfo.Column("outletCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("itemName", new TableInfo.Column("itemName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("itemCode", new TableInfo.Column("itemCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("mrp", new TableInfo.Column("mrp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("stockCount", new TableInfo.Column("stockCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("subcatId", new TableInfo.Column("subcatId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("subcatCode", new TableInfo.Column("subcatCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("subcatName", new TableInfo.Column("subcatName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("reason", new TableInfo.Column("reason", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("lifeCycle", new TableInfo.Column("lifeCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStocktakingTable.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStocktakingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStocktakingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStocktakingTable = new TableInfo("stocktaking_table", _columnsStocktakingTable, _foreignKeysStocktakingTable, _indicesStocktakingTable);
        final TableInfo _existingStocktakingTable = TableInfo.read(db, "stocktaking_table");
        if (!_infoStocktakingTable.equals(_existingStocktakingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "stocktaking_table(com.velsator.core.roomDb.entity.StockTakingEntity).\n"
                  + " Expected:\n" + _infoStocktakingTable + "\n"
                  + " Found:\n" + _existingStocktakingTable);
        }
        // Five columns: the key and four NOT NULL INTEGER flags.
        final HashMap<String, TableInfo.Column> _columnsDataAvailable = new HashMap<String, TableInfo.Column>(5);
        _columnsDataAvailable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataAvailable.put("isMerchandiseDataAvailable", new TableInfo.Column("isMerchandiseDataAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataAvailable.put("isStockDataAvailable", new TableInfo.Column("isStockDataAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataAvailable.put("isWorkNoteDataAvailable", new TableInfo.Column("isWorkNoteDataAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDataAvailable.put("isAssetTrackingDataAvailable", new TableInfo.Column("isAssetTrackingDataAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDataAvailable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDataAvailable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDataAvailable = new TableInfo("data_available", _columnsDataAvailable, _foreignKeysDataAvailable, _indicesDataAvailable);
        final TableInfo _existingDataAvailable = TableInfo.read(db, "data_available");
        if (!_infoDataAvailable.equals(_existingDataAvailable)) {
          return new RoomOpenHelper.ValidationResult(false, "data_available(com.velsator.core.roomDb.entity.DataAvailableEntity).\n"
                  + " Expected:\n" + _infoDataAvailable + "\n"
                  + " Found:\n" + _existingDataAvailable);
        }
        // 57 columns with mixed nullability, so the true or false on each entry must match whether
        // the DDL says NOT NULL for that column.
        final HashMap<String, TableInfo.Column> _columnsSavedOutlet = new HashMap<String, TableInfo.Column>(57);
        _columnsSavedOutlet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("outletId", new TableInfo.Column("outletId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks a nullable column; a migration that made code NOT NULL without changing this
        // entry, or the reverse, fails validation.
        _columnsSavedOutlet.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("ownerDob", new TableInfo.Column("ownerDob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("nameBn", new TableInfo.Column("nameBn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("outletAddress", new TableInfo.Column("outletAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("addressBn", new TableInfo.Column("addressBn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("mobile2", new TableInfo.Column("mobile2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("siteLimit", new TableInfo.Column("siteLimit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("siteOverDue", new TableInfo.Column("siteOverDue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("siteOrderExpireDay", new TableInfo.Column("siteOrderExpireDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("siteBalance", new TableInfo.Column("siteBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("avail", new TableInfo.Column("avail", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("siteDiscountId", new TableInfo.Column("siteDiscountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("vatTRN", new TableInfo.Column("vatTRN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("trn", new TableInfo.Column("trn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("shopCategoryId", new TableInfo.Column("shopCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("nationalityId", new TableInfo.Column("nationalityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("subChannel", new TableInfo.Column("subChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("refrigerator", new TableInfo.Column("refrigerator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("vc", new TableInfo.Column("vc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("coffee", new TableInfo.Column("coffee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("specialBlock", new TableInfo.Column("specialBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("vatNo", new TableInfo.Column("vatNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("exciseNo", new TableInfo.Column("exciseNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("customerTrn", new TableInfo.Column("customerTrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("tripNo", new TableInfo.Column("tripNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("vatInvoice", new TableInfo.Column("vatInvoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("deliverySchedule", new TableInfo.Column("deliverySchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("isCredit", new TableInfo.Column("isCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("isOverPrice", new TableInfo.Column("isOverPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("assetName", new TableInfo.Column("assetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("minOrderAmt", new TableInfo.Column("minOrderAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("isPoEnabled", new TableInfo.Column("isPoEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("outletTag", new TableInfo.Column("outletTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("outletCategoryName", new TableInfo.Column("outletCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("ethnicityName", new TableInfo.Column("ethnicityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // starMark, teleStatus and distanceInKm are nullable numbers, unlike distanceInM further
        // down, which is NOT NULL.
        _columnsSavedOutlet.put("starMark", new TableInfo.Column("starMark", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("teleStatus", new TableInfo.Column("teleStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("distanceInKm", new TableInfo.Column("distanceInKm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("siteStatus", new TableInfo.Column("siteStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("orderStatusCode", new TableInfo.Column("orderStatusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("shopSign", new TableInfo.Column("shopSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("hasRoute", new TableInfo.Column("hasRoute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("distanceInM", new TableInfo.Column("distanceInM", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("isTempOutlet", new TableInfo.Column("isTempOutlet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSavedOutlet.put("isLastVisitedOutlet", new TableInfo.Column("isLastVisitedOutlet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedOutlet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedOutlet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedOutlet = new TableInfo("saved_outlet", _columnsSavedOutlet, _foreignKeysSavedOutlet, _indicesSavedOutlet);
        final TableInfo _existingSavedOutlet = TableInfo.read(db, "saved_outlet");
        if (!_infoSavedOutlet.equals(_existingSavedOutlet)) {
          return new RoomOpenHelper.ValidationResult(false, "saved_outlet(com.velsator.core.roomDb.entity.SavedOutletEntity).\n"
                  + " Expected:\n" + _infoSavedOutlet + "\n"
                  + " Found:\n" + _existingSavedOutlet);
        }
        // Eight columns; the key long is the column name exactly as declared in the DDL.
        final HashMap<String, TableInfo.Column> _columnsAssetTrackingTable = new HashMap<String, TableInfo.Column>(8);
        _columnsAssetTrackingTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetTrackingTable.put("answer", new TableInfo.Column("answer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetTrackingTable.put("outletId", new TableInfo.Column("outletId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetTrackingTable.put("outletCode", new TableInfo.Column("outletCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetTrackingTable.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetTrackingTable.put("long", new TableInfo.Column("long", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetTrackingTable.put("lifeCycle", new TableInfo.Column("lifeCycle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAssetTrackingTable.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAssetTrackingTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAssetTrackingTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAssetTrackingTable = new TableInfo("asset_tracking_table", _columnsAssetTrackingTable, _foreignKeysAssetTrackingTable, _indicesAssetTrackingTable);
        final TableInfo _existingAssetTrackingTable = TableInfo.read(db, "asset_tracking_table");
        if (!_infoAssetTrackingTable.equals(_existingAssetTrackingTable)) {
          return new RoomOpenHelper.ValidationResult(false, "asset_tracking_table(com.velsator.core.roomDb.entity.AssetTrackingEntity).\n"
                  + " Expected:\n" + _infoAssetTrackingTable + "\n"
                  + " Found:\n" + _existingAssetTrackingTable);
        }
        // Six columns, all NOT NULL, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsMarkiImageTable = new HashMap<String, TableInfo.Column>(6);
        _columnsMarkiImageTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkiImageTable.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkiImageTable.put("absolutePath", new TableInfo.Column("absolutePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkiImageTable.put("folderName", new TableInfo.Column("folderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkiImageTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMarkiImageTable.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMarkiImageTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMarkiImageTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMarkiImageTable = new TableInfo("marki_image_table", _columnsMarkiImageTable, _foreignKeysMarkiImageTable, _indicesMarkiImageTable);
        final TableInfo _existingMarkiImageTable = TableInfo.read(db, "marki_image_table");
        if (!_infoMarkiImageTable.equals(_existingMarkiImageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "marki_image_table(com.velsator.core.roomDb.entity.MarkiImageEntity).\n"
                  + " Expected:\n" + _infoMarkiImageTable + "\n"
                  + " Found:\n" + _existingMarkiImageTable);
        }
        // 22 columns and no id: entries with a non-zero position form the composite key, and
        // positions follow PRIMARY KEY(distributorId, lifecycle, isSynced), not the order the
        // entries are added here.
        final HashMap<String, TableInfo.Column> _columnsDistributorWorkNote = new HashMap<String, TableInfo.Column>(22);
        _columnsDistributorWorkNote.put("assignedEmployees", new TableInfo.Column("assignedEmployees", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("assignedEmployeesIds", new TableInfo.Column("assignedEmployeesIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1: first column of the primary key.
        _columnsDistributorWorkNote.put("distributorId", new TableInfo.Column("distributorId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("distributorCode", new TableInfo.Column("distributorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("distributorName", new TableInfo.Column("distributorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("dealerType", new TableInfo.Column("dealerType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("dealerVisitStockUid", new TableInfo.Column("dealerVisitStockUid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("monthlySales", new TableInfo.Column("monthlySales", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("ownVehicleChecked", new TableInfo.Column("ownVehicleChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("ownVehicleCount", new TableInfo.Column("ownVehicleCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("hiredVehicleChecked", new TableInfo.Column("hiredVehicleChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("hiredVehicleCount", new TableInfo.Column("hiredVehicleCount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("sellingRateCheck", new TableInfo.Column("sellingRateCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("retailerScheme", new TableInfo.Column("retailerScheme", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("soloDistributor", new TableInfo.Column("soloDistributor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("companyName", new TableInfo.Column("companyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("anyProblems", new TableInfo.Column("anyProblems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("anySuggestions", new TableInfo.Column("anySuggestions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("imageServerPath", new TableInfo.Column("imageServerPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDistributorWorkNote.put("imageLocalPath", new TableInfo.Column("imageLocalPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 3 although added before lifecycle, because isSynced is the third key column.
        _columnsDistributorWorkNote.put("isSynced", new TableInfo.Column("isSynced", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 2, second in the key.
        _columnsDistributorWorkNote.put("lifecycle", new TableInfo.Column("lifecycle", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDistributorWorkNote = new HashSet<TableInfo.ForeignKey>(0);
        // One expected index, matching the CREATE UNIQUE INDEX in createAllTables: name, true for
        // unique, columns in order and ASC for each must all agree. SQLite's automatic primary-key
        // index is not counted, as index_list reports it as coming from the key.
        final HashSet<TableInfo.Index> _indicesDistributorWorkNote = new HashSet<TableInfo.Index>(1);
        _indicesDistributorWorkNote.add(new TableInfo.Index("index_distributor_work_note_distributorId_lifecycle_isSynced", true, Arrays.asList("distributorId", "lifecycle", "isSynced"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoDistributorWorkNote = new TableInfo("distributor_work_note", _columnsDistributorWorkNote, _foreignKeysDistributorWorkNote, _indicesDistributorWorkNote);
        final TableInfo _existingDistributorWorkNote = TableInfo.read(db, "distributor_work_note");
        if (!_infoDistributorWorkNote.equals(_existingDistributorWorkNote)) {
          return new RoomOpenHelper.ValidationResult(false, "distributor_work_note(com.velsator.core.roomDb.entity.DistributorWorkNoteEntity).\n"
                  + " Expected:\n" + _infoDistributorWorkNote + "\n"
                  + " Found:\n" + _existingDistributorWorkNote);
        }
        // 20 columns; only id is NOT NULL, matching the DDL where every other column may hold
        // NULL.
        final HashMap<String, TableInfo.Column> _columnsDealerVisitStock = new HashMap<String, TableInfo.Column>(20);
        _columnsDealerVisitStock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("uid", new TableInfo.Column("uid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("itemId", new TableInfo.Column("itemId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("itemName", new TableInfo.Column("itemName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("itemCode", new TableInfo.Column("itemCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("itemFactor", new TableInfo.Column("itemFactor", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("isPresentStock", new TableInfo.Column("isPresentStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("presentCtn", new TableInfo.Column("presentCtn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("presentPcs", new TableInfo.Column("presentPcs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("expiryDate", new TableInfo.Column("expiryDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("isSlowMovingStock", new TableInfo.Column("isSlowMovingStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("whySlowMoving", new TableInfo.Column("whySlowMoving", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("isShortExpiryStock", new TableInfo.Column("isShortExpiryStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("shortExpCtn", new TableInfo.Column("shortExpCtn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("shortExpPcs", new TableInfo.Column("shortExpPcs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("isDamageStock", new TableInfo.Column("isDamageStock", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("damageCtn", new TableInfo.Column("damageCtn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("damagePcs", new TableInfo.Column("damagePcs", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("serverImagePath", new TableInfo.Column("serverImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDealerVisitStock.put("localImagePath", new TableInfo.Column("localImagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDealerVisitStock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDealerVisitStock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDealerVisitStock = new TableInfo("dealer_visit_stock", _columnsDealerVisitStock, _foreignKeysDealerVisitStock, _indicesDealerVisitStock);
        final TableInfo _existingDealerVisitStock = TableInfo.read(db, "dealer_visit_stock");
        if (!_infoDealerVisitStock.equals(_existingDealerVisitStock)) {
          return new RoomOpenHelper.ValidationResult(false, "dealer_visit_stock(com.velsator.core.roomDb.entity.DealerVisitStockEntity).\n"
                  + " Expected:\n" + _infoDealerVisitStock + "\n"
                  + " Found:\n" + _existingDealerVisitStock);
        }
        // 59 columns: the saved_outlet set plus thanaId and downloadTime, 57 + 2.
        final HashMap<String, TableInfo.Column> _columnsOfflineOutlet = new HashMap<String, TableInfo.Column>(59);
        _columnsOfflineOutlet.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("outletId", new TableInfo.Column("outletId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("owner", new TableInfo.Column("owner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("ownerDob", new TableInfo.Column("ownerDob", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("nameBn", new TableInfo.Column("nameBn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("address", new TableInfo.Column("address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("outletAddress", new TableInfo.Column("outletAddress", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("addressBn", new TableInfo.Column("addressBn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("mobile2", new TableInfo.Column("mobile2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("paymentType", new TableInfo.Column("paymentType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("siteLimit", new TableInfo.Column("siteLimit", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("siteOverDue", new TableInfo.Column("siteOverDue", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("siteOrderExpireDay", new TableInfo.Column("siteOrderExpireDay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("siteBalance", new TableInfo.Column("siteBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("avail", new TableInfo.Column("avail", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("siteDiscountId", new TableInfo.Column("siteDiscountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("vatTRN", new TableInfo.Column("vatTRN", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("trn", new TableInfo.Column("trn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("shopCategoryId", new TableInfo.Column("shopCategoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("nationalityId", new TableInfo.Column("nationalityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("subChannel", new TableInfo.Column("subChannel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("refrigerator", new TableInfo.Column("refrigerator", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("vc", new TableInfo.Column("vc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("coffee", new TableInfo.Column("coffee", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("specialBlock", new TableInfo.Column("specialBlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("vatNo", new TableInfo.Column("vatNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("exciseNo", new TableInfo.Column("exciseNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("customerTrn", new TableInfo.Column("customerTrn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("tripNo", new TableInfo.Column("tripNo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("vatInvoice", new TableInfo.Column("vatInvoice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("deliverySchedule", new TableInfo.Column("deliverySchedule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("isCredit", new TableInfo.Column("isCredit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("isOverPrice", new TableInfo.Column("isOverPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("assetName", new TableInfo.Column("assetName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("minOrderAmt", new TableInfo.Column("minOrderAmt", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("isPoEnabled", new TableInfo.Column("isPoEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("outletTag", new TableInfo.Column("outletTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("outletCategoryName", new TableInfo.Column("outletCategoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("ethnicityName", new TableInfo.Column("ethnicityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("starMark", new TableInfo.Column("starMark", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("teleStatus", new TableInfo.Column("teleStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("distanceInKm", new TableInfo.Column("distanceInKm", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("siteStatus", new TableInfo.Column("siteStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("orderStatusCode", new TableInfo.Column("orderStatusCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("shopSign", new TableInfo.Column("shopSign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("hasRoute", new TableInfo.Column("hasRoute", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("distanceInM", new TableInfo.Column("distanceInM", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("isTempOutlet", new TableInfo.Column("isTempOutlet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfflineOutlet.put("isLastVisitedOutlet", new TableInfo.Column("isLastVisitedOutlet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Nullable TEXT; rows with a NULL thanaId still appear in both thanaId indices.
        _columnsOfflineOutlet.put("thanaId", new TableInfo.Column("thanaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // NOT NULL INTEGER, so every row carries a downloadTime value for the time-based indices.
        _columnsOfflineOutlet.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineOutlet = new HashSet<TableInfo.ForeignKey>(0);
        // Five expected indices, one per CREATE INDEX for this table; all are non-unique (false),
        // so the schema allows repeated outletId values and repeated locations.
        final HashSet<TableInfo.Index> _indicesOfflineOutlet = new HashSet<TableInfo.Index>(5);
        _indicesOfflineOutlet.add(new TableInfo.Index("idx_offline_outlet_thana_id", false, Arrays.asList("thanaId"), Arrays.asList("ASC")));
        _indicesOfflineOutlet.add(new TableInfo.Index("idx_offline_outlet_download_time", false, Arrays.asList("downloadTime"), Arrays.asList("ASC")));
        _indicesOfflineOutlet.add(new TableInfo.Index("idx_offline_outlet_thana_download", false, Arrays.asList("thanaId", "downloadTime"), Arrays.asList("ASC", "ASC")));
        _indicesOfflineOutlet.add(new TableInfo.Index("idx_offline_outlet_outlet_id", false, Arrays.asList("outletId"), Arrays.asList("ASC")));
        _indicesOfflineOutlet.add(new TableInfo.Index("idx_offline_outlet_location", false, Arrays.asList("lat", "lon"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoOfflineOutlet = new TableInfo("offline_outlet", _columnsOfflineOutlet, _foreignKeysOfflineOutlet, _indicesOfflineOutlet);
        final TableInfo _existingOfflineOutlet = TableInfo.read(db, "offline_outlet");
        if (!_infoOfflineOutlet.equals(_existingOfflineOutlet)) {
          return new RoomOpenHelper.ValidationResult(false, "offline_outlet(com.velsator.core.roomDb.entity.OfflineOutletEntity).\n"
                  + " Expected:\n" + _infoOfflineOutlet + "\n"
                  + " Found:\n" + _existingOfflineOutlet);
        }
        // Reached only when all ten tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e85092fe14e0df1053a59e91c010e370", "9b77d97f0efac8bf2d5ddba21bb12b22");
    // Uses the file name from the builder configuration; with Android's SQLite helpers a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, the framework SQLite factory unless another was set, and
    // decides how the file is opened; the callback above is what ties it to this schema.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes should notify observers; an observer asking for a table not in
  // this list is rejected.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text tables and no views, so each listed
    // name maps only to itself.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "work_note_table","merchandise","stocktaking_table","data_available","saved_outlet","asset_tracking_table","marki_image_table","distributor_work_note","dealer_visit_stock","offline_outlet");
  }

  // Empties every entity table in one transaction, then compacts the file. Tables, indices and
  // room_master_table stay, so the database needs no reopen or migration afterwards.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Getting the writable database opens the file if needed, which can run create or migration
    // callbacks before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Begins through the base class rather than on _db so Room syncs its invalidation triggers
      // at the start and refreshes observers when the outermost transaction ends.
      super.beginTransaction();
      // DELETE FROM keeps AUTOINCREMENT counters, so new rows get ids above the highest ever used;
      // no table has foreign keys, so delete order does not matter.
      _db.execSQL("DELETE FROM `work_note_table`");
      _db.execSQL("DELETE FROM `merchandise`");
      _db.execSQL("DELETE FROM `stocktaking_table`");
      _db.execSQL("DELETE FROM `data_available`");
      _db.execSQL("DELETE FROM `saved_outlet`");
      _db.execSQL("DELETE FROM `asset_tracking_table`");
      _db.execSQL("DELETE FROM `marki_image_table`");
      _db.execSQL("DELETE FROM `distributor_work_note`");
      _db.execSQL("DELETE FROM `dealer_visit_stock`");
      _db.execSQL("DELETE FROM `offline_outlet`");
      // Reached only if every delete succeeded; otherwise endTransaction rolls all of them back
      // together.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back; once no transaction is open, the tracker schedules a refresh so
      // observers of the cleared tables hear of the change.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint so pending changes reach the main file before
      // vacuuming; the cursor is closed at once as only the side effect is wanted. This runs even
      // when the deletes failed and were rolled back.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when clearAllTables runs within an outer
      // transaction the compaction is skipped and the file keeps its size.
      if (!_db.inTransaction()) {
        // Rebuilds the file to give back the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation declares; at build time
  // the base class checks these against converters given to the builder and fails if a required
  // one is missing or a supplied one goes unused.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Ten entries, one per DAO, using the same interfaces the getters below return.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(WorkNoteDao.class, WorkNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MerchandiseDao.class, MerchandiseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StockTakingDao.class, StockTakingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DataAvailableDao.class, DataAvailableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AssetTrackingDao.class, AssetTrackingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MarkiImageDao.class, MarkiImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DistributorWorkNoteDao.class, DistributorWorkNoteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavedOutletDao.class, SavedOutletDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfflineOutletDao.class, OfflineOutletDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DealerVisitStockDao.class, DealerVisitStockDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration needs a spec class, so the set is empty; passing an AutoMigrationSpec to the
  // builder makes initialization fail because none is expected.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations, so bringing an older file to version 23 depends only on
  // migrations added to the builder or on destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazily creates the single DAO with double-checked locking: the unlocked read returns a built
  // instance cheaply, and the second null check inside the lock stops two threads that both saw
  // null from creating two instances.
  @Override
  public WorkNoteDao workNoteDao() {
    if (_workNoteDao != null) {
      return _workNoteDao;
    } else {
      // All DAO getters lock on this database object, so first calls to different getters wait on
      // one another briefly; later calls skip the lock entirely.
      synchronized(this) {
        if(_workNoteDao == null) {
          // The DAO receives this database, so it uses the same helper, transactions and
          // invalidation tracker.
          _workNoteDao = new WorkNoteDao_Impl(this);
        }
        return _workNoteDao;
      }
    }
  }

  // Same locking pattern; once set, _merchandiseDao is never reset, not even by clearAllTables,
  // which removes rows only.
  @Override
  public MerchandiseDao merchandiseDao() {
    if (_merchandiseDao != null) {
      return _merchandiseDao;
    } else {
      synchronized(this) {
        if(_merchandiseDao == null) {
          _merchandiseDao = new MerchandiseDao_Impl(this);
        }
        return _merchandiseDao;
      }
    }
  }

  // Returns the one StockTakingDao_Impl for this database; the volatile read at the top is the
  // fast path after the first call.
  @Override
  public StockTakingDao stockTakingDao() {
    if (_stockTakingDao != null) {
      return _stockTakingDao;
    } else {
      synchronized(this) {
        if(_stockTakingDao == null) {
          _stockTakingDao = new StockTakingDao_Impl(this);
        }
        return _stockTakingDao;
      }
    }
  }

  // Builds DataAvailableDao_Impl on first use only; the field is written inside the lock and read
  // outside it.
  @Override
  public DataAvailableDao dataAvailableDao() {
    if (_dataAvailableDao != null) {
      return _dataAvailableDao;
    } else {
      synchronized(this) {
        if(_dataAvailableDao == null) {
          _dataAvailableDao = new DataAvailableDao_Impl(this);
        }
        return _dataAvailableDao;
      }
    }
  }

  // Same double-checked pattern; two threads racing on the first call still end up with one shared
  // AssetTrackingDao instance.
  @Override
  public AssetTrackingDao assetTrackingDao() {
    if (_assetTrackingDao != null) {
      return _assetTrackingDao;
    } else {
      synchronized(this) {
        if(_assetTrackingDao == null) {
          _assetTrackingDao = new AssetTrackingDao_Impl(this);
        }
        return _assetTrackingDao;
      }
    }
  }

  // The MarkiImageDao instance lives as long as this database object and is never replaced.
  @Override
  public MarkiImageDao markiImageDao() {
    if (_markiImageDao != null) {
      return _markiImageDao;
    } else {
      synchronized(this) {
        if(_markiImageDao == null) {
          _markiImageDao = new MarkiImageDao_Impl(this);
        }
        return _markiImageDao;
      }
    }
  }

  // First call creates DistributorWorkNoteDao_Impl under the database lock; the re-check inside
  // the lock keeps the earlier instance if another thread won the race.
  @Override
  public DistributorWorkNoteDao distributorWorkNoteDao() {
    if (_distributorWorkNoteDao != null) {
      return _distributorWorkNoteDao;
    } else {
      synchronized(this) {
        if(_distributorWorkNoteDao == null) {
          _distributorWorkNoteDao = new DistributorWorkNoteDao_Impl(this);
        }
        return _distributorWorkNoteDao;
      }
    }
  }

  // Returns the cached SavedOutletDao; creation happens once, under the same lock as the other
  // getters.
  @Override
  public SavedOutletDao savedOutletDao() {
    if (_savedOutletDao != null) {
      return _savedOutletDao;
    } else {
      synchronized(this) {
        if(_savedOutletDao == null) {
          _savedOutletDao = new SavedOutletDao_Impl(this);
        }
        return _savedOutletDao;
      }
    }
  }

  // Lazily builds OfflineOutletDao_Impl against this database, sharing its helper and tracker with
  // every other DAO.
  @Override
  public OfflineOutletDao offlineOutletDao() {
    if (_offlineOutletDao != null) {
      return _offlineOutletDao;
    } else {
      synchronized(this) {
        if(_offlineOutletDao == null) {
          _offlineOutletDao = new OfflineOutletDao_Impl(this);
        }
        return _offlineOutletDao;
      }
    }
  }

  // Last of the ten getters; like the rest, a built DealerVisitStockDao is returned without
  // locking on every later call.
  @Override
  public DealerVisitStockDao dealerVisitStockDao() {
    if (_dealerVisitStockDao != null) {
      return _dealerVisitStockDao;
    } else {
      synchronized(this) {
        if(_dealerVisitStockDao == null) {
          _dealerVisitStockDao = new DealerVisitStockDao_Impl(this);
        }
        return _dealerVisitStockDao;
      }
    }
  }
}
