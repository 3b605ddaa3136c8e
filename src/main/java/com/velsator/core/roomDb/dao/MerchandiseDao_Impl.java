/*
 * Stores, reads and deletes rows of the merchandise table in a Room database, mapping each row to
 * a MerchandiseEntity of 29 fields and back. Writes go through adapters and shared statements
 * built once in the constructor. Each read builds a pooled RoomSQLiteQuery, binds its arguments
 * and turns the cursor into entities. Every public method hands a Callable to
 * CoroutinesRoom.execute and returns its result through the given Continuation, so callers suspend
 * instead of blocking. Writes run inside a transaction that commits only after the statement
 * succeeds, and reads carry a CancellationSignal. The photos list is the only field converted, to
 * and from a String, by the one ImageListConverter held here.
 */
package com.velsator.core.roomDb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsator.core.roomDb.ImageListConverter;
import com.velsator.core.roomDb.entity.MerchandiseEntity;
import com.velsator.core.utils.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Implements MerchandiseDao over a single RoomDatabase. Every field is final and set once in the
 * constructor, so one instance can serve many coroutine calls. Each shared statement is handed out
 * through acquire and handed back through release.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MerchandiseDao_Impl implements MerchandiseDao {
  // Database that every adapter, shared statement and query in this class runs against; it also
  // supplies the beginTransaction, setTransactionSuccessful and endTransaction calls used by the
  // write methods.
  private final RoomDatabase __db;

  // Writes a whole entity as a new row; only insetMerchandiseData uses it.
  private final EntityInsertionAdapter<MerchandiseEntity> __insertionAdapterOfMerchandiseEntity;

  // Converts the photos field between List<Image> and the String kept in the photos column. The
  // same instance serves the write binders and all four read methods, so a list reads back equal
  // to the one written only if stringToImageList undoes imageListToString.
  private final ImageListConverter __imageListConverter = new ImageListConverter();

  // Deletes one row matched on id alone; the other field values of the passed entity play no part.
  private final EntityDeletionOrUpdateAdapter<MerchandiseEntity> __deletionAdapterOfMerchandiseEntity;

  // Rewrites every column of the row whose id matches the entity's id; only updateMerchandise uses
  // it.
  private final EntityDeletionOrUpdateAdapter<MerchandiseEntity> __updateAdapterOfMerchandiseEntity;

  // Reused by deleteMerchandiseByOutletId, which binds a fresh outlet id on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMerchandiseByOutletId;

  // Reused by deleteAll; it has no placeholders, so nothing is ever bound to it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds every write path up front against the given database. No SQL runs here; each statement
  // runs only when its method is called.
  public MerchandiseDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the INSERT text and the binder. Room's base class prepares
    // and runs the statement when insertAndReturnId is called.
    this.__insertionAdapterOfMerchandiseEntity = new EntityInsertionAdapter<MerchandiseEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column list and the 29 placeholders are paired by position, so the binder below must
        // fill slots 1 to 29 in exactly this order. nullif(?, 0) turns an id of 0 into NULL, which
        // lets SQLite choose the key when id is the table's integer primary key, while an id of 7
        // is written as 7. OR ABORT makes a constraint clash, such as an id already present, fail
        // this statement with an exception instead of replacing the row.
        return "INSERT OR ABORT INTO `merchandise` (`id`,`outletId`,`outletCode`,`comments`,`isPresent`,`itemCode`,`mrp`,`reasonId`,`reason`,`remark`,`totalSku`,`sameCategorySku`,`ownSku`,`sameCategoryOtherSku`,`stockCount`,`itemId`,`subcatId`,`subcatCode`,`subcatName`,`photos`,`photoPath`,`date`,`dateTime`,`folderName`,`geoLat`,`geoLon`,`geoAddress`,`lifeCycle`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MerchandiseEntity value) {
        // Slot numbers follow the column order in createQuery: id goes to slot 1, where nullif
        // inspects it, and isSynced goes to slot 29. The int flags isPresent and isSynced are
        // bound as longs, and text fields go through bindString as they are.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOutletId());
        stmt.bindString(3, value.getOutletCode());
        stmt.bindString(4, value.getComments());
        stmt.bindLong(5, value.isPresent());
        stmt.bindString(6, value.getItemCode());
        stmt.bindDouble(7, value.getMrp());
        stmt.bindLong(8, value.getReasonId());
        stmt.bindString(9, value.getReason());
        stmt.bindString(10, value.getRemark());
        stmt.bindString(11, value.getTotalSku());
        stmt.bindString(12, value.getSameCategorySku());
        stmt.bindString(13, value.getOwnSku());
        stmt.bindString(14, value.getSameCategoryOtherSku());
        stmt.bindLong(15, value.getStockCount());
        stmt.bindLong(16, value.getItemId());
        stmt.bindLong(17, value.getSubcatId());
        stmt.bindString(18, value.getSubcatCode());
        stmt.bindString(19, value.getSubcatName());
        // The photo list is stored as one String produced by the converter, and the read methods
        // reverse this with stringToImageList.
        stmt.bindString(20, __imageListConverter.imageListToString(value.getPhotos()));
        stmt.bindString(21, value.getPhotoPath());
        stmt.bindString(22, value.getDate());
        stmt.bindString(23, value.getDateTime());
        stmt.bindString(24, value.getFolderName());
        stmt.bindDouble(25, value.getGeoLat());
        stmt.bindDouble(26, value.getGeoLon());
        stmt.bindString(27, value.getGeoAddress());
        stmt.bindLong(28, value.getLifeCycle());
        stmt.bindLong(29, value.isSynced());
      }
    };
    // handle binds one entity, runs this DELETE and reports how many rows it affected.
    this.__deletionAdapterOfMerchandiseEntity = new EntityDeletionOrUpdateAdapter<MerchandiseEntity>(__db) {
      @Override
      protected String createQuery() {
        // Removes at most one row because id selects it. The count returned by handle is 0 when no
        // row has that id.
        return "DELETE FROM `merchandise` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MerchandiseEntity value) {
        // Only the id is bound, so an entity that holds stale values in its other fields still
        // deletes the right row.
        stmt.bindLong(1, value.getId());
      }
    };
    // Same adapter type as the delete path, here driving an UPDATE; handle returns how many rows
    // changed.
    this.__updateAdapterOfMerchandiseEntity = new EntityDeletionOrUpdateAdapter<MerchandiseEntity>(__db) {
      @Override
      protected String createQuery() {
        // Sets all 29 columns, including id to its own value, and picks the row through the 30th
        // placeholder in the WHERE clause. OR ABORT makes a constraint failure during the update
        // end the statement with an exception instead of skipping it.
        return "UPDATE OR ABORT `merchandise` SET `id` = ?,`outletId` = ?,`outletCode` = ?,`comments` = ?,`isPresent` = ?,`itemCode` = ?,`mrp` = ?,`reasonId` = ?,`reason` = ?,`remark` = ?,`totalSku` = ?,`sameCategorySku` = ?,`ownSku` = ?,`sameCategoryOtherSku` = ?,`stockCount` = ?,`itemId` = ?,`subcatId` = ?,`subcatCode` = ?,`subcatName` = ?,`photos` = ?,`photoPath` = ?,`date` = ?,`dateTime` = ?,`folderName` = ?,`geoLat` = ?,`geoLon` = ?,`geoAddress` = ?,`lifeCycle` = ?,`isSynced` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final MerchandiseEntity value) {
        // Slots 1 to 29 mirror the insert binder field for field. A column added to one binder has
        // to be added to the other binder and to the constructor calls in the read methods.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOutletId());
        stmt.bindString(3, value.getOutletCode());
        stmt.bindString(4, value.getComments());
        stmt.bindLong(5, value.isPresent());
        stmt.bindString(6, value.getItemCode());
        stmt.bindDouble(7, value.getMrp());
        stmt.bindLong(8, value.getReasonId());
        stmt.bindString(9, value.getReason());
        stmt.bindString(10, value.getRemark());
        stmt.bindString(11, value.getTotalSku());
        stmt.bindString(12, value.getSameCategorySku());
        stmt.bindString(13, value.getOwnSku());
        stmt.bindString(14, value.getSameCategoryOtherSku());
        stmt.bindLong(15, value.getStockCount());
        stmt.bindLong(16, value.getItemId());
        stmt.bindLong(17, value.getSubcatId());
        stmt.bindString(18, value.getSubcatCode());
        stmt.bindString(19, value.getSubcatName());
        stmt.bindString(20, __imageListConverter.imageListToString(value.getPhotos()));
        stmt.bindString(21, value.getPhotoPath());
        stmt.bindString(22, value.getDate());
        stmt.bindString(23, value.getDateTime());
        stmt.bindString(24, value.getFolderName());
        stmt.bindDouble(25, value.getGeoLat());
        stmt.bindDouble(26, value.getGeoLon());
        stmt.bindString(27, value.getGeoAddress());
        stmt.bindLong(28, value.getLifeCycle());
        stmt.bindLong(29, value.isSynced());
        // Slot 30 feeds WHERE id = ?, so the entity's own id selects the row. For an entity with
        // id 7, row 7 is rewritten and handle reports 1; if there is no row 7, nothing changes and
        // it reports 0.
        stmt.bindLong(30, value.getId());
      }
    };
    // A SharedSQLiteStatement compiles its SQL once and lends the same statement to each caller
    // between acquire and release.
    this.__preparedStmtOfDeleteMerchandiseByOutletId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row for one outlet, whatever its date, lifeCycle or isSynced values.
        final String _query = "DELETE FROM merchandise WHERE outletId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM merchandise";
        return _query;
      }
    };
  }

  // Inserts one entity and resumes the caller with the new row id as a Long.
  @Override
  public Object insetMerchandiseData(final MerchandiseEntity merchandiseData,
      final Continuation<? super Long> $completion) {
    // The true flag asks Room to run this Callable as a transactional write away from the caller's
    // thread. The suspension ends when call returns or throws.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The order begin, mark successful, end must be kept. The row is committed only when the
        // success mark is set before endTransaction runs in the finally block, so an exception
        // from the insert skips the mark and the insert is rolled back.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id SQLite assigned. For an entity with id 0, this is
          // the key the table chose, not 0.
          final Long _result = __insertionAdapterOfMerchandiseEntity.insertAndReturnId(merchandiseData);
          // The success mark is set once the id is in hand; the actual commit happens in
          // endTransaction below.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on every exit. Without the success mark it rolls back, so a failed insert leaves
          // the table as it was.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the row whose id equals the entity's id and resumes with the number of rows removed, 0
  // or 1.
  @Override
  public Object deleteMerchandise(final MerchandiseEntity merchandiseData,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the id through the deletion adapter, runs the statement and returns the
          // affected-row count.
          final int _total = __deletionAdapterOfMerchandiseEntity.handle(merchandiseData);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the stored row with every field of the entity and resumes with the number of rows
  // changed.
  @Override
  public Object updateMerchandise(final MerchandiseEntity merchandiseData,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Opening the transaction before handle makes the UPDATE commit or roll back as one unit.
        __db.beginTransaction();
        try {
          // An id that is absent from the table yields 0 with no error, so a caller that needs to
          // know whether anything was saved must check this count.
          final int _total = __updateAdapterOfMerchandiseEntity.handle(merchandiseData);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes all rows of the given outlet and resumes with how many were removed; an outlet with no
  // rows gives 0.
  @Override
  public Object deleteMerchandiseByOutletId(final int outletId,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // acquire hands out the shared compiled statement. It must go back through release, which
        // the outer finally block does even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMerchandiseByOutletId.acquire();
        int _argIndex = 1;
        // The outlet id is bound before the transaction opens. Binding index 1 again overwrites
        // whatever value the previous call left on this shared statement.
        _stmt.bindLong(_argIndex, outletId);
        try {
          // The inner try ends the transaction before the outer finally block returns the
          // statement.
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the DELETE removed, for example 4
            // when the outlet had four rows.
            final Integer _result = _stmt.executeUpdateDelete();
            // Reached only when the delete did not throw; the removal is then committed in
            // endTransaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets the next call reuse it instead of compiling a new one.
          __preparedStmtOfDeleteMerchandiseByOutletId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the merchandise table and resumes with the number of rows that were removed.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The acquire call sits before the try, so release is paired only with a statement that
        // was actually handed out.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The count covers every row in the table at the moment of the delete, and is 0 if the
            // table was already empty.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Closes the transaction before the statement is released in the outer finally block.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads a single entity for one outlet, or null when the outlet has no rows. When several rows
  // match, only the first row the cursor returns is used, and because the query has no ORDER BY,
  // the SQL does not fix which row that is.
  @Override
  public Object getMerchandiseByOutletId(final int outletId,
      final Continuation<? super MerchandiseEntity> $completion) {
    final String _sql = "SELECT * FROM merchandise WHERE outletId = ?";
    // Takes a pooled query sized for one argument. The finally block inside call releases it, so
    // it must not be used after call returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, outletId);
    // The signal lets cancellation of the calling coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read that needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MerchandiseEntity>() {
      @Override
      public MerchandiseEntity call() throws Exception {
        // Opens a new cursor for this call; the row mapping below works only while it stays open,
        // and the finally block closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // makes getColumnIndexOrThrow throw, which ends the call with that exception instead of
          // reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTotalSku = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSku");
          final int _cursorIndexOfSameCategorySku = CursorUtil.getColumnIndexOrThrow(_cursor, "sameCategorySku");
          final int _cursorIndexOfOwnSku = CursorUtil.getColumnIndexOrThrow(_cursor, "ownSku");
          final int _cursorIndexOfSameCategoryOtherSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sameCategoryOtherSku");
          final int _cursorIndexOfStockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCount");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatId");
          final int _cursorIndexOfSubcatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatCode");
          final int _cursorIndexOfSubcatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatName");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfGeoLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLat");
          final int _cursorIndexOfGeoLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLon");
          final int _cursorIndexOfGeoAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geoAddress");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final MerchandiseEntity _result;
          // moveToFirst is false on an empty result, which sends the method to the null branch;
          // otherwise only this first row is mapped.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // Integer and double columns are read directly with no NULL check, while every text
            // column below goes through isNull.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            // A NULL outletCode becomes null in the entity; getString is called only on a non-NULL
            // value.
            if (_cursor.isNull(_cursorIndexOfOutletCode)) {
              _tmpOutletCode = null;
            } else {
              _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpIsPresent;
            // isPresent is an int in the entity and is read back with getInt, matching the
            // bindLong used when writing.
            _tmpIsPresent = _cursor.getInt(_cursorIndexOfIsPresent);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final double _tmpMrp;
            // mrp round-trips as a double: bindDouble writes it and getDouble reads it.
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final int _tmpReasonId;
            _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final String _tmpTotalSku;
            if (_cursor.isNull(_cursorIndexOfTotalSku)) {
              _tmpTotalSku = null;
            } else {
              _tmpTotalSku = _cursor.getString(_cursorIndexOfTotalSku);
            }
            final String _tmpSameCategorySku;
            if (_cursor.isNull(_cursorIndexOfSameCategorySku)) {
              _tmpSameCategorySku = null;
            } else {
              _tmpSameCategorySku = _cursor.getString(_cursorIndexOfSameCategorySku);
            }
            final String _tmpOwnSku;
            if (_cursor.isNull(_cursorIndexOfOwnSku)) {
              _tmpOwnSku = null;
            } else {
              _tmpOwnSku = _cursor.getString(_cursorIndexOfOwnSku);
            }
            final String _tmpSameCategoryOtherSku;
            if (_cursor.isNull(_cursorIndexOfSameCategoryOtherSku)) {
              _tmpSameCategoryOtherSku = null;
            } else {
              _tmpSameCategoryOtherSku = _cursor.getString(_cursorIndexOfSameCategoryOtherSku);
            }
            final int _tmpStockCount;
            _tmpStockCount = _cursor.getInt(_cursorIndexOfStockCount);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpSubcatId;
            _tmpSubcatId = _cursor.getInt(_cursorIndexOfSubcatId);
            final String _tmpSubcatCode;
            if (_cursor.isNull(_cursorIndexOfSubcatCode)) {
              _tmpSubcatCode = null;
            } else {
              _tmpSubcatCode = _cursor.getString(_cursorIndexOfSubcatCode);
            }
            final String _tmpSubcatName;
            if (_cursor.isNull(_cursorIndexOfSubcatName)) {
              _tmpSubcatName = null;
            } else {
              _tmpSubcatName = _cursor.getString(_cursorIndexOfSubcatName);
            }
            final List<Image> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            // The photos text, or null when the column is NULL, goes to the converter, so
            // stringToImageList decides what a missing photo list becomes.
            _tmpPhotos = __imageListConverter.stringToImageList(_tmp);
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final double _tmpGeoLat;
            // geoLat and geoLon are read as doubles, matching the bindDouble calls in both
            // binders.
            _tmpGeoLat = _cursor.getDouble(_cursorIndexOfGeoLat);
            final double _tmpGeoLon;
            _tmpGeoLon = _cursor.getDouble(_cursorIndexOfGeoLon);
            final String _tmpGeoAddress;
            if (_cursor.isNull(_cursorIndexOfGeoAddress)) {
              _tmpGeoAddress = null;
            } else {
              _tmpGeoAddress = _cursor.getString(_cursorIndexOfGeoAddress);
            }
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            // The constructor arguments follow the table's column order. Adding or reordering a
            // column means changing this call in all four read methods.
            _result = new MerchandiseEntity(_tmpId,_tmpOutletId,_tmpOutletCode,_tmpComments,_tmpIsPresent,_tmpItemCode,_tmpMrp,_tmpReasonId,_tmpReason,_tmpRemark,_tmpTotalSku,_tmpSameCategorySku,_tmpOwnSku,_tmpSameCategoryOtherSku,_tmpStockCount,_tmpItemId,_tmpSubcatId,_tmpSubcatCode,_tmpSubcatName,_tmpPhotos,_tmpPhotoPath,_tmpDate,_tmpDateTime,_tmpFolderName,_tmpGeoLat,_tmpGeoLon,_tmpGeoAddress,_tmpLifeCycle,_tmpIsSynced);
          } else {
            // With no matching row, the suspended caller receives null, not an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released here, whether mapping succeeds or
          // throws.
          _cursor.close();
          // The pooled query is released after the cursor closes and must not be touched
          // afterwards.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the rows for one outlet across all dates and resumes with that number.
  @Override
  public Object getCountByOutletId(final int outletId, final Continuation<? super Integer> $completion) {
    // COUNT(*) without GROUP BY always yields exactly one row. For an outlet with 3 rows, the
    // cursor holds the single value 3, and it holds 0 when none match.
    final String _sql = "SELECT COUNT(*) FROM merchandise WHERE outletId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, outletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs as a read without a transaction, cancellable through the signal created just above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // Column 0 is the only column the COUNT query returns.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback for a cursor with no row, a case the COUNT query itself does not produce.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row for one outlet whose date column equals todayDate exactly. The result is an
  // empty list when none match, never null.
  @Override
  public Object getMerchandiseListByOutletId(final int outletId, final String todayDate,
      final Continuation<? super List<MerchandiseEntity>> $completion) {
    // date is compared as text, so todayDate must be in the same format the rows were stored with;
    // a value that differs in separators or padding matches nothing.
    final String _sql = "SELECT * FROM merchandise WHERE outletId = ?  AND date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, outletId);
    _argIndex = 2;
    _statement.bindString(_argIndex, todayDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchandiseEntity>>() {
      @Override
      public List<MerchandiseEntity> call() throws Exception {
        // Opens a new cursor per call; the finally block at the end closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The lookups run once per query, not once per row, because a cursor's column order is
          // fixed for its whole life.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTotalSku = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSku");
          final int _cursorIndexOfSameCategorySku = CursorUtil.getColumnIndexOrThrow(_cursor, "sameCategorySku");
          final int _cursorIndexOfOwnSku = CursorUtil.getColumnIndexOrThrow(_cursor, "ownSku");
          final int _cursorIndexOfSameCategoryOtherSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sameCategoryOtherSku");
          final int _cursorIndexOfStockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCount");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatId");
          final int _cursorIndexOfSubcatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatCode");
          final int _cursorIndexOfSubcatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatName");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfGeoLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLat");
          final int _cursorIndexOfGeoLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLon");
          final int _cursorIndexOfGeoAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geoAddress");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // The list is sized from getCount, so a result of 5 rows fills a list of capacity 5
          // without growing.
          final List<MerchandiseEntity> _result = new ArrayList<MerchandiseEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits every row once and does not
          // run at all for an empty result, which leaves the list empty.
          while (_cursor.moveToNext()) {
            final MerchandiseEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            if (_cursor.isNull(_cursorIndexOfOutletCode)) {
              _tmpOutletCode = null;
            } else {
              _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpIsPresent;
            _tmpIsPresent = _cursor.getInt(_cursorIndexOfIsPresent);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final double _tmpMrp;
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final int _tmpReasonId;
            _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final String _tmpTotalSku;
            if (_cursor.isNull(_cursorIndexOfTotalSku)) {
              _tmpTotalSku = null;
            } else {
              _tmpTotalSku = _cursor.getString(_cursorIndexOfTotalSku);
            }
            final String _tmpSameCategorySku;
            if (_cursor.isNull(_cursorIndexOfSameCategorySku)) {
              _tmpSameCategorySku = null;
            } else {
              _tmpSameCategorySku = _cursor.getString(_cursorIndexOfSameCategorySku);
            }
            final String _tmpOwnSku;
            if (_cursor.isNull(_cursorIndexOfOwnSku)) {
              _tmpOwnSku = null;
            } else {
              _tmpOwnSku = _cursor.getString(_cursorIndexOfOwnSku);
            }
            final String _tmpSameCategoryOtherSku;
            if (_cursor.isNull(_cursorIndexOfSameCategoryOtherSku)) {
              _tmpSameCategoryOtherSku = null;
            } else {
              _tmpSameCategoryOtherSku = _cursor.getString(_cursorIndexOfSameCategoryOtherSku);
            }
            final int _tmpStockCount;
            _tmpStockCount = _cursor.getInt(_cursorIndexOfStockCount);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpSubcatId;
            _tmpSubcatId = _cursor.getInt(_cursorIndexOfSubcatId);
            final String _tmpSubcatCode;
            if (_cursor.isNull(_cursorIndexOfSubcatCode)) {
              _tmpSubcatCode = null;
            } else {
              _tmpSubcatCode = _cursor.getString(_cursorIndexOfSubcatCode);
            }
            final String _tmpSubcatName;
            if (_cursor.isNull(_cursorIndexOfSubcatName)) {
              _tmpSubcatName = null;
            } else {
              _tmpSubcatName = _cursor.getString(_cursorIndexOfSubcatName);
            }
            final List<Image> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            // Photos are rebuilt for each row through the shared converter, the same way as in the
            // single-row read.
            _tmpPhotos = __imageListConverter.stringToImageList(_tmp);
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final double _tmpGeoLat;
            _tmpGeoLat = _cursor.getDouble(_cursorIndexOfGeoLat);
            final double _tmpGeoLon;
            _tmpGeoLon = _cursor.getDouble(_cursorIndexOfGeoLon);
            final String _tmpGeoAddress;
            if (_cursor.isNull(_cursorIndexOfGeoAddress)) {
              _tmpGeoAddress = null;
            } else {
              _tmpGeoAddress = _cursor.getString(_cursorIndexOfGeoAddress);
            }
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            // Each row produces a fresh entity, so no entity is shared between list items.
            _item = new MerchandiseEntity(_tmpId,_tmpOutletId,_tmpOutletCode,_tmpComments,_tmpIsPresent,_tmpItemCode,_tmpMrp,_tmpReasonId,_tmpReason,_tmpRemark,_tmpTotalSku,_tmpSameCategorySku,_tmpOwnSku,_tmpSameCategoryOtherSku,_tmpStockCount,_tmpItemId,_tmpSubcatId,_tmpSubcatCode,_tmpSubcatName,_tmpPhotos,_tmpPhotoPath,_tmpDate,_tmpDateTime,_tmpFolderName,_tmpGeoLat,_tmpGeoLon,_tmpGeoAddress,_tmpLifeCycle,_tmpIsSynced);
            _result.add(_item);
          }
          // The list is complete before it is returned; the cursor closes afterwards in the
          // finally block.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same as getMerchandiseListByOutletId with one more filter: only rows whose lifeCycle equals
  // lifecycleId are returned.
  @Override
  public Object getMerchandiseListByOutletIdAndLifecycleId(final int outletId, final int lifecycleId,
      final String todayDate, final Continuation<? super List<MerchandiseEntity>> $completion) {
    // All three conditions must hold. For outlet 12 and lifecycleId 2, a row of outlet 12 on the
    // matching date but with lifeCycle 1 is left out.
    final String _sql = "SELECT * FROM merchandise WHERE outletId = ? AND lifeCycle = ? AND date = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, outletId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lifecycleId);
    _argIndex = 3;
    // The placeholder order is outlet, lifeCycle, date, and bind indexes 1 to 3 must follow it.
    _statement.bindString(_argIndex, todayDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchandiseEntity>>() {
      @Override
      public List<MerchandiseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTotalSku = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSku");
          final int _cursorIndexOfSameCategorySku = CursorUtil.getColumnIndexOrThrow(_cursor, "sameCategorySku");
          final int _cursorIndexOfOwnSku = CursorUtil.getColumnIndexOrThrow(_cursor, "ownSku");
          final int _cursorIndexOfSameCategoryOtherSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sameCategoryOtherSku");
          final int _cursorIndexOfStockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCount");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatId");
          final int _cursorIndexOfSubcatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatCode");
          final int _cursorIndexOfSubcatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatName");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfGeoLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLat");
          final int _cursorIndexOfGeoLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLon");
          final int _cursorIndexOfGeoAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geoAddress");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // An empty result gives a list of capacity 0, so callers get a list in every case.
          final List<MerchandiseEntity> _result = new ArrayList<MerchandiseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MerchandiseEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            if (_cursor.isNull(_cursorIndexOfOutletCode)) {
              _tmpOutletCode = null;
            } else {
              _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpIsPresent;
            _tmpIsPresent = _cursor.getInt(_cursorIndexOfIsPresent);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final double _tmpMrp;
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final int _tmpReasonId;
            _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final String _tmpTotalSku;
            if (_cursor.isNull(_cursorIndexOfTotalSku)) {
              _tmpTotalSku = null;
            } else {
              _tmpTotalSku = _cursor.getString(_cursorIndexOfTotalSku);
            }
            final String _tmpSameCategorySku;
            if (_cursor.isNull(_cursorIndexOfSameCategorySku)) {
              _tmpSameCategorySku = null;
            } else {
              _tmpSameCategorySku = _cursor.getString(_cursorIndexOfSameCategorySku);
            }
            final String _tmpOwnSku;
            if (_cursor.isNull(_cursorIndexOfOwnSku)) {
              _tmpOwnSku = null;
            } else {
              _tmpOwnSku = _cursor.getString(_cursorIndexOfOwnSku);
            }
            final String _tmpSameCategoryOtherSku;
            if (_cursor.isNull(_cursorIndexOfSameCategoryOtherSku)) {
              _tmpSameCategoryOtherSku = null;
            } else {
              _tmpSameCategoryOtherSku = _cursor.getString(_cursorIndexOfSameCategoryOtherSku);
            }
            final int _tmpStockCount;
            _tmpStockCount = _cursor.getInt(_cursorIndexOfStockCount);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpSubcatId;
            _tmpSubcatId = _cursor.getInt(_cursorIndexOfSubcatId);
            final String _tmpSubcatCode;
            if (_cursor.isNull(_cursorIndexOfSubcatCode)) {
              _tmpSubcatCode = null;
            } else {
              _tmpSubcatCode = _cursor.getString(_cursorIndexOfSubcatCode);
            }
            final String _tmpSubcatName;
            if (_cursor.isNull(_cursorIndexOfSubcatName)) {
              _tmpSubcatName = null;
            } else {
              _tmpSubcatName = _cursor.getString(_cursorIndexOfSubcatName);
            }
            final List<Image> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            _tmpPhotos = __imageListConverter.stringToImageList(_tmp);
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final double _tmpGeoLat;
            _tmpGeoLat = _cursor.getDouble(_cursorIndexOfGeoLat);
            final double _tmpGeoLon;
            _tmpGeoLon = _cursor.getDouble(_cursorIndexOfGeoLon);
            final String _tmpGeoAddress;
            if (_cursor.isNull(_cursorIndexOfGeoAddress)) {
              _tmpGeoAddress = null;
            } else {
              _tmpGeoAddress = _cursor.getString(_cursorIndexOfGeoAddress);
            }
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            // The lifeCycle value read back here always equals lifecycleId, since the WHERE clause
            // filters on it.
            _item = new MerchandiseEntity(_tmpId,_tmpOutletId,_tmpOutletCode,_tmpComments,_tmpIsPresent,_tmpItemCode,_tmpMrp,_tmpReasonId,_tmpReason,_tmpRemark,_tmpTotalSku,_tmpSameCategorySku,_tmpOwnSku,_tmpSameCategoryOtherSku,_tmpStockCount,_tmpItemId,_tmpSubcatId,_tmpSubcatCode,_tmpSubcatName,_tmpPhotos,_tmpPhotoPath,_tmpDate,_tmpDateTime,_tmpFolderName,_tmpGeoLat,_tmpGeoLon,_tmpGeoAddress,_tmpLifeCycle,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes before the pooled query is released, the same order as in the other
          // reads.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the rows whose isSynced equals the given value and whose lifeCycle is 1. The result is
  // an empty list, not null, when nothing matches.
  @Override
  public Object getMerchandiseBySyncStatus(final int isSynced,
      final Continuation<? super List<MerchandiseEntity>> $completion) {
    // lifeCycle = 1 is fixed in the SQL, so rows with any other lifeCycle never appear, whatever
    // isSynced is passed. Passing 0 selects lifeCycle-1 rows with isSynced 0.
    final String _sql = "SELECT * FROM merchandise WHERE isSynced = ? AND lifeCycle = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // isSynced is bound as a long, so the match is numeric against the value the binders wrote
    // with bindLong.
    _statement.bindLong(_argIndex, isSynced);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MerchandiseEntity>>() {
      @Override
      public List<MerchandiseEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfComments = CursorUtil.getColumnIndexOrThrow(_cursor, "comments");
          final int _cursorIndexOfIsPresent = CursorUtil.getColumnIndexOrThrow(_cursor, "isPresent");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfReasonId = CursorUtil.getColumnIndexOrThrow(_cursor, "reasonId");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfTotalSku = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSku");
          final int _cursorIndexOfSameCategorySku = CursorUtil.getColumnIndexOrThrow(_cursor, "sameCategorySku");
          final int _cursorIndexOfOwnSku = CursorUtil.getColumnIndexOrThrow(_cursor, "ownSku");
          final int _cursorIndexOfSameCategoryOtherSku = CursorUtil.getColumnIndexOrThrow(_cursor, "sameCategoryOtherSku");
          final int _cursorIndexOfStockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCount");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatId");
          final int _cursorIndexOfSubcatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatCode");
          final int _cursorIndexOfSubcatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatName");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfPhotoPath = CursorUtil.getColumnIndexOrThrow(_cursor, "photoPath");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfGeoLat = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLat");
          final int _cursorIndexOfGeoLon = CursorUtil.getColumnIndexOrThrow(_cursor, "geoLon");
          final int _cursorIndexOfGeoAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geoAddress");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final List<MerchandiseEntity> _result = new ArrayList<MerchandiseEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MerchandiseEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            if (_cursor.isNull(_cursorIndexOfOutletCode)) {
              _tmpOutletCode = null;
            } else {
              _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfComments);
            }
            final int _tmpIsPresent;
            _tmpIsPresent = _cursor.getInt(_cursorIndexOfIsPresent);
            final String _tmpItemCode;
            if (_cursor.isNull(_cursorIndexOfItemCode)) {
              _tmpItemCode = null;
            } else {
              _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            }
            final double _tmpMrp;
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final int _tmpReasonId;
            _tmpReasonId = _cursor.getInt(_cursorIndexOfReasonId);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final String _tmpTotalSku;
            if (_cursor.isNull(_cursorIndexOfTotalSku)) {
              _tmpTotalSku = null;
            } else {
              _tmpTotalSku = _cursor.getString(_cursorIndexOfTotalSku);
            }
            final String _tmpSameCategorySku;
            if (_cursor.isNull(_cursorIndexOfSameCategorySku)) {
              _tmpSameCategorySku = null;
            } else {
              _tmpSameCategorySku = _cursor.getString(_cursorIndexOfSameCategorySku);
            }
            final String _tmpOwnSku;
            if (_cursor.isNull(_cursorIndexOfOwnSku)) {
              _tmpOwnSku = null;
            } else {
              _tmpOwnSku = _cursor.getString(_cursorIndexOfOwnSku);
            }
            final String _tmpSameCategoryOtherSku;
            if (_cursor.isNull(_cursorIndexOfSameCategoryOtherSku)) {
              _tmpSameCategoryOtherSku = null;
            } else {
              _tmpSameCategoryOtherSku = _cursor.getString(_cursorIndexOfSameCategoryOtherSku);
            }
            final int _tmpStockCount;
            _tmpStockCount = _cursor.getInt(_cursorIndexOfStockCount);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final int _tmpSubcatId;
            _tmpSubcatId = _cursor.getInt(_cursorIndexOfSubcatId);
            final String _tmpSubcatCode;
            if (_cursor.isNull(_cursorIndexOfSubcatCode)) {
              _tmpSubcatCode = null;
            } else {
              _tmpSubcatCode = _cursor.getString(_cursorIndexOfSubcatCode);
            }
            final String _tmpSubcatName;
            if (_cursor.isNull(_cursorIndexOfSubcatName)) {
              _tmpSubcatName = null;
            } else {
              _tmpSubcatName = _cursor.getString(_cursorIndexOfSubcatName);
            }
            final List<Image> _tmpPhotos;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPhotos);
            }
            // Photo lists are decoded for each row before the entity is built, as in the other
            // list reads.
            _tmpPhotos = __imageListConverter.stringToImageList(_tmp);
            final String _tmpPhotoPath;
            if (_cursor.isNull(_cursorIndexOfPhotoPath)) {
              _tmpPhotoPath = null;
            } else {
              _tmpPhotoPath = _cursor.getString(_cursorIndexOfPhotoPath);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final double _tmpGeoLat;
            _tmpGeoLat = _cursor.getDouble(_cursorIndexOfGeoLat);
            final double _tmpGeoLon;
            _tmpGeoLon = _cursor.getDouble(_cursorIndexOfGeoLon);
            final String _tmpGeoAddress;
            if (_cursor.isNull(_cursorIndexOfGeoAddress)) {
              _tmpGeoAddress = null;
            } else {
              _tmpGeoAddress = _cursor.getString(_cursorIndexOfGeoAddress);
            }
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            // Every returned entity has lifeCycle 1 and the requested isSynced value, as the WHERE
            // clause requires.
            _item = new MerchandiseEntity(_tmpId,_tmpOutletId,_tmpOutletCode,_tmpComments,_tmpIsPresent,_tmpItemCode,_tmpMrp,_tmpReasonId,_tmpReason,_tmpRemark,_tmpTotalSku,_tmpSameCategorySku,_tmpOwnSku,_tmpSameCategoryOtherSku,_tmpStockCount,_tmpItemId,_tmpSubcatId,_tmpSubcatCode,_tmpSubcatName,_tmpPhotos,_tmpPhotoPath,_tmpDate,_tmpDateTime,_tmpFolderName,_tmpGeoLat,_tmpGeoLon,_tmpGeoAddress,_tmpLifeCycle,_tmpIsSynced);
            _result.add(_item);
          }
          // The returned list is a new local object, and this class keeps no reference to it after
          // returning.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reports no type converters that must be supplied from outside; the ImageListConverter used
  // above is created by this class itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
