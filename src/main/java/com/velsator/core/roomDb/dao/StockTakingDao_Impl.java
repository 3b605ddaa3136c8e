/*
 * Room-backed implementation of StockTakingDao over stocktaking_table. Writes run in a transaction
 * through CoroutinesRoom: inserts skip a row whose id already exists (returning -1), updates and
 * deletes match on id, and the two shared DELETE statements clear the table or one outlet's rows.
 * The list reads leave out rows dated todayDate (compared as text) and return newest id first.
 */
package com.velsator.core.roomDb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsator.core.roomDb.entity.StockTakingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Each method passes a Callable to CoroutinesRoom.execute. Writes set the in-transaction flag and
 * open their own transaction, while reads pass false and a cancellation signal. The four row
 * readers build StockTakingEntity objects from the sixteen columns, looked up by name.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StockTakingDao_Impl implements StockTakingDao {
  // The database that all adapters, shared statements and queries in this class compile against.
  // Every transaction here begins and ends on it.
  private final RoomDatabase __db;

  // Reused for each insetStockTakingData call. The sixteen binds in its bind method follow the
  // column list of its INSERT by position.
  private final EntityInsertionAdapter<StockTakingEntity> __insertionAdapterOfStockTakingEntity;

  // Deletes by primary key only and is used by deleteStockTaking.
  private final EntityDeletionOrUpdateAdapter<StockTakingEntity> __deletionAdapterOfStockTakingEntity;

  // Rewrites every column of the row whose id matches the entity and is used by updateStockTaking.
  private final EntityDeletionOrUpdateAdapter<StockTakingEntity> __updateAdapterOfStockTakingEntity;

  // A SharedSQLiteStatement lets deleteAll reuse a compiled statement through acquire and release
  // instead of compiling it on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // This is shared in the same way as the delete-all statement, but its single outletId parameter
  // is bound afresh after each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStockTakingByOutletId;

  public StockTakingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStockTakingEntity = new EntityInsertionAdapter<StockTakingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns one. Any other id is used as
        // given, and with OR IGNORE an id that already exists leaves the stored row exactly as it
        // was. For example, inserting id 7 when row 7 exists changes no values.
        return "INSERT OR IGNORE INTO `stocktaking_table` (`id`,`outletId`,`outletCode`,`itemName`,`itemId`,`itemCode`,`mrp`,`stockCount`,`subcatId`,`subcatCode`,`subcatName`,`date`,`dateTime`,`reason`,`lifeCycle`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final StockTakingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOutletId());
        statement.bindString(3, entity.getOutletCode());
        statement.bindString(4, entity.getItemName());
        statement.bindLong(5, entity.getItemId());
        statement.bindString(6, entity.getItemCode());
        // mrp is the only real-valued column. It is bound with bindDouble here and read back with
        // getDouble in every reader.
        statement.bindDouble(7, entity.getMrp());
        statement.bindLong(8, entity.getStockCount());
        statement.bindLong(9, entity.getSubcatId());
        statement.bindString(10, entity.getSubcatCode());
        statement.bindString(11, entity.getSubcatName());
        statement.bindString(12, entity.getDate());
        statement.bindString(13, entity.getDateTime());
        statement.bindString(14, entity.getReason());
        statement.bindLong(15, entity.getLifeCycle());
        // The binds are positional, so reordering either this list or the column list in the SQL
        // shifts every later value into the wrong column without any error.
        statement.bindLong(16, entity.isSynced());
      }
    };
    this.__deletionAdapterOfStockTakingEntity = new EntityDeletionOrUpdateAdapter<StockTakingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id decides which row goes, whatever the entity's other fields hold.
        return "DELETE FROM `stocktaking_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final StockTakingEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfStockTakingEntity = new EntityDeletionOrUpdateAdapter<StockTakingEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint failure throw. updateStockTaking then never reaches
        // setTransactionSuccessful, and its transaction rolls back.
        return "UPDATE OR ABORT `stocktaking_table` SET `id` = ?,`outletId` = ?,`outletCode` = ?,`itemName` = ?,`itemId` = ?,`itemCode` = ?,`mrp` = ?,`stockCount` = ?,`subcatId` = ?,`subcatCode` = ?,`subcatName` = ?,`date` = ?,`dateTime` = ?,`reason` = ?,`lifeCycle` = ?,`isSynced` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final StockTakingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getOutletId());
        statement.bindString(3, entity.getOutletCode());
        statement.bindString(4, entity.getItemName());
        statement.bindLong(5, entity.getItemId());
        statement.bindString(6, entity.getItemCode());
        statement.bindDouble(7, entity.getMrp());
        statement.bindLong(8, entity.getStockCount());
        statement.bindLong(9, entity.getSubcatId());
        statement.bindString(10, entity.getSubcatCode());
        statement.bindString(11, entity.getSubcatName());
        statement.bindString(12, entity.getDate());
        statement.bindString(13, entity.getDateTime());
        statement.bindString(14, entity.getReason());
        statement.bindLong(15, entity.getLifeCycle());
        statement.bindLong(16, entity.isSynced());
        // Placeholder 17 is the WHERE id. For example, an entity with id 5 rewrites row 5 with all
        // sixteen of its fields, and if no row 5 exists handle returns 0.
        statement.bindLong(17, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed, across all outlets.
        final String _query = "DELETE FROM stocktaking_table";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStockTakingByOutletId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only rows whose outletId equals the bound value are removed, whatever their date,
        // lifeCycle or isSynced.
        final String _query = "DELETE FROM stocktaking_table WHERE outletId = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insetStockTakingData(final StockTakingEntity stockTaking,
      final Continuation<? super Long> $completion) {
    // An insert skipped by OR IGNORE still commits normally. It is not an exception, so the caller
    // must check the returned id.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // When the entity's id was 0, the returned Long is the id SQLite assigned, so the caller
          // can learn the new row's key here.
          final Long _result = __insertionAdapterOfStockTakingEntity.insertAndReturnId(stockTaking);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateStockTaking(final StockTakingEntity stockTaking,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The result is 1 if a row with stockTaking's id was rewritten and 0 if none matched. A
          // constraint failure throws instead.
          _total += __updateAdapterOfStockTakingEntity.handle(stockTaking);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStockTaking(final StockTakingEntity stockTaking,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, 1 when the id matched and 0 when it did
          // not.
          _total += __deletionAdapterOfStockTakingEntity.handle(stockTaking);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back for reuse even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns how many rows were removed, 0 on an empty table.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteStockTakingByOutletId(final int outletId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStockTakingByOutletId.acquire();
          // outletId is bound before the transaction opens, and it is the only parameter of this
          // statement.
          _stmt.bindLong(1, outletId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteStockTakingByOutletId.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getStockTakingListByOutletId(final int outletId, final String todayDate,
      final Continuation<? super List<StockTakingEntity>> $completion) {
    // Rows whose lifeCycle is 6 are left out. date != ? compares text exactly, so only a date
    // string identical to todayDate is excluded. A row with a NULL date is also dropped, because
    // the comparison yields NULL, not true.
    final String _sql = "SELECT * FROM stocktaking_table WHERE lifeCycle != 6 AND outletId = ? AND date != ? ORDER BY id DESC";
    // The 2 is the placeholder count and must match the two binds that follow. Index 1 is outletId
    // and index 2 is todayDate.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, outletId);
    _statement.bindString(2, todayDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StockTakingEntity>>() {
      @Override
      @NonNull
      public List<StockTakingEntity> call() throws Exception {
        // The column indices below are resolved by name, so the entity mapping does not depend on
        // the order SELECT * returns columns in.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfStockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCount");
          final int _cursorIndexOfSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatId");
          final int _cursorIndexOfSubcatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatCode");
          final int _cursorIndexOfSubcatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatName");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // The list is presized to the cursor's row count. An outlet with no qualifying rows
          // yields an empty list, not null.
          final List<StockTakingEntity> _result = new ArrayList<StockTakingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StockTakingEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            final double _tmpMrp;
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final int _tmpStockCount;
            _tmpStockCount = _cursor.getInt(_cursorIndexOfStockCount);
            final int _tmpSubcatId;
            _tmpSubcatId = _cursor.getInt(_cursorIndexOfSubcatId);
            final String _tmpSubcatCode;
            _tmpSubcatCode = _cursor.getString(_cursorIndexOfSubcatCode);
            final String _tmpSubcatName;
            _tmpSubcatName = _cursor.getString(_cursorIndexOfSubcatName);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            // The values are passed in the same order as the columns of the INSERT, id first and
            // isSynced last. Each row becomes a fresh entity.
            _item = new StockTakingEntity(_tmpId,_tmpOutletId,_tmpOutletCode,_tmpItemName,_tmpItemId,_tmpItemCode,_tmpMrp,_tmpStockCount,_tmpSubcatId,_tmpSubcatCode,_tmpSubcatName,_tmpDate,_tmpDateTime,_tmpReason,_tmpLifeCycle,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getCountByOutletId(final int outletId,
      final Continuation<? super Integer> $completion) {
    // COUNT covers every row for the outlet, whatever its lifeCycle, date or isSynced, so it can
    // exceed the size of the filtered lists returned by the list readers.
    final String _sql = "SELECT COUNT(*) FROM stocktaking_table WHERE outletId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, outletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) produces one row even when nothing matches, so an outlet with no rows
          // normally reads 0 from that row. The else branch is a fallback that also gives 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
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

  @Override
  public Object getStockTakingListByOutletIdAndLifecycleId(final int outletId, final int lifecycleId, final String todayDate,
      final Continuation<? super List<StockTakingEntity>> $completion) {
    // Unlike getStockTakingListByOutletId, lifeCycle is matched to the given value instead of
    // excluding 6. The date filter is still an exact text comparison against todayDate.
    final String _sql = "SELECT * FROM stocktaking_table WHERE lifeCycle = ? AND outletId = ? AND date != ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // The three binds follow the placeholder order lifeCycle, outletId, date. For example, outlet
    // 3 with lifecycle 2 binds 2, 3 and then the date. Since both ids are ints, swapping them
    // would compile and silently query the wrong rows.
    _statement.bindLong(1, lifecycleId);
    _statement.bindLong(2, outletId);
    _statement.bindString(3, todayDate);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StockTakingEntity>>() {
      @Override
      @NonNull
      public List<StockTakingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfStockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCount");
          final int _cursorIndexOfSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatId");
          final int _cursorIndexOfSubcatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatCode");
          final int _cursorIndexOfSubcatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatName");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // No matching row yields an empty list. Rows come newest id first because of ORDER BY id
          // DESC.
          final List<StockTakingEntity> _result = new ArrayList<StockTakingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StockTakingEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            final double _tmpMrp;
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final int _tmpStockCount;
            _tmpStockCount = _cursor.getInt(_cursorIndexOfStockCount);
            final int _tmpSubcatId;
            _tmpSubcatId = _cursor.getInt(_cursorIndexOfSubcatId);
            final String _tmpSubcatCode;
            _tmpSubcatCode = _cursor.getString(_cursorIndexOfSubcatCode);
            final String _tmpSubcatName;
            _tmpSubcatName = _cursor.getString(_cursorIndexOfSubcatName);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _item = new StockTakingEntity(_tmpId,_tmpOutletId,_tmpOutletCode,_tmpItemName,_tmpItemId,_tmpItemCode,_tmpMrp,_tmpStockCount,_tmpSubcatId,_tmpSubcatCode,_tmpSubcatName,_tmpDate,_tmpDateTime,_tmpReason,_tmpLifeCycle,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStockTakingByOutletId(final int outletId,
      final Continuation<? super StockTakingEntity> $completion) {
    // No lifeCycle or date filter applies here, so any row of the outlet can be returned,
    // including one dated today.
    final String _sql = "SELECT * FROM stocktaking_table WHERE outletId = ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, outletId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The Callable is @Nullable because an outlet with no rows produces null instead of an
    // exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<StockTakingEntity>() {
      @Override
      @Nullable
      public StockTakingEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfStockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCount");
          final int _cursorIndexOfSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatId");
          final int _cursorIndexOfSubcatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatCode");
          final int _cursorIndexOfSubcatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatName");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final StockTakingEntity _result;
          // Only the first row, the highest id, is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            final double _tmpMrp;
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final int _tmpStockCount;
            _tmpStockCount = _cursor.getInt(_cursorIndexOfStockCount);
            final int _tmpSubcatId;
            _tmpSubcatId = _cursor.getInt(_cursorIndexOfSubcatId);
            final String _tmpSubcatCode;
            _tmpSubcatCode = _cursor.getString(_cursorIndexOfSubcatCode);
            final String _tmpSubcatName;
            _tmpSubcatName = _cursor.getString(_cursorIndexOfSubcatName);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _result = new StockTakingEntity(_tmpId,_tmpOutletId,_tmpOutletCode,_tmpItemName,_tmpItemId,_tmpItemCode,_tmpMrp,_tmpStockCount,_tmpSubcatId,_tmpSubcatCode,_tmpSubcatName,_tmpDate,_tmpDateTime,_tmpReason,_tmpLifeCycle,_tmpIsSynced);
          } else {
            // Reached only when the outlet has no rows at all, so callers must handle a null
            // result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getStockTakingBySyncStatus(final int isSynced,
      final Continuation<? super List<StockTakingEntity>> $completion) {
    // There is neither an outlet filter nor an ORDER BY, so every row with the given isSynced
    // value comes back, in SQLite's order.
    final String _sql = "SELECT * FROM stocktaking_table WHERE isSynced = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isSynced);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StockTakingEntity>>() {
      @Override
      @NonNull
      public List<StockTakingEntity> call() throws Exception {
        // The cursor and the acquired query are both closed and released in the finally block,
        // even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "itemName");
          final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
          final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(_cursor, "itemCode");
          final int _cursorIndexOfMrp = CursorUtil.getColumnIndexOrThrow(_cursor, "mrp");
          final int _cursorIndexOfStockCount = CursorUtil.getColumnIndexOrThrow(_cursor, "stockCount");
          final int _cursorIndexOfSubcatId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatId");
          final int _cursorIndexOfSubcatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatCode");
          final int _cursorIndexOfSubcatName = CursorUtil.getColumnIndexOrThrow(_cursor, "subcatName");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // The list is presized to the row count. A status with no rows returns an empty list.
          final List<StockTakingEntity> _result = new ArrayList<StockTakingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StockTakingEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            final String _tmpItemName;
            _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
            final int _tmpItemId;
            _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
            final String _tmpItemCode;
            _tmpItemCode = _cursor.getString(_cursorIndexOfItemCode);
            final double _tmpMrp;
            _tmpMrp = _cursor.getDouble(_cursorIndexOfMrp);
            final int _tmpStockCount;
            _tmpStockCount = _cursor.getInt(_cursorIndexOfStockCount);
            final int _tmpSubcatId;
            _tmpSubcatId = _cursor.getInt(_cursorIndexOfSubcatId);
            final String _tmpSubcatCode;
            _tmpSubcatCode = _cursor.getString(_cursorIndexOfSubcatCode);
            final String _tmpSubcatName;
            _tmpSubcatName = _cursor.getString(_cursorIndexOfSubcatName);
            final String _tmpDate;
            _tmpDate = _cursor.getString(_cursorIndexOfDate);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final String _tmpReason;
            _tmpReason = _cursor.getString(_cursorIndexOfReason);
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _item = new StockTakingEntity(_tmpId,_tmpOutletId,_tmpOutletCode,_tmpItemName,_tmpItemId,_tmpItemCode,_tmpMrp,_tmpStockCount,_tmpSubcatId,_tmpSubcatCode,_tmpSubcatName,_tmpDate,_tmpDateTime,_tmpReason,_tmpLifeCycle,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column binds directly as a long, double or string, so no type converters are needed.
    return Collections.emptyList();
  }
}
