/*
 * Stores and reads work-note rows in work_note_table through a Room database, turning each
 * WorkNoteEntity into the table's 23 columns and back. Writes go through insertion, deletion and
 * update adapters and shared statements that the constructor creates once. Each write runs inside
 * its own begin, mark-successful and end transaction, so a failure rolls it back. Reads bind their
 * arguments to a pooled RoomSQLiteQuery, run on a cancellable background call, copy each cursor
 * row into a new WorkNoteEntity, then close the cursor and return the query to its pool. Every
 * method hands its result to the given Continuation, and one shared ImageListConverter handles the
 * image list column in both directions.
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

import com.velsator.core.roomDb.ImageListConverter;
import com.velsator.core.roomDb.entity.WorkNoteEntity;
import com.velsator.core.utils.Image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements WorkNoteDao over a single RoomDatabase, reusing the same compiled adapters and
 * statements on every call, so one instance per database is enough.
 */
public final class WorkNoteDao_Impl implements WorkNoteDao {
  /**
   * The database that every adapter, shared statement and query in this class runs against;
   * transactions are begun and ended on it directly.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR ABORT statement used by insert; it is created once and reused
   * for each call.
   */
  private final EntityInsertionAdapter<WorkNoteEntity> __insertionAdapterOfWorkNoteEntity;

  /**
   * Deletes by primary key only: its bind reads nothing from the entity except getId.
   */
  private final EntityDeletionOrUpdateAdapter<WorkNoteEntity> __deletionAdapterOfWorkNoteEntity;

  /**
   * Rewrites every column of the row whose id matches the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<WorkNoteEntity> __updateAdapterOfWorkNoteEntity;

  /**
   * Reusable compiled DELETE keyed on the siteCode column; it must be acquired before binding and
   * released after use, as deleteBySiteId does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBySiteId;

  /**
   * Statement with no placeholders that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Sets isSync for one row by id; its placeholders are isSync first and id second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateWorkNoteSyncStatus;

  /**
   * One converter instance serves both directions: imageListToString in the insert and update
   * binds, and stringToImageList in every read that builds an entity.
   */
  private final ImageListConverter __imageListConverter = new ImageListConverter();

