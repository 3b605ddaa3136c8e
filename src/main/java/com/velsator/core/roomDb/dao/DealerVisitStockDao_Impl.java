/*
 * Room-backed implementation of DealerVisitStockDao over dealer_visit_stock. Each row is one item
 * of a distributor visit (grouped by uid) with its present, damage, short-expiry and slow-moving
 * entries. An item counts as present stock when it has present cartons or pieces; as damage or
 * short-expiry stock when that box is ticked (flag 1) and it has cartons or pieces of that kind;
 * and as slow-moving stock when that box is ticked. The Flow readers run again on every change to
 * the table, and replaceByUid runs the interface's default body inside one transaction.
 */
package com.velsator.core.roomDb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsator.core.roomDb.entity.DealerVisitStockEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DealerVisitStockDao_Impl implements DealerVisitStockDao {
  // Every insert, delete, query and transaction in this DAO runs on this one database handle.
  private final RoomDatabase __db;

  // Holds the REPLACE insert for stock rows. It is built once and reused by insert for each item
  // of a list.
  private final EntityInsertionAdapter<DealerVisitStockEntity> __insertionAdapterOfDealerVisitStockEntity;

  // Holds the statement that empties the whole table, for every uid at once. Each acquire must be
  // paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holds the delete for one uid. Its single argument is bound on each use before it is executed.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByUid;

  public DealerVisitStockDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDealerVisitStockEntity = new EntityInsertionAdapter<DealerVisitStockEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif turns an id of 0 into NULL, so a row that has never been saved is not stored
        // under id 0. Any other id is bound as is, and REPLACE overwrites a row whose key clashes
        // with it.
        return "INSERT OR REPLACE INTO `dealer_visit_stock` (`id`,`uid`,`itemId`,`itemName`,`itemCode`,`itemFactor`,`isPresentStock`,`presentCtn`,`presentPcs`,`expiryDate`,`isSlowMovingStock`,`whySlowMoving`,`isShortExpiryStock`,`shortExpCtn`,`shortExpPcs`,`isDamageStock`,`damageCtn`,`damagePcs`,`serverImagePath`,`localImagePath`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DealerVisitStockEntity entity) {
        // The id is an int and is bound with no null check. Every other column below may be null.
        statement.bindLong(1, entity.getId());
        // Each nullable field binds NULL explicitly. Passing a null Integer to bindLong would
        // unbox it and throw a NullPointerException.
        if (entity.getUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getUid());
        }
        if (entity.getItemId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getItemId());
        }
        if (entity.getItemName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getItemName());
        }
        if (entity.getItemCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getItemCode());
        }
        if (entity.getItemFactor() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getItemFactor());
        }
        if (entity.isPresentStock() == null) {
          statement.bindNull(7);
        } else {
          // The isPresentStock flag is stored, but none of the queries in this DAO filter on it.
          // Only the present quantities decide whether an item counts as present stock.
          statement.bindLong(7, entity.isPresentStock());
        }
        if (entity.getPresentCtn() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getPresentCtn());
        }
        if (entity.getPresentPcs() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getPresentPcs());
        }
        if (entity.getExpiryDate() == null) {
          statement.bindNull(10);
        } else {
          // The expiry date is stored as the text it is given. Nothing here parses or checks its
          // format.
          statement.bindString(10, entity.getExpiryDate());
        }
        if (entity.isSlowMovingStock() == null) {
          statement.bindNull(11);
        } else {
          // The flag is stored as given, and the slow-moving readers match only the value 1. A
          // flag of 2 or NULL is therefore not counted as ticked.
          statement.bindLong(11, entity.isSlowMovingStock());
        }
        if (entity.getWhySlowMoving() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getWhySlowMoving());
        }
        if (entity.isShortExpiryStock() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.isShortExpiryStock());
        }
        if (entity.getShortExpCtn() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getShortExpCtn());
        }
        if (entity.getShortExpPcs() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getShortExpPcs());
        }
        if (entity.isDamageStock() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.isDamageStock());
        }
        if (entity.getDamageCtn() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDamageCtn());
        }
        if (entity.getDamagePcs() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getDamagePcs());
        }
        if (entity.getServerImagePath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getServerImagePath());
        }
        if (entity.getLocalImagePath() == null) {
          statement.bindNull(20);
        } else {
          // The local path stays set after upload. getLocalPhotoPath drops a row once
          // serverImagePath is filled, not when this is cleared.
          statement.bindString(20, entity.getLocalImagePath());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dealer_visit_stock";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByUid = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM dealer_visit_stock WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<DealerVisitStockEntity> items,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the write through Room's transaction executor. The caller suspends until
    // the whole list has been stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list is written in one transaction. If any item fails, none of the items are
        // kept.
        __db.beginTransaction();
        try {
          // Each item goes through the REPLACE insert in list order. If the same id appears twice,
          // the later item wins.
          __insertionAdapterOfDealerVisitStockEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object replaceByUid(final int uid, final List<DealerVisitStockEntity> newItems,
      final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default body with this DAO as the receiver. Every DAO
    // call that body makes joins the same transaction, so a failure part-way rolls back all of it.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DealerVisitStockDao.DefaultImpls.replaceByUid(DealerVisitStockDao_Impl.this, uid, newItems, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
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
  public Object deleteByUid(final int uid, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByUid.acquire();
        // The uid is bound to the acquired statement before the try. The delete then removes every
        // row of that visit.
        _stmt.bindLong(1, uid);
        try {
          __db.beginTransaction();
          try {
            // Deleting a uid that has no rows changes nothing and still commits without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByUid.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<DealerVisitStockEntity>> getItemsByUidAsFlow(final int uid) {
    // Rows are ordered by itemCode. In SQLite's ascending order, rows with a NULL item code come
    // first.
    final String _sql = "SELECT * FROM dealer_visit_stock WHERE uid = ? ORDER BY itemCode";
    // The statement is acquired with room for one argument, the uid bound on the next line.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    // The query runs again after any change to dealer_visit_stock, including changes to rows of
    // other uids. It then emits the full list again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dealer_visit_stock"}, new Callable<List<DealerVisitStockEntity>>() {
      @Override
      @NonNull
      public List<DealerVisitStockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count so that adding rows does not make it grow.
          final List<DealerVisitStockEntity> _result = new ArrayList<DealerVisitStockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelsatorCoreRoomDbEntityDealerVisitStockEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Flow statements are released only here, when the callable is collected. The query must
        // stay usable for every re-run until then.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<DealerVisitStockEntity>> getAllAsFlow() {
    // This reads every visit's rows together, ordered by itemCode the same way as the per-uid
    // reader.
    final String _sql = "SELECT * FROM dealer_visit_stock ORDER BY itemCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dealer_visit_stock"}, new Callable<List<DealerVisitStockEntity>>() {
      @Override
      @NonNull
      public List<DealerVisitStockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DealerVisitStockEntity> _result = new ArrayList<DealerVisitStockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelsatorCoreRoomDbEntityDealerVisitStockEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> damagedStockCount(final int uid) {
    // A row counts only with the flag equal to 1 and a positive carton or piece count. For
    // example, flag 1 with 0 cartons and 3 pieces counts; flag 1 with 0 and 0 does not; flag 0
    // with 5 cartons does not.
    final String _sql = "SELECT COUNT(*) FROM dealer_visit_stock WHERE uid = ? AND isDamageStock = 1 AND (damageCtn > 0 OR damagePcs > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dealer_visit_stock"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns exactly one row, so this branch is the one taken. The 0
          // fallback only covers an empty cursor.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> presentStockCount(final int uid) {
    // A NULL quantity never satisfies "> 0". For example, presentCtn NULL with presentPcs 2
    // counts, while both NULL or both 0 do not.
    final String _sql = "SELECT COUNT(*) FROM dealer_visit_stock WHERE uid = ? AND (presentCtn > 0 OR presentPcs > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dealer_visit_stock"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> shortExpiryStockCount(final int uid) {
    // This uses the same rule as the damage count, applied to the short-expiry columns. For
    // example, flag 1 with shortExpCtn 1 and shortExpPcs 0 counts.
    final String _sql = "SELECT COUNT(*) FROM dealer_visit_stock WHERE uid = ? AND isShortExpiryStock = 1 AND (shortExpCtn > 0 OR shortExpPcs > 0)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dealer_visit_stock"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<Integer> slowMovingStockCount(final int uid) {
    // No quantity is checked, so a ticked item counts even with empty carton and piece fields. A
    // NULL flag is not counted.
    final String _sql = "SELECT COUNT(*) FROM dealer_visit_stock WHERE uid = ? AND isSlowMovingStock = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"dealer_visit_stock"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getAllPresentStock(final int uid,
      final Continuation<? super List<DealerVisitStockEntity>> $completion) {
    // The filter is the same as in presentStockCount. At the same moment in time, this list's size
    // equals the count that is emitted.
    final String _sql = "SELECT * FROM dealer_visit_stock WHERE uid = ? AND (presentCtn > 0 OR presentPcs > 0) ORDER BY itemCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read without a transaction. The statement is used once, so it is
    // released in the finally block after the cursor closes.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DealerVisitStockEntity>>() {
      @Override
      @NonNull
      public List<DealerVisitStockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DealerVisitStockEntity> _result = new ArrayList<DealerVisitStockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelsatorCoreRoomDbEntityDealerVisitStockEntity(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          // Released straight after the single read; this statement is not shared with any Flow.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllDamageStock(final int uid,
      final Continuation<? super List<DealerVisitStockEntity>> $completion) {
    // Same condition as damagedStockCount, returned as full rows ordered by itemCode.
    final String _sql = "SELECT * FROM dealer_visit_stock WHERE uid = ? AND isDamageStock = 1 AND (damageCtn > 0 OR damagePcs > 0) ORDER BY itemCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DealerVisitStockEntity>>() {
      @Override
      @NonNull
      public List<DealerVisitStockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DealerVisitStockEntity> _result = new ArrayList<DealerVisitStockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelsatorCoreRoomDbEntityDealerVisitStockEntity(_cursor));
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
  public Object getAllShortExpiryStock(final int uid,
      final Continuation<? super List<DealerVisitStockEntity>> $completion) {
    // Same condition as shortExpiryStockCount, returned as full rows.
    final String _sql = "SELECT * FROM dealer_visit_stock WHERE uid = ? AND isShortExpiryStock = 1 AND (shortExpCtn > 0 OR shortExpPcs > 0) ORDER BY itemCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DealerVisitStockEntity>>() {
      @Override
      @NonNull
      public List<DealerVisitStockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DealerVisitStockEntity> _result = new ArrayList<DealerVisitStockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelsatorCoreRoomDbEntityDealerVisitStockEntity(_cursor));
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
  public Object getAllSlowMovingStock(final int uid,
      final Continuation<? super List<DealerVisitStockEntity>> $completion) {
    // Same condition as slowMovingStockCount: the ticked flag alone decides.
    final String _sql = "SELECT * FROM dealer_visit_stock WHERE uid = ? AND isSlowMovingStock = 1 ORDER BY itemCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DealerVisitStockEntity>>() {
      @Override
      @NonNull
      public List<DealerVisitStockEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<DealerVisitStockEntity> _result = new ArrayList<DealerVisitStockEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comVelsatorCoreRoomDbEntityDealerVisitStockEntity(_cursor));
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
  public Object getLocalPhotoPath(final int uid,
      final Continuation<? super List<String>> $completion) {
    // Photos not uploaded yet: a local path and no server path.
    final String _sql = "SELECT localImagePath FROM dealer_visit_stock WHERE uid = ? AND serverImagePath IS NULL AND localImagePath IS NOT NULL";
    // The statement takes one argument, the visit uid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, uid);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Column 0 is the only selected column. Because the WHERE clause excludes NULL paths,
            // the list holds no null entries and is empty when every photo has a server path.
            _result.add(_cursor.getString(0));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Maps the cursor's current row to an entity; columns are found by name.
  private DealerVisitStockEntity __entityCursorConverter_comVelsatorCoreRoomDbEntityDealerVisitStockEntity(
      @NonNull final Cursor cursor) {
    // Column indexes are looked up by name for every row. If a column is missing,
    // getColumnIndexOrThrow throws IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
    final int _cursorIndexOfItemName = CursorUtil.getColumnIndexOrThrow(cursor, "itemName");
    final int _cursorIndexOfItemCode = CursorUtil.getColumnIndexOrThrow(cursor, "itemCode");
    final int _cursorIndexOfItemFactor = CursorUtil.getColumnIndexOrThrow(cursor, "itemFactor");
    final int _cursorIndexOfIsPresentStock = CursorUtil.getColumnIndexOrThrow(cursor, "isPresentStock");
    final int _cursorIndexOfPresentCtn = CursorUtil.getColumnIndexOrThrow(cursor, "presentCtn");
    final int _cursorIndexOfPresentPcs = CursorUtil.getColumnIndexOrThrow(cursor, "presentPcs");
    final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(cursor, "expiryDate");
    final int _cursorIndexOfIsSlowMovingStock = CursorUtil.getColumnIndexOrThrow(cursor, "isSlowMovingStock");
    final int _cursorIndexOfWhySlowMoving = CursorUtil.getColumnIndexOrThrow(cursor, "whySlowMoving");
    final int _cursorIndexOfIsShortExpiryStock = CursorUtil.getColumnIndexOrThrow(cursor, "isShortExpiryStock");
    final int _cursorIndexOfShortExpCtn = CursorUtil.getColumnIndexOrThrow(cursor, "shortExpCtn");
    final int _cursorIndexOfShortExpPcs = CursorUtil.getColumnIndexOrThrow(cursor, "shortExpPcs");
    final int _cursorIndexOfIsDamageStock = CursorUtil.getColumnIndexOrThrow(cursor, "isDamageStock");
    final int _cursorIndexOfDamageCtn = CursorUtil.getColumnIndexOrThrow(cursor, "damageCtn");
    final int _cursorIndexOfDamagePcs = CursorUtil.getColumnIndexOrThrow(cursor, "damagePcs");
    final int _cursorIndexOfServerImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "serverImagePath");
    final int _cursorIndexOfLocalImagePath = CursorUtil.getColumnIndexOrThrow(cursor, "localImagePath");
    final DealerVisitStockEntity _entity;
    final int _tmpId;
    // The id is read with no null check, matching the int field it fills.
    _tmpId = cursor.getInt(_cursorIndexOfId);
    final Integer _tmpUid;
    // isNull is checked before each getInt. Calling getInt on a NULL column returns 0, which would
    // turn an empty quantity into a real 0.
    if (cursor.isNull(_cursorIndexOfUid)) {
      _tmpUid = null;
    } else {
      _tmpUid = cursor.getInt(_cursorIndexOfUid);
    }
    final Integer _tmpItemId;
    if (cursor.isNull(_cursorIndexOfItemId)) {
      _tmpItemId = null;
    } else {
      _tmpItemId = cursor.getInt(_cursorIndexOfItemId);
    }
    final String _tmpItemName;
    if (cursor.isNull(_cursorIndexOfItemName)) {
      _tmpItemName = null;
    } else {
      _tmpItemName = cursor.getString(_cursorIndexOfItemName);
    }
    final String _tmpItemCode;
    if (cursor.isNull(_cursorIndexOfItemCode)) {
      _tmpItemCode = null;
    } else {
      _tmpItemCode = cursor.getString(_cursorIndexOfItemCode);
    }
    final Integer _tmpItemFactor;
    if (cursor.isNull(_cursorIndexOfItemFactor)) {
      _tmpItemFactor = null;
    } else {
      _tmpItemFactor = cursor.getInt(_cursorIndexOfItemFactor);
    }
    final Integer _tmpIsPresentStock;
    if (cursor.isNull(_cursorIndexOfIsPresentStock)) {
      _tmpIsPresentStock = null;
    } else {
      _tmpIsPresentStock = cursor.getInt(_cursorIndexOfIsPresentStock);
    }
    final Integer _tmpPresentCtn;
    if (cursor.isNull(_cursorIndexOfPresentCtn)) {
      _tmpPresentCtn = null;
    } else {
      _tmpPresentCtn = cursor.getInt(_cursorIndexOfPresentCtn);
    }
    final Integer _tmpPresentPcs;
    if (cursor.isNull(_cursorIndexOfPresentPcs)) {
      _tmpPresentPcs = null;
    } else {
      _tmpPresentPcs = cursor.getInt(_cursorIndexOfPresentPcs);
    }
    final String _tmpExpiryDate;
    if (cursor.isNull(_cursorIndexOfExpiryDate)) {
      _tmpExpiryDate = null;
    } else {
      _tmpExpiryDate = cursor.getString(_cursorIndexOfExpiryDate);
    }
    final Integer _tmpIsSlowMovingStock;
    if (cursor.isNull(_cursorIndexOfIsSlowMovingStock)) {
      _tmpIsSlowMovingStock = null;
    } else {
      _tmpIsSlowMovingStock = cursor.getInt(_cursorIndexOfIsSlowMovingStock);
    }
    final String _tmpWhySlowMoving;
    if (cursor.isNull(_cursorIndexOfWhySlowMoving)) {
      _tmpWhySlowMoving = null;
    } else {
      _tmpWhySlowMoving = cursor.getString(_cursorIndexOfWhySlowMoving);
    }
    final Integer _tmpIsShortExpiryStock;
    if (cursor.isNull(_cursorIndexOfIsShortExpiryStock)) {
      _tmpIsShortExpiryStock = null;
    } else {
      _tmpIsShortExpiryStock = cursor.getInt(_cursorIndexOfIsShortExpiryStock);
    }
    final Integer _tmpShortExpCtn;
    if (cursor.isNull(_cursorIndexOfShortExpCtn)) {
      _tmpShortExpCtn = null;
    } else {
      _tmpShortExpCtn = cursor.getInt(_cursorIndexOfShortExpCtn);
    }
    final Integer _tmpShortExpPcs;
    if (cursor.isNull(_cursorIndexOfShortExpPcs)) {
      _tmpShortExpPcs = null;
    } else {
      _tmpShortExpPcs = cursor.getInt(_cursorIndexOfShortExpPcs);
    }
    final Integer _tmpIsDamageStock;
    if (cursor.isNull(_cursorIndexOfIsDamageStock)) {
      _tmpIsDamageStock = null;
    } else {
      _tmpIsDamageStock = cursor.getInt(_cursorIndexOfIsDamageStock);
    }
    final Integer _tmpDamageCtn;
    if (cursor.isNull(_cursorIndexOfDamageCtn)) {
      _tmpDamageCtn = null;
    } else {
      _tmpDamageCtn = cursor.getInt(_cursorIndexOfDamageCtn);
    }
    final Integer _tmpDamagePcs;
    if (cursor.isNull(_cursorIndexOfDamagePcs)) {
      _tmpDamagePcs = null;
    } else {
      _tmpDamagePcs = cursor.getInt(_cursorIndexOfDamagePcs);
    }
    final String _tmpServerImagePath;
    if (cursor.isNull(_cursorIndexOfServerImagePath)) {
      _tmpServerImagePath = null;
    } else {
      _tmpServerImagePath = cursor.getString(_cursorIndexOfServerImagePath);
    }
    final String _tmpLocalImagePath;
    if (cursor.isNull(_cursorIndexOfLocalImagePath)) {
      _tmpLocalImagePath = null;
    } else {
      _tmpLocalImagePath = cursor.getString(_cursorIndexOfLocalImagePath);
    }
    // The constructor arguments must follow the entity's parameter order exactly. Swapping two
    // Integer columns would compile but store the values in the wrong fields.
    _entity = new DealerVisitStockEntity(_tmpId,_tmpUid,_tmpItemId,_tmpItemName,_tmpItemCode,_tmpItemFactor,_tmpIsPresentStock,_tmpPresentCtn,_tmpPresentPcs,_tmpExpiryDate,_tmpIsSlowMovingStock,_tmpWhySlowMoving,_tmpIsShortExpiryStock,_tmpShortExpCtn,_tmpShortExpPcs,_tmpIsDamageStock,_tmpDamageCtn,_tmpDamagePcs,_tmpServerImagePath,_tmpLocalImagePath);
    return _entity;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column maps directly to an int, Integer or String, so no
    // type converters are needed.
    return Collections.emptyList();
  }
}
