/*
 * Room-backed implementation of DataAvailableDao over the data_available table, which holds one
 * row with id 0. The REPLACE insert binds the id as given, so saving an entity with id 0 overwrites
 * that row instead of adding another, and the Flow query re-reads it whenever the table changes.
 */
package com.velsator.core.roomDb.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsator.core.roomDb.entity.DataAvailableEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataAvailableDao_Impl implements DataAvailableDao {
  // Every query, insert, delete and transaction in this DAO runs on this one database handle.
  private final RoomDatabase __db;

  // Holds the REPLACE insert for this table. It is built once here and reused by each call to
  // upsertDataAvailable.
  private final EntityInsertionAdapter<DataAvailableEntity> __insertionAdapterOfDataAvailableEntity;

  // Holds the delete statement. Each acquire must be paired with a release, so the statement can
  // be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DataAvailableDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDataAvailableEntity = new EntityInsertionAdapter<DataAvailableEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here must match the bind indexes 1 to 5 below. Because the id is bound
        // as given, any id other than 0 adds a row that the reader and the delete below never
        // touch.
        return "INSERT OR REPLACE INTO `data_available` (`id`,`isMerchandiseDataAvailable`,`isStockDataAvailable`,`isWorkNoteDataAvailable`,`isAssetTrackingDataAvailable`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final DataAvailableEntity entity) {
        // No value is checked for null here: the id is an int and the four flags are booleans, so
        // every column gets a value.
        statement.bindLong(1, entity.getId());
        // Booleans are stored as 1 and 0 in INTEGER columns.
        statement.bindLong(2, entity.isMerchandiseDataAvailable() ? 1 : 0);
        statement.bindLong(3, entity.isStockDataAvailable() ? 1 : 0);
        statement.bindLong(4, entity.isWorkNoteDataAvailable() ? 1 : 0);
        statement.bindLong(5, entity.isAssetTrackingDataAvailable() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the row with id 0 is removed. Rows with any other id stay in the table.
        final String _query = "DELETE FROM data_available WHERE id = 0";
        return _query;
      }
    };
  }

  @Override
  public Object upsertDataAvailable(final DataAvailableEntity dataAvailable,
      final Continuation<? super Unit> $completion) {
    // Passing true runs the callable through Room's transaction executor. The coroutine suspends
    // until the write has finished.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back. An exception therefore never leaves a half-written row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDataAvailableEntity.insert(dataAvailable);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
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
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in the outer finally. This
        // returns it even when the delete or the transaction throws.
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
  public Flow<DataAvailableEntity> getDataAvailable() {
    final String _sql = "SELECT * FROM data_available WHERE id = 0";
    // The query takes no arguments. The statement is kept for the whole life of the Flow and
    // released only in finalize, because every change to the table runs the query again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits null while the row is absent.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"data_available"}, new Callable<DataAvailableEntity>() {
      @Override
      @Nullable
      public DataAvailableEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsMerchandiseDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isMerchandiseDataAvailable");
          final int _cursorIndexOfIsStockDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isStockDataAvailable");
          final int _cursorIndexOfIsWorkNoteDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isWorkNoteDataAvailable");
          final int _cursorIndexOfIsAssetTrackingDataAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAssetTrackingDataAvailable");
          final DataAvailableEntity _result;
          // moveToFirst is false when there is no row with id 0, and the null branch covers that
          // case.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final boolean _tmpIsMerchandiseDataAvailable;
            // Any nonzero stored value reads as true and 0 reads as false. For example, a flag
            // stored as 1 comes back as true.
            _tmpIsMerchandiseDataAvailable = _cursor.getInt(_cursorIndexOfIsMerchandiseDataAvailable) != 0;
            final boolean _tmpIsStockDataAvailable;
            _tmpIsStockDataAvailable = _cursor.getInt(_cursorIndexOfIsStockDataAvailable) != 0;
            final boolean _tmpIsWorkNoteDataAvailable;
            _tmpIsWorkNoteDataAvailable = _cursor.getInt(_cursorIndexOfIsWorkNoteDataAvailable) != 0;
            final boolean _tmpIsAssetTrackingDataAvailable;
            _tmpIsAssetTrackingDataAvailable = _cursor.getInt(_cursorIndexOfIsAssetTrackingDataAvailable) != 0;
            _result = new DataAvailableEntity(_tmpId,_tmpIsMerchandiseDataAvailable,_tmpIsStockDataAvailable,_tmpIsWorkNoteDataAvailable,_tmpIsAssetTrackingDataAvailable);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this callable is garbage collected. Until then the
        // Flow keeps re-using it.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The list is empty because every column here is a plain integer, so no type converters are
    // needed.
    return Collections.emptyList();
  }
}