  /**
   * Only stores the database and creates the adapter and statement objects; no SQL runs here, and
   * each object supplies its query text later, when Room asks for its statement.
   */
  public WorkNoteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkNoteEntity = new EntityInsertionAdapter<WorkNoteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id slot is wrapped in nullif(?, 0), so an entity whose id is 0 inserts NULL there
        // and 0 marks a note that has no key yet. OR ABORT makes a key or constraint conflict
        // throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `work_note_table` (`id`,`noteId`,`commonNote`,`noteTypeId`,`noteTypeCode`,`noteTypeName`,`lineData`,`assignedEmployees`,`siteId`,`siteCode`,`siteName`,`latitude`,`longitude`,`imageListStr`,`imageListFile`,`folderName`,`dateTime`,`geroAddress`,`isTemp`,`reason`,`lifeCycle`,`isSync`,`challenge`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 23 from the entity's getters, one per column of the INSERT text.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkNoteEntity entity) {
        // Placeholder numbers follow the column order of the INSERT text: 1 is id, 15 is
        // imageListFile, 23 is challenge. Adding or moving a column means changing both lists
        // together, or values land in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNoteId());
        statement.bindString(3, entity.getCommonNote());
        statement.bindLong(4, entity.getNoteTypeId());
        statement.bindString(5, entity.getNoteTypeCode());
        statement.bindString(6, entity.getNoteTypeName());
        statement.bindString(7, entity.getLineData());
        statement.bindString(8, entity.getAssignedEmployees());
        statement.bindLong(9, entity.getSiteId());
        statement.bindString(10, entity.getSiteCode());
        statement.bindString(11, entity.getSiteName());
        statement.bindDouble(12, entity.getLatitude());
        statement.bindDouble(13, entity.getLongitude());
        statement.bindString(14, entity.getImageListStr());
        // imageListFile is a List<Image> on the entity but a single text column in the table, so
        // it is flattened through the converter before binding.
        final String _tmp = __imageListConverter.imageListToString(entity.getImageListFile());
        statement.bindString(15, _tmp);
        statement.bindString(16, entity.getFolderName());
        statement.bindString(17, entity.getDateTime());
        statement.bindString(18, entity.getGeroAddress());
        // isTemp and isSync are bound as integers, and the read methods below read them back with
        // getInt.
        statement.bindLong(19, entity.isTemp());
        statement.bindString(20, entity.getReason());
        statement.bindLong(21, entity.getLifeCycle());
        statement.bindLong(22, entity.isSync());
        statement.bindString(23, entity.getChallenge());
      }
    };
    this.__deletionAdapterOfWorkNoteEntity = new EntityDeletionOrUpdateAdapter<WorkNoteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only the id column identifies the row; if no row has that id, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `work_note_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkNoteEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfWorkNoteEntity = new EntityDeletionOrUpdateAdapter<WorkNoteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id appears twice: placeholder 1 in SET writes the id back, and placeholder 24 in WHERE
        // picks the row. OR ABORT makes a constraint failure throw and abort the statement.
        return "UPDATE OR ABORT `work_note_table` SET `id` = ?,`noteId` = ?,`commonNote` = ?,`noteTypeId` = ?,`noteTypeCode` = ?,`noteTypeName` = ?,`lineData` = ?,`assignedEmployees` = ?,`siteId` = ?,`siteCode` = ?,`siteName` = ?,`latitude` = ?,`longitude` = ?,`imageListStr` = ?,`imageListFile` = ?,`folderName` = ?,`dateTime` = ?,`geroAddress` = ?,`isTemp` = ?,`reason` = ?,`lifeCycle` = ?,`isSync` = ?,`challenge` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final WorkNoteEntity entity) {
        // Placeholders 1 to 23 mirror the insertion bind exactly; keep both in the same order as
        // the SET list.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getNoteId());
        statement.bindString(3, entity.getCommonNote());
        statement.bindLong(4, entity.getNoteTypeId());
        statement.bindString(5, entity.getNoteTypeCode());
        statement.bindString(6, entity.getNoteTypeName());
        statement.bindString(7, entity.getLineData());
        statement.bindString(8, entity.getAssignedEmployees());
        statement.bindLong(9, entity.getSiteId());
        statement.bindString(10, entity.getSiteCode());
        statement.bindString(11, entity.getSiteName());
        statement.bindDouble(12, entity.getLatitude());
        statement.bindDouble(13, entity.getLongitude());
        statement.bindString(14, entity.getImageListStr());
        final String _tmp = __imageListConverter.imageListToString(entity.getImageListFile());
        statement.bindString(15, _tmp);
        statement.bindString(16, entity.getFolderName());
        statement.bindString(17, entity.getDateTime());
        statement.bindString(18, entity.getGeroAddress());
        statement.bindLong(19, entity.isTemp());
        statement.bindString(20, entity.getReason());
        statement.bindLong(21, entity.getLifeCycle());
        statement.bindLong(22, entity.isSync());
        statement.bindString(23, entity.getChallenge());
        // The WHERE key comes from the same getId as placeholder 1, so the row is matched on the
        // id the entity already carries, and an update cannot move a row to a new id.
        statement.bindLong(24, entity.getId());
      }
    };
    this.__preparedStmtOfDeleteBySiteId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Although the DAO method is called deleteBySiteId, the filter is on the siteCode column,
        // and the caller binds an int to it.
        final String _query = "DELETE FROM work_note_table WHERE siteCode = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM work_note_table";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateWorkNoteSyncStatus = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // isSync comes before id in this text, which fixes the bind order that
        // updateWorkNoteSyncStatus uses.
        final String _query = "UPDATE work_note_table SET isSync = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the insert on Room's coroutine path and resumes the caller with the Long returned by
   * insertAndReturnId, the new row's row id. For an entity with id 0, that value is the key SQLite
   * picked, not 0.
   */
  @Override
  public Object insert(final WorkNoteEntity workNote, final Continuation<? super Long> $completion) {
    // The true flag marks this as a write; the callable still begins, marks and ends its own
    // transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // The transaction begins before the insert and ends in finally. setTransactionSuccessful
        // is reached only when the insert returns, so an aborted insert leaves the transaction
        // unmarked and endTransaction rolls it back.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the bind method above, executes the
          // statement and returns the row id.
          final Long _result = __insertionAdapterOfWorkNoteEntity.insertAndReturnId(workNote);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Removes the row whose id equals workNote.getId() and resumes with Unit; the count that handle
   * returns is discarded, so a missing row is not reported to the caller.
   */
  @Override
  public Object delete(final WorkNoteEntity workNote, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds only the id and executes the DELETE inside the open transaction.
          __deletionAdapterOfWorkNoteEntity.handle(workNote);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Resumes with the number of rows whose id matched the entity's id, or 0 when no row has that
   * id, so callers can tell an update that found nothing from one that wrote.
   */
  @Override
  public Object update(final WorkNoteEntity workNote, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds all 24 placeholders from the entity, executes the UPDATE and returns the
          // changed-row count.
          final int _total = __updateAdapterOfWorkNoteEntity.handle(workNote);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row whose siteCode equals the given int, in one transaction, and resumes with
   * Unit.
   */
  @Override
  public Object deleteBySiteId(final int siteId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared compiled statement, and the outer finally returns it with
        // release so later calls can reuse it, even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBySiteId.acquire();
        // Bound before the transaction begins; the value goes into the siteCode placeholder.
        _stmt.bindLong(1, siteId);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports how many rows went, but the count is dropped here.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteBySiteId.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Empties the table in one transaction; nothing is bound because the statement has no
   * placeholders.
   */
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Uses the same acquire and release pattern as deleteBySiteId, so the shared statement is
        // returned even if the delete fails.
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

  /**
   * Sets isSync on the row with the given id and resumes with the number of rows updated, so 0
   * tells the caller that no row had that id. For example, id 7 and isSync 1 run UPDATE
   * work_note_table SET isSync = 1 WHERE id = 7 and resume with 1 if that row exists.
   */
  @Override
  public Object updateWorkNoteSyncStatus(final int id, final int isSync,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWorkNoteSyncStatus.acquire();
        // Arguments are bound in SQL order, isSync at 1 and id at 2, which is the reverse of the
        // method's parameter order.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isSync);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the changed-row count, boxed into the Integer result
            // before the transaction is marked successful.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateWorkNoteSyncStatus.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Reads at most one note. The query can match several rows on siteCode, but only the first row
   * the cursor yields becomes the result, and null comes back when nothing matches. The SQL has no
   * ORDER BY, so among several matches, which one comes first is left to SQLite.
   */
  @Override
  public Object getWorkNoteBySiteId(final int siteId,
      final Continuation<? super WorkNoteEntity> $completion) {
    final String _sql = "SELECT * FROM work_note_table WHERE siteCode = ?";
    // acquire takes a query object from Room's pool, sized for one argument; the finally block
    // inside call releases it after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteId);
    // The signal is passed to execute along with false, so the read runs without a transaction and
    // Room can signal cancellation if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<WorkNoteEntity>() {
      @Override
      @Nullable
      public WorkNoteEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is found by name before any row is read; getColumnIndexOrThrow throws when
          // the result lacks a column, so a table missing any of the 23 columns fails here instead
          // of giving a partial entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCommonNote = CursorUtil.getColumnIndexOrThrow(_cursor, "commonNote");
          final int _cursorIndexOfNoteTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeId");
          final int _cursorIndexOfNoteTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeCode");
          final int _cursorIndexOfNoteTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeName");
          final int _cursorIndexOfLineData = CursorUtil.getColumnIndexOrThrow(_cursor, "lineData");
          final int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCode");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImageListStr = CursorUtil.getColumnIndexOrThrow(_cursor, "imageListStr");
          final int _cursorIndexOfImageListFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imageListFile");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfGeroAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geroAddress");
          final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          final WorkNoteEntity _result;
          // moveToFirst is false for an empty result, which leads to the null branch; otherwise
          // only this first row is read.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            // Integer and double columns are read with no null check, while each text column below
            // maps SQL NULL to a Java null before the entity is built.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNoteId;
            if (_cursor.isNull(_cursorIndexOfNoteId)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
            }
            final String _tmpCommonNote;
            if (_cursor.isNull(_cursorIndexOfCommonNote)) {
              _tmpCommonNote = null;
            } else {
              _tmpCommonNote = _cursor.getString(_cursorIndexOfCommonNote);
            }
            final int _tmpNoteTypeId;
            _tmpNoteTypeId = _cursor.getInt(_cursorIndexOfNoteTypeId);
            final String _tmpNoteTypeCode;
            if (_cursor.isNull(_cursorIndexOfNoteTypeCode)) {
              _tmpNoteTypeCode = null;
            } else {
              _tmpNoteTypeCode = _cursor.getString(_cursorIndexOfNoteTypeCode);
            }
            final String _tmpNoteTypeName;
            if (_cursor.isNull(_cursorIndexOfNoteTypeName)) {
              _tmpNoteTypeName = null;
            } else {
              _tmpNoteTypeName = _cursor.getString(_cursorIndexOfNoteTypeName);
            }
            final String _tmpLineData;
            if (_cursor.isNull(_cursorIndexOfLineData)) {
              _tmpLineData = null;
            } else {
              _tmpLineData = _cursor.getString(_cursorIndexOfLineData);
            }
            final String _tmpAssignedEmployees;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
              _tmpAssignedEmployees = null;
            } else {
              _tmpAssignedEmployees = _cursor.getString(_cursorIndexOfAssignedEmployees);
            }
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            final String _tmpSiteCode;
            if (_cursor.isNull(_cursorIndexOfSiteCode)) {
              _tmpSiteCode = null;
            } else {
              _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
            }
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpImageListStr;
            if (_cursor.isNull(_cursorIndexOfImageListStr)) {
              _tmpImageListStr = null;
            } else {
              _tmpImageListStr = _cursor.getString(_cursorIndexOfImageListStr);
            }
            final List<Image> _tmpImageListFile;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageListFile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageListFile);
            }
            // The raw text is read first, with NULL kept as null, and then passed to
            // stringToImageList to rebuild the List<Image>.
            _tmpImageListFile = __imageListConverter.stringToImageList(_tmp);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpGeroAddress;
            if (_cursor.isNull(_cursorIndexOfGeroAddress)) {
              _tmpGeroAddress = null;
            } else {
              _tmpGeroAddress = _cursor.getString(_cursorIndexOfGeroAddress);
            }
            final int _tmpIsTemp;
            _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final String _tmpChallenge;
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _tmpChallenge = null;
            } else {
              _tmpChallenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            // Arguments follow the table's column order, the same order in which the insert and
            // update adapters bind.
            _result = new WorkNoteEntity(_tmpId,_tmpNoteId,_tmpCommonNote,_tmpNoteTypeId,_tmpNoteTypeCode,_tmpNoteTypeName,_tmpLineData,_tmpAssignedEmployees,_tmpSiteId,_tmpSiteCode,_tmpSiteName,_tmpLatitude,_tmpLongitude,_tmpImageListStr,_tmpImageListFile,_tmpFolderName,_tmpDateTime,_tmpGeroAddress,_tmpIsTemp,_tmpReason,_tmpLifeCycle,_tmpIsSync,_tmpChallenge);
          } else {
            // No matching row: the method resumes with null rather than an empty entity.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released, on every path, including an
          // exception while mapping the row.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Counts rows whose siteCode equals the given int; for example, three such rows give 3. COUNT(*)
   * always yields one row, so the 0 branch is reached only if the cursor comes back empty.
   */
  @Override
  public Object getCountBySiteId(final int siteId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM work_note_table WHERE siteCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The same cursor query as the entity reads, but the result has a single unnamed aggregate
        // column.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            // The count is the only column, so it is read by position 0 rather than by name.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // The fallback of 0 means the method never resumes with null.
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

  /**
   * Returns all rows that match siteId, lifeCycle and dateTime together, with dateTime compared by
   * exact string equality. A stored value must equal the argument character for character, so an
   * argument holding only part of the stored text matches nothing. Unlike the siteCode queries,
   * this one filters on the siteId column. When nothing matches, it gives an empty list, never
   * null.
   */
  @Override
  public Object getWorkNotesForTodayWithLifeCycleId(final int siteId, final int lifeCycle,
      final String dateTime, final Continuation<? super List<WorkNoteEntity>> $completion) {
    final String _sql = "SELECT * FROM work_note_table WHERE siteId = ? AND lifeCycle = ? AND dateTime = ?";
    // The pool entry is sized for three arguments, bound in placeholder order: siteId, then
    // lifeCycle, then dateTime as text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, lifeCycle);
    _argIndex = 3;
    _statement.bindString(_argIndex, dateTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WorkNoteEntity>>() {
      @Override
      @NonNull
      public List<WorkNoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCommonNote = CursorUtil.getColumnIndexOrThrow(_cursor, "commonNote");
          final int _cursorIndexOfNoteTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeId");
          final int _cursorIndexOfNoteTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeCode");
          final int _cursorIndexOfNoteTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeName");
          final int _cursorIndexOfLineData = CursorUtil.getColumnIndexOrThrow(_cursor, "lineData");
          final int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCode");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImageListStr = CursorUtil.getColumnIndexOrThrow(_cursor, "imageListStr");
          final int _cursorIndexOfImageListFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imageListFile");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfGeroAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geroAddress");
          final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          // The list is pre-sized to the cursor's row count so the loop adds without regrowing;
          // moveToNext from the initial position visits every row once, starting with the first.
          final List<WorkNoteEntity> _result = new ArrayList<WorkNoteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkNoteEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNoteId;
            if (_cursor.isNull(_cursorIndexOfNoteId)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
            }
            final String _tmpCommonNote;
            if (_cursor.isNull(_cursorIndexOfCommonNote)) {
              _tmpCommonNote = null;
            } else {
              _tmpCommonNote = _cursor.getString(_cursorIndexOfCommonNote);
            }
            final int _tmpNoteTypeId;
            _tmpNoteTypeId = _cursor.getInt(_cursorIndexOfNoteTypeId);
            final String _tmpNoteTypeCode;
            if (_cursor.isNull(_cursorIndexOfNoteTypeCode)) {
              _tmpNoteTypeCode = null;
            } else {
              _tmpNoteTypeCode = _cursor.getString(_cursorIndexOfNoteTypeCode);
            }
            final String _tmpNoteTypeName;
            if (_cursor.isNull(_cursorIndexOfNoteTypeName)) {
              _tmpNoteTypeName = null;
            } else {
              _tmpNoteTypeName = _cursor.getString(_cursorIndexOfNoteTypeName);
            }
            final String _tmpLineData;
            if (_cursor.isNull(_cursorIndexOfLineData)) {
              _tmpLineData = null;
            } else {
              _tmpLineData = _cursor.getString(_cursorIndexOfLineData);
            }
            final String _tmpAssignedEmployees;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
              _tmpAssignedEmployees = null;
            } else {
              _tmpAssignedEmployees = _cursor.getString(_cursorIndexOfAssignedEmployees);
            }
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            final String _tmpSiteCode;
            if (_cursor.isNull(_cursorIndexOfSiteCode)) {
              _tmpSiteCode = null;
            } else {
              _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
            }
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpImageListStr;
            if (_cursor.isNull(_cursorIndexOfImageListStr)) {
              _tmpImageListStr = null;
            } else {
              _tmpImageListStr = _cursor.getString(_cursorIndexOfImageListStr);
            }
            final List<Image> _tmpImageListFile;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageListFile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageListFile);
            }
            // The same text-to-List<Image> conversion as the single-row read, done once per row.
            _tmpImageListFile = __imageListConverter.stringToImageList(_tmp);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpGeroAddress;
            if (_cursor.isNull(_cursorIndexOfGeroAddress)) {
              _tmpGeroAddress = null;
            } else {
              _tmpGeroAddress = _cursor.getString(_cursorIndexOfGeroAddress);
            }
            final int _tmpIsTemp;
            _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final String _tmpChallenge;
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _tmpChallenge = null;
            } else {
              _tmpChallenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            _item = new WorkNoteEntity(_tmpId,_tmpNoteId,_tmpCommonNote,_tmpNoteTypeId,_tmpNoteTypeCode,_tmpNoteTypeName,_tmpLineData,_tmpAssignedEmployees,_tmpSiteId,_tmpSiteCode,_tmpSiteName,_tmpLatitude,_tmpLongitude,_tmpImageListStr,_tmpImageListFile,_tmpFolderName,_tmpDateTime,_tmpGeroAddress,_tmpIsTemp,_tmpReason,_tmpLifeCycle,_tmpIsSync,_tmpChallenge);
            // Rows are appended in cursor order; the SQL has no ORDER BY, so this query does not
            // fix that order.
            _result.add(_item);
          }
          // An empty result gives an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the rows for one siteId whose dateTime starts with the given text. SQL appends '%' to
   * the argument to build the pattern, so "ab" matches stored values "ab" and "abc" but not "xab".
   * Because the argument becomes a LIKE pattern, any % or _ inside it acts as a wildcard, and
   * SQLite's LIKE ignores ASCII letter case by default.
   */
  @Override
  public Object getWorkNotesForToday(final int siteId, final String dateTime,
      final Continuation<? super List<WorkNoteEntity>> $completion) {
    // In SQLite, || binds tighter than LIKE, so the concatenation forms the whole pattern before
    // matching starts.
    final String _sql = "SELECT * FROM work_note_table WHERE siteId = ? AND dateTime LIKE ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, siteId);
    _argIndex = 2;
    // siteId is at 1 and the prefix at 2; SQL appends the '%', so callers pass the bare prefix.
    _statement.bindString(_argIndex, dateTime);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WorkNoteEntity>>() {
      @Override
      @NonNull
      public List<WorkNoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved once here and shared by every row in the loop below.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCommonNote = CursorUtil.getColumnIndexOrThrow(_cursor, "commonNote");
          final int _cursorIndexOfNoteTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeId");
          final int _cursorIndexOfNoteTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeCode");
          final int _cursorIndexOfNoteTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeName");
          final int _cursorIndexOfLineData = CursorUtil.getColumnIndexOrThrow(_cursor, "lineData");
          final int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCode");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImageListStr = CursorUtil.getColumnIndexOrThrow(_cursor, "imageListStr");
          final int _cursorIndexOfImageListFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imageListFile");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfGeroAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geroAddress");
          final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          // Pre-sized from getCount, so an empty match gives a list with capacity 0.
          final List<WorkNoteEntity> _result = new ArrayList<WorkNoteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkNoteEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNoteId;
            if (_cursor.isNull(_cursorIndexOfNoteId)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
            }
            final String _tmpCommonNote;
            if (_cursor.isNull(_cursorIndexOfCommonNote)) {
              _tmpCommonNote = null;
            } else {
              _tmpCommonNote = _cursor.getString(_cursorIndexOfCommonNote);
            }
            final int _tmpNoteTypeId;
            _tmpNoteTypeId = _cursor.getInt(_cursorIndexOfNoteTypeId);
            final String _tmpNoteTypeCode;
            if (_cursor.isNull(_cursorIndexOfNoteTypeCode)) {
              _tmpNoteTypeCode = null;
            } else {
              _tmpNoteTypeCode = _cursor.getString(_cursorIndexOfNoteTypeCode);
            }
            final String _tmpNoteTypeName;
            if (_cursor.isNull(_cursorIndexOfNoteTypeName)) {
              _tmpNoteTypeName = null;
            } else {
              _tmpNoteTypeName = _cursor.getString(_cursorIndexOfNoteTypeName);
            }
            final String _tmpLineData;
            if (_cursor.isNull(_cursorIndexOfLineData)) {
              _tmpLineData = null;
            } else {
              _tmpLineData = _cursor.getString(_cursorIndexOfLineData);
            }
            final String _tmpAssignedEmployees;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
              _tmpAssignedEmployees = null;
            } else {
              _tmpAssignedEmployees = _cursor.getString(_cursorIndexOfAssignedEmployees);
            }
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            final String _tmpSiteCode;
            if (_cursor.isNull(_cursorIndexOfSiteCode)) {
              _tmpSiteCode = null;
            } else {
              _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
            }
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpImageListStr;
            if (_cursor.isNull(_cursorIndexOfImageListStr)) {
              _tmpImageListStr = null;
            } else {
              _tmpImageListStr = _cursor.getString(_cursorIndexOfImageListStr);
            }
            final List<Image> _tmpImageListFile;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageListFile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageListFile);
            }
            _tmpImageListFile = __imageListConverter.stringToImageList(_tmp);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpGeroAddress;
            if (_cursor.isNull(_cursorIndexOfGeroAddress)) {
              _tmpGeroAddress = null;
            } else {
              _tmpGeroAddress = _cursor.getString(_cursorIndexOfGeroAddress);
            }
            final int _tmpIsTemp;
            _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final String _tmpChallenge;
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _tmpChallenge = null;
            } else {
              _tmpChallenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            // Each row becomes a fresh WorkNoteEntity; nothing is cached between calls, so
            // repeated calls return distinct objects.
            _item = new WorkNoteEntity(_tmpId,_tmpNoteId,_tmpCommonNote,_tmpNoteTypeId,_tmpNoteTypeCode,_tmpNoteTypeName,_tmpLineData,_tmpAssignedEmployees,_tmpSiteId,_tmpSiteCode,_tmpSiteName,_tmpLatitude,_tmpLongitude,_tmpImageListStr,_tmpImageListFile,_tmpFolderName,_tmpDateTime,_tmpGeroAddress,_tmpIsTemp,_tmpReason,_tmpLifeCycle,_tmpIsSync,_tmpChallenge);
            _result.add(_item);
          }
          // The list reaches the caller only after every row has been read; the cursor closes in
          // finally right after.
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns the rows whose isSync equals the argument and whose lifeCycle is 1. The lifeCycle
   * value is fixed in the SQL, so rows with any other lifeCycle never appear, whatever isSync is
   * passed. With isSync 0, for example, the filter is isSync = 0 AND lifeCycle = 1.
   */
  @Override
  public Object getWorkNotesBySyncStatus(final int isSync,
      final Continuation<? super List<WorkNoteEntity>> $completion) {
    final String _sql = "SELECT * FROM work_note_table WHERE  isSync = ? AND lifeCycle = 1";
    // There is only one placeholder, so the pool entry is sized for one argument even though the
    // WHERE clause has two conditions.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, isSync);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<WorkNoteEntity>>() {
      @Override
      @NonNull
      public List<WorkNoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
          final int _cursorIndexOfCommonNote = CursorUtil.getColumnIndexOrThrow(_cursor, "commonNote");
          final int _cursorIndexOfNoteTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeId");
          final int _cursorIndexOfNoteTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeCode");
          final int _cursorIndexOfNoteTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "noteTypeName");
          final int _cursorIndexOfLineData = CursorUtil.getColumnIndexOrThrow(_cursor, "lineData");
          final int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
          final int _cursorIndexOfSiteId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteId");
          final int _cursorIndexOfSiteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "siteCode");
          final int _cursorIndexOfSiteName = CursorUtil.getColumnIndexOrThrow(_cursor, "siteName");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfImageListStr = CursorUtil.getColumnIndexOrThrow(_cursor, "imageListStr");
          final int _cursorIndexOfImageListFile = CursorUtil.getColumnIndexOrThrow(_cursor, "imageListFile");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfGeroAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "geroAddress");
          final int _cursorIndexOfIsTemp = CursorUtil.getColumnIndexOrThrow(_cursor, "isTemp");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfLifeCycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeCycle");
          final int _cursorIndexOfIsSync = CursorUtil.getColumnIndexOrThrow(_cursor, "isSync");
          final int _cursorIndexOfChallenge = CursorUtil.getColumnIndexOrThrow(_cursor, "challenge");
          // Pre-sized by getCount; an empty match returns an empty list.
          final List<WorkNoteEntity> _result = new ArrayList<WorkNoteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkNoteEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpNoteId;
            if (_cursor.isNull(_cursorIndexOfNoteId)) {
              _tmpNoteId = null;
            } else {
              _tmpNoteId = _cursor.getString(_cursorIndexOfNoteId);
            }
            final String _tmpCommonNote;
            if (_cursor.isNull(_cursorIndexOfCommonNote)) {
              _tmpCommonNote = null;
            } else {
              _tmpCommonNote = _cursor.getString(_cursorIndexOfCommonNote);
            }
            final int _tmpNoteTypeId;
            _tmpNoteTypeId = _cursor.getInt(_cursorIndexOfNoteTypeId);
            final String _tmpNoteTypeCode;
            if (_cursor.isNull(_cursorIndexOfNoteTypeCode)) {
              _tmpNoteTypeCode = null;
            } else {
              _tmpNoteTypeCode = _cursor.getString(_cursorIndexOfNoteTypeCode);
            }
            final String _tmpNoteTypeName;
            if (_cursor.isNull(_cursorIndexOfNoteTypeName)) {
              _tmpNoteTypeName = null;
            } else {
              _tmpNoteTypeName = _cursor.getString(_cursorIndexOfNoteTypeName);
            }
            final String _tmpLineData;
            if (_cursor.isNull(_cursorIndexOfLineData)) {
              _tmpLineData = null;
            } else {
              _tmpLineData = _cursor.getString(_cursorIndexOfLineData);
            }
            final String _tmpAssignedEmployees;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
              _tmpAssignedEmployees = null;
            } else {
              _tmpAssignedEmployees = _cursor.getString(_cursorIndexOfAssignedEmployees);
            }
            final int _tmpSiteId;
            _tmpSiteId = _cursor.getInt(_cursorIndexOfSiteId);
            final String _tmpSiteCode;
            if (_cursor.isNull(_cursorIndexOfSiteCode)) {
              _tmpSiteCode = null;
            } else {
              _tmpSiteCode = _cursor.getString(_cursorIndexOfSiteCode);
            }
            final String _tmpSiteName;
            if (_cursor.isNull(_cursorIndexOfSiteName)) {
              _tmpSiteName = null;
            } else {
              _tmpSiteName = _cursor.getString(_cursorIndexOfSiteName);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final String _tmpImageListStr;
            if (_cursor.isNull(_cursorIndexOfImageListStr)) {
              _tmpImageListStr = null;
            } else {
              _tmpImageListStr = _cursor.getString(_cursorIndexOfImageListStr);
            }
            final List<Image> _tmpImageListFile;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfImageListFile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfImageListFile);
            }
            // The imageListFile text is turned back into a List<Image> for each row.
            _tmpImageListFile = __imageListConverter.stringToImageList(_tmp);
            final String _tmpFolderName;
            if (_cursor.isNull(_cursorIndexOfFolderName)) {
              _tmpFolderName = null;
            } else {
              _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpGeroAddress;
            if (_cursor.isNull(_cursorIndexOfGeroAddress)) {
              _tmpGeroAddress = null;
            } else {
              _tmpGeroAddress = _cursor.getString(_cursorIndexOfGeroAddress);
            }
            final int _tmpIsTemp;
            _tmpIsTemp = _cursor.getInt(_cursorIndexOfIsTemp);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final int _tmpLifeCycle;
            _tmpLifeCycle = _cursor.getInt(_cursorIndexOfLifeCycle);
            final int _tmpIsSync;
            _tmpIsSync = _cursor.getInt(_cursorIndexOfIsSync);
            final String _tmpChallenge;
            if (_cursor.isNull(_cursorIndexOfChallenge)) {
              _tmpChallenge = null;
            } else {
              _tmpChallenge = _cursor.getString(_cursorIndexOfChallenge);
            }
            // Built by position; every entity here carries lifeCycle 1 and an isSync equal to the
            // argument, since the SQL filters on both.
            _item = new WorkNoteEntity(_tmpId,_tmpNoteId,_tmpCommonNote,_tmpNoteTypeId,_tmpNoteTypeCode,_tmpNoteTypeName,_tmpLineData,_tmpAssignedEmployees,_tmpSiteId,_tmpSiteCode,_tmpSiteName,_tmpLatitude,_tmpLongitude,_tmpImageListStr,_tmpImageListFile,_tmpFolderName,_tmpDateTime,_tmpGeroAddress,_tmpIsTemp,_tmpReason,_tmpLifeCycle,_tmpIsSync,_tmpChallenge);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and pooled query are released in finally, so a failure while mapping a row
          // leaks neither.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Reports no converters to be supplied from outside; the ImageListConverter this class needs is
   * created in its own field.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
