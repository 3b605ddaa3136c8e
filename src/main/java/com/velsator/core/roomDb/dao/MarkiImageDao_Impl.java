/*
 * Room-backed implementation of MarkiImageDao over marki_image_table. Writes run in a transaction
 * through CoroutinesRoom; rows are matched by id for update and delete, and an entity with id 0 is
 * given the next free id on insert.
 */
package com.velsator.core.roomDb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsator.core.roomDb.entity.MarkiImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Every DAO method wraps its SQL in a Callable and hands it to CoroutinesRoom.execute, whose
 * result reaches the caller through the Continuation. The writes pass true as the in-transaction
 * flag and also open an explicit transaction. The read passes false and a cancellation signal.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MarkiImageDao_Impl implements MarkiImageDao {
  // The single database that all three adapters, the IN-list update and the read query compile
  // against. Every beginTransaction and endTransaction pair in this class runs on it.
  private final RoomDatabase __db;

  // Reused for every insertAll call. Its bind fills the six placeholders by position, so a column
  // added to the SQL needs a bind at the matching index.
  private final EntityInsertionAdapter<MarkiImageEntity> __insertionAdapterOfMarkiImageEntity;

  private final EntityDeletionOrUpdateAdapter<MarkiImageEntity> __deletionAdapterOfMarkiImageEntity;

  private final EntityDeletionOrUpdateAdapter<MarkiImageEntity> __updateAdapterOfMarkiImageEntity;

  public MarkiImageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMarkiImageEntity = new EntityInsertionAdapter<MarkiImageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite picks the id. For example, id 0 gets a
        // new row id, while id 12 writes row 12. Because of OR REPLACE, an existing row 12 is
        // removed and replaced by this entity rather than making the insert fail.
        return "INSERT OR REPLACE INTO `marki_image_table` (`id`,`path`,`absolutePath`,`folderName`,`dateTime`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final MarkiImageEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPath());
        statement.bindString(3, entity.getAbsolutePath());
        statement.bindString(4, entity.getFolderName());
        statement.bindString(5, entity.getDateTime());
        // isSynced is stored as an integer through bindLong and read back with getInt in
        // getBySyncStatus, so both sides must stay numeric.
        statement.bindLong(6, entity.isSynced());
      }
    };
    this.__deletionAdapterOfMarkiImageEntity = new EntityDeletionOrUpdateAdapter<MarkiImageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id is bound, so the other fields of the passed entity play no part in which row
        // is removed.
        return "DELETE FROM `marki_image_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final MarkiImageEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfMarkiImageEntity = new EntityDeletionOrUpdateAdapter<MarkiImageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id appears twice. Placeholder 1 rewrites id with the same value and placeholder 7
        // selects the row, so an entity whose id has no row changes nothing. OR ABORT makes a
        // constraint failure throw, which skips setTransactionSuccessful, so the transaction rolls
        // back.
        return "UPDATE OR ABORT `marki_image_table` SET `id` = ?,`path` = ?,`absolutePath` = ?,`folderName` = ?,`dateTime` = ?,`isSynced` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final MarkiImageEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getPath());
        statement.bindString(3, entity.getAbsolutePath());
        statement.bindString(4, entity.getFolderName());
        statement.bindString(5, entity.getDateTime());
        statement.bindLong(6, entity.isSynced());
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public Object insertAll(final List<MarkiImageEntity> items,
      final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        // insertAndReturnIdsList returns one row id per item in list order. Because
        // setTransactionSuccessful is reached only after every insert returns, the list commits as
        // a whole or not at all.
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfMarkiImageEntity.insertAndReturnIdsList(items);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final List<MarkiImageEntity> items,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // handleMultiple sums the rows each entity's DELETE removed. Items with no matching row
          // add 0, and an empty list gives 0.
          _total += __deletionAdapterOfMarkiImageEntity.handleMultiple(items);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final MarkiImageEntity item,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          // The result is 1 when a row with item's id was rewritten and 0 when no row had that id.
          _total += __updateAdapterOfMarkiImageEntity.handle(item);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateSyncStatus(final List<Integer> ids, final int isSynced,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // One placeholder per id, so the statement is built for the list it is given.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE marki_image_table SET isSynced = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE id IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled per call because its placeholder count follows ids.size(). For
        // example, ids [4, 9] with isSynced 1 gives "SET isSynced = ? WHERE id IN (?,?)", bound as
        // 1, 4, 9.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isSynced);
        _argIndex = 2;
        for (Integer _item : ids) {
          // A null entry binds NULL, and no row's id equals NULL in an IN test, so such an entry
          // updates nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows changed, which becomes the coroutine's
          // result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getBySyncStatus(final int isSynced,
      final Continuation<? super List<MarkiImageEntity>> $completion) {
    final String _sql = "SELECT * FROM marki_image_table WHERE isSynced = ?";
    // The query is acquired before the coroutine runs and released in the finally block after the
    // cursor is read, so it is returned on success and on failure alike.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isSynced);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MarkiImageEntity>>() {
      @Override
      @NonNull
      public List<MarkiImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, so the mapping does not depend
          // on the order SELECT * yields. A missing column throws instead of reading the wrong
          // value.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
          final int _cursorIndexOfAbsolutePath = CursorUtil.getColumnIndexOrThrow(_cursor, "absolutePath");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          // There is no ORDER BY, so rows arrive in SQLite's order. No match yields an empty list,
          // not null.
          final List<MarkiImageEntity> _result = new ArrayList<MarkiImageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MarkiImageEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPath;
            _tmpPath = _cursor.getString(_cursorIndexOfPath);
            final String _tmpAbsolutePath;
            _tmpAbsolutePath = _cursor.getString(_cursorIndexOfAbsolutePath);
            final String _tmpFolderName;
            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            final String _tmpDateTime;
            _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            _item = new MarkiImageEntity(_tmpId,_tmpPath,_tmpAbsolutePath,_tmpFolderName,_tmpDateTime,_tmpIsSynced);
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
    // Every column binds directly as a long or a string, so no type converters are needed.
    return Collections.emptyList();
  }
}
