/*
 * Room-backed implementation of AssetTrackingDao over asset_tracking_table, turning each DAO call
 * into SQLite work run through CoroutinesRoom so callers suspend. Writes go through prepared
 * adapters built once in the constructor: an insert adapter, delete and update adapters keyed on
 * id, and a shared DELETE-all statement, each wrapped in its own transaction. Reads bind their
 * argument into a pooled RoomSQLiteQuery, map every cursor row into an AssetTrackingEntity by
 * column name, and release the cursor and query in finally blocks. All methods share the single
 * RoomDatabase passed to the constructor.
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

import com.velsator.core.roomDb.entity.AssetTrackingEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AssetTrackingDao_Impl implements AssetTrackingDao {
  /**
   * Every adapter, statement and transaction in this class runs against this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AssetTrackingEntity> __insertionAdapterOfAssetTrackingEntity;

  private final EntityDeletionOrUpdateAdapter<AssetTrackingEntity> __deletionAdapterOfAssetTrackingEntity;

  private final EntityDeletionOrUpdateAdapter<AssetTrackingEntity> __updateAdapterOfAssetTrackingEntity;

  /**
   * Compiled once and reused through acquire/release, so concurrent callers do not each recompile
   * the DELETE.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AssetTrackingDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAssetTrackingEntity = new EntityInsertionAdapter<AssetTrackingEntity>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) stores NULL when the bound id is 0, letting SQLite assign the next rowid;
        // for example an entity with id 0 may be saved as id 7, while id 5 is kept as 5 and, if 5
        // already exists, ABORT fails the insert with a constraint error.
        return "INSERT OR ABORT INTO `asset_tracking_table` (`id`,`answer`,`outletId`,`outletCode`,`lat`,`long`,`lifeCycle`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AssetTrackingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getAnswer());
        statement.bindLong(3, entity.getOutletId());
        statement.bindString(4, entity.getOutletCode());
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLong());
        statement.bindLong(7, entity.getLifeCycle());
        // isSynced is read as a number from the entity and stored as an integer column, the same
        // form the sync-status query filters on.
        statement.bindLong(8, entity.isSynced());
      }
    };
    this.__deletionAdapterOfAssetTrackingEntity = new EntityDeletionOrUpdateAdapter<AssetTrackingEntity>(__db) {
      @Override
      protected String createQuery() {
        // Matches only on id, so an entity whose other fields differ from the stored row is still
        // deleted.
        return "DELETE FROM `asset_tracking_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AssetTrackingEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfAssetTrackingEntity = new EntityDeletionOrUpdateAdapter<AssetTrackingEntity>(__db) {
      @Override
      protected String createQuery() {
        // The row is located by id and every column is rewritten, including id itself; OR ABORT
        // makes a constraint clash fail the statement instead of skipping it.
        return "UPDATE OR ABORT `asset_tracking_table` SET `id` = ?,`answer` = ?,`outletId` = ?,`outletCode` = ?,`lat` = ?,`long` = ?,`lifeCycle` = ?,`isSynced` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final AssetTrackingEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getAnswer());
        statement.bindLong(3, entity.getOutletId());
        statement.bindString(4, entity.getOutletCode());
        statement.bindDouble(5, entity.getLat());
        statement.bindDouble(6, entity.getLong());
        statement.bindLong(7, entity.getLifeCycle());
        statement.bindLong(8, entity.isSynced());
        // The WHERE id takes the entity's current id, the same value as the SET id, so the key is
        // never changed; an entity with an id not in the table updates zero rows.
        statement.bindLong(9, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM asset_tracking_table";
        return _query;
      }
    };
  }

  @Override
  public Object insertAssetTrackingEntry(final AssetTrackingEntity assetTrackingEntity,
      final Continuation<? super Long> $completion) {
    // The true flag asks CoroutinesRoom to run this block as a transaction-bound write off the
    // caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the new rowid, or the explicit id when one was given; after an ABORT conflict
          // the exception leaves through finally without setTransactionSuccessful, so nothing is
          // committed.
          final Long _result = __insertionAdapterOfAssetTrackingEntity.insertAndReturnId(assetTrackingEntity);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAssetTrackingEntry(final AssetTrackingEntity assetTrackingEntity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, so the result is 0 when no row had that id
          // and 1 when one did.
          _total +=__deletionAdapterOfAssetTrackingEntity.handle(assetTrackingEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateAssetTrackingEntry(final AssetTrackingEntity assetTrackingEntity,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The count returned is the number of rows updated, letting callers tell a missing row
          // (0) from a changed one (1).
          _total +=__updateAdapterOfAssetTrackingEntity.handle(assetTrackingEntity);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is taken before the transaction opens and given back in the outer
        // finally, so it is released even when the delete or commit throws.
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
          // Returning the statement lets the next deleteAll reuse it instead of preparing a new
          // one.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAssetTrackingListByOutletId(final int outletId,
      final Continuation<? super List<AssetTrackingEntity>> $completion) {
    final String _sql = "SELECT * FROM asset_tracking_table WHERE outletId = ?";
    // Takes a pooled query sized for one argument; it must be released after use, which the
    // finally block in call() does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, outletId);
    // The cancellation signal lets Room stop the query if the calling coroutine is cancelled; the
    // false flag runs it without a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssetTrackingEntity>>() {
      @Override
      public List<AssetTrackingEntity> call() throws Exception {
        // Queries with no extra statement-level cursor copying; the cursor is always closed in
        // finally, even when mapping throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so a schema missing any of them throws
          // IllegalArgumentException before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "long");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // Presized from the row count; when no row has the outlet id the loop never runs and an
          // empty list, never null, is returned.
          final List<AssetTrackingEntity> _result = new ArrayList<AssetTrackingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetTrackingEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLong;
            _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            // Constructor order is id, answer, outletId, outletCode, lat, long, lifeCycle,
            // isSynced, and must stay in step with the reads above.
            _item = new AssetTrackingEntity(_tmpId,_tmpAnswer,_tmpOutletId,_tmpOutletCode,_tmpLat,_tmpLong,_tmpLifeCycle,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Returns the pooled query only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllAssetTrackingListBySyncStatus(final int isSynced,
      final Continuation<? super List<AssetTrackingEntity>> $completion) {
    // Only the sync flag is a parameter; lifeCycle = 1 is fixed in the SQL, so a call with
    // isSynced 0 returns rows where isSynced is 0 and lifeCycle is 1, and rows with any other
    // lifeCycle never appear.
    final String _sql = "SELECT * FROM asset_tracking_table WHERE isSynced = ? AND lifeCycle = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isSynced);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AssetTrackingEntity>>() {
      @Override
      public List<AssetTrackingEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "answer");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfOutletCode = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCode");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLong = CursorUtil.getColumnIndexOrThrow(_cursor, "long");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final List<AssetTrackingEntity> _result = new ArrayList<AssetTrackingEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AssetTrackingEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpAnswer;
            _tmpAnswer = _cursor.getString(_cursorIndexOfAnswer);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpOutletCode;
            _tmpOutletCode = _cursor.getString(_cursorIndexOfOutletCode);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLong;
            _tmpLong = _cursor.getDouble(_cursorIndexOfLong);
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _item = new AssetTrackingEntity(_tmpId,_tmpAnswer,_tmpOutletId,_tmpOutletCode,_tmpLat,_tmpLong,_tmpLifeCycle,_tmpIsSynced);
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

  /**
   * No type converters are needed, since every column maps directly to an int, long, double or
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
