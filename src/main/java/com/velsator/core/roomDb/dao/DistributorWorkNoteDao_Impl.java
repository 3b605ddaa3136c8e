/*
 * Persists and reads rows of the distributor_work_note table for the DistributorWorkNoteDao
 * interface, over a single RoomDatabase. The constructor builds the write machinery once. Three
 * entity adapters turn a DistributorWorkNoteEntity into 22 bound columns for insert-or-ignore,
 * insert-or-replace and update, and four shared statements run parameterised deletes. Each public
 * suspend method wraps its work in a Callable and hands it to CoroutinesRoom.execute, which
 * suspends the caller until the result is ready. Writes pass true and run inside an explicit
 * begin/success/end transaction, so a throw rolls the change back. Reads pass false and a
 * cancellation signal, then map each cursor row back into an entity or a list. The upsert method
 * instead runs the interface's default implementation inside withTransaction, so the DAO calls it
 * makes on this object commit or roll back together.
 */
package com.velsator.core.roomDb.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DistributorWorkNoteDao_Impl implements DistributorWorkNoteDao {
  // The one database every adapter, shared statement and query in this class is bound to. Every
  // transaction in the write methods begins and ends on it, so they all serialise through its
  // connection handling.
  private final RoomDatabase __db;

  // Insert adapter with OR IGNORE semantics, used only by insert. A row whose key clashes with an
  // existing row is skipped and not written. In that case insertAndReturnId yields -1 rather than
  // a row id, because no row was changed.
  private final EntityInsertionAdapter<DistributorWorkNoteEntity> __insertionAdapterOfDistributorWorkNoteEntity;

  // Insert adapter with OR REPLACE semantics, used only by upsertExisting. On a key clash SQLite
  // deletes the existing row and inserts the new one, so every column ends up with the passed
  // entity's values, including nulls.
  private final EntityInsertionAdapter<DistributorWorkNoteEntity> __insertionAdapterOfDistributorWorkNoteEntity_1;

  // Update adapter, used only by update. It finds the target row by distributorId, lifecycle and
  // isSynced taken from the same entity it writes. Because of that, it can rewrite every other
  // column but can never move a row to a different key.
  private final EntityDeletionOrUpdateAdapter<DistributorWorkNoteEntity> __updateAdapterOfDistributorWorkNoteEntity;

  // Shared DELETE matching distributorId, lifecycle and isSynced together, acquired and released
  // by deleteByCompositeKey.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCompositeKey;

  // Shared DELETE matching distributorId and lifecycle only, whatever isSynced holds, used by
  // deleteByDistributorId.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDistributorId;

  // Shared DELETE with no WHERE clause, used by deleteAll to empty the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared DELETE matching distributorId alone, across every lifecycle and sync value, used by
  // deleteByDistributor.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByDistributor;

  // Builds all seven write helpers up front against the same database. Each call then reuses a
  // helper rather than recreating the SQL and bind logic. Nothing here touches the database yet;
  // it only wires the helpers to it.
  public DistributorWorkNoteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDistributorWorkNoteEntity = new EntityInsertionAdapter<DistributorWorkNoteEntity>(__db) {
      @Override
      protected String createQuery() {
        // The column list fixes the placeholder order. The bind method below must bind indexes 1
        // to 22 in exactly this order, so adding or reordering a column means changing the SQL and
        // every bind index together.
        return "INSERT OR IGNORE INTO `distributor_work_note` (`assignedEmployees`,`assignedEmployeesIds`,`distributorId`,`distributorCode`,`distributorName`,`dealerType`,`dealerVisitStockUid`,`monthlySales`,`ownVehicleChecked`,`ownVehicleCount`,`hiredVehicleChecked`,`hiredVehicleCount`,`sellingRateCheck`,`retailerScheme`,`soloDistributor`,`companyName`,`anyProblems`,`anySuggestions`,`imageServerPath`,`imageLocalPath`,`isSynced`,`lifecycle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DistributorWorkNoteEntity entity) {
        // Nullable String and Integer fields take an explicit bindNull branch, because the Android
        // statement bind methods reject a null String and a null Integer cannot be unboxed.
        if (entity.getAssignedEmployees() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAssignedEmployees());
        }
        if (entity.getAssignedEmployeesIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAssignedEmployeesIds());
        }
        // distributorId is a plain int with no null branch; it is widened to long for bindLong.
        statement.bindLong(3, entity.getDistributorId());
        // distributorCode has no null branch, so the entity must always carry a non-null code
        // here. The readers likewise fetch it with getString and no isNull check.
        statement.bindString(4, entity.getDistributorCode());
        if (entity.getDistributorName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDistributorName());
        }
        if (entity.getDealerType() == null) {
          statement.bindNull(6);
        } else {
          // The Integer is unboxed and widened to long only after the null check above has ruled
          // out null.
          statement.bindLong(6, entity.getDealerType());
        }
        if (entity.getDealerVisitStockUid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDealerVisitStockUid());
        }
        if (entity.getMonthlySales() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMonthlySales());
        }
        if (entity.getOwnVehicleChecked() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getOwnVehicleChecked());
        }
        if (entity.getOwnVehicleCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOwnVehicleCount());
        }
        if (entity.getHiredVehicleChecked() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getHiredVehicleChecked());
        }
        if (entity.getHiredVehicleCount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getHiredVehicleCount());
        }
        // sellingRateCheck, retailerScheme and soloDistributor are primitive ints, so they are
        // always bound as values and never as NULL.
        statement.bindLong(13, entity.getSellingRateCheck());
        statement.bindLong(14, entity.getRetailerScheme());
        statement.bindLong(15, entity.getSoloDistributor());
        if (entity.getCompanyName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCompanyName());
        }
        if (entity.getAnyProblems() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAnyProblems());
        }
        if (entity.getAnySuggestions() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAnySuggestions());
        }
        if (entity.getImageServerPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImageServerPath());
        }
        if (entity.getImageLocalPath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getImageLocalPath());
        }
        // isSynced is stored as an int, not a boolean. The queries below test it against 0
        // (getByDistributorId, getPending) and 1 (getPendingImages), so callers must keep it to
        // those values for the rows to be found.
        statement.bindLong(21, entity.isSynced());
        // lifecycle is a plain int. The read queries treat the value 2 specially:
        // getByDistributorId selects it and getPending and getPendingImages exclude it.
        statement.bindLong(22, entity.getLifecycle());
      }
    };
    this.__insertionAdapterOfDistributorWorkNoteEntity_1 = new EntityInsertionAdapter<DistributorWorkNoteEntity>(__db) {
      @Override
      protected String createQuery() {
        // Same 22 columns in the same order as the OR IGNORE adapter; only the conflict clause
        // differs.
        return "INSERT OR REPLACE INTO `distributor_work_note` (`assignedEmployees`,`assignedEmployeesIds`,`distributorId`,`distributorCode`,`distributorName`,`dealerType`,`dealerVisitStockUid`,`monthlySales`,`ownVehicleChecked`,`ownVehicleCount`,`hiredVehicleChecked`,`hiredVehicleCount`,`sellingRateCheck`,`retailerScheme`,`soloDistributor`,`companyName`,`anyProblems`,`anySuggestions`,`imageServerPath`,`imageLocalPath`,`isSynced`,`lifecycle`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DistributorWorkNoteEntity entity) {
        // This bind body mirrors the OR IGNORE adapter field for field, so a change to one binding
        // must be copied to the other, or the two inserts will store different values for the same
        // entity.
        if (entity.getAssignedEmployees() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAssignedEmployees());
        }
        if (entity.getAssignedEmployeesIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAssignedEmployeesIds());
        }
        // distributorId and distributorCode are again bound without null branches, the same
        // precondition as in the first adapter.
        statement.bindLong(3, entity.getDistributorId());
        statement.bindString(4, entity.getDistributorCode());
        if (entity.getDistributorName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDistributorName());
        }
        if (entity.getDealerType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDealerType());
        }
        if (entity.getDealerVisitStockUid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDealerVisitStockUid());
        }
        if (entity.getMonthlySales() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMonthlySales());
        }
        if (entity.getOwnVehicleChecked() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getOwnVehicleChecked());
        }
        if (entity.getOwnVehicleCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOwnVehicleCount());
        }
        if (entity.getHiredVehicleChecked() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getHiredVehicleChecked());
        }
        if (entity.getHiredVehicleCount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getHiredVehicleCount());
        }
        statement.bindLong(13, entity.getSellingRateCheck());
        statement.bindLong(14, entity.getRetailerScheme());
        statement.bindLong(15, entity.getSoloDistributor());
        if (entity.getCompanyName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCompanyName());
        }
        if (entity.getAnyProblems() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAnyProblems());
        }
        if (entity.getAnySuggestions() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAnySuggestions());
        }
        if (entity.getImageServerPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImageServerPath());
        }
        if (entity.getImageLocalPath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getImageLocalPath());
        }
        // isSynced and lifecycle close the list at indexes 21 and 22, matching the last two column
        // names in the SQL above.
        statement.bindLong(21, entity.isSynced());
        statement.bindLong(22, entity.getLifecycle());
      }
    };
    this.__updateAdapterOfDistributorWorkNoteEntity = new EntityDeletionOrUpdateAdapter<DistributorWorkNoteEntity>(__db) {
      @Override
      protected String createQuery() {
        // 22 SET placeholders followed by 3 WHERE placeholders, 25 in all. The bind method must
        // fill index 23 to 25 with the key values, or the statement fails for unbound parameters.
        return "UPDATE OR ABORT `distributor_work_note` SET `assignedEmployees` = ?,`assignedEmployeesIds` = ?,`distributorId` = ?,`distributorCode` = ?,`distributorName` = ?,`dealerType` = ?,`dealerVisitStockUid` = ?,`monthlySales` = ?,`ownVehicleChecked` = ?,`ownVehicleCount` = ?,`hiredVehicleChecked` = ?,`hiredVehicleCount` = ?,`sellingRateCheck` = ?,`retailerScheme` = ?,`soloDistributor` = ?,`companyName` = ?,`anyProblems` = ?,`anySuggestions` = ?,`imageServerPath` = ?,`imageLocalPath` = ?,`isSynced` = ?,`lifecycle` = ? WHERE `distributorId` = ? AND `lifecycle` = ? AND `isSynced` = ?";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final DistributorWorkNoteEntity entity) {
        // Indexes 1 to 22 repeat the insert binding exactly, so the SET list writes every column
        // from the entity.
        if (entity.getAssignedEmployees() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAssignedEmployees());
        }
        if (entity.getAssignedEmployeesIds() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAssignedEmployeesIds());
        }
        // distributorId is written into SET at index 3 and also used as the WHERE key at index 23,
        // so the value written always equals the value matched.
        statement.bindLong(3, entity.getDistributorId());
        statement.bindString(4, entity.getDistributorCode());
        if (entity.getDistributorName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDistributorName());
        }
        if (entity.getDealerType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getDealerType());
        }
        if (entity.getDealerVisitStockUid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getDealerVisitStockUid());
        }
        if (entity.getMonthlySales() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getMonthlySales());
        }
        if (entity.getOwnVehicleChecked() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getOwnVehicleChecked());
        }
        if (entity.getOwnVehicleCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOwnVehicleCount());
        }
        if (entity.getHiredVehicleChecked() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getHiredVehicleChecked());
        }
        if (entity.getHiredVehicleCount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getHiredVehicleCount());
        }
        statement.bindLong(13, entity.getSellingRateCheck());
        statement.bindLong(14, entity.getRetailerScheme());
        statement.bindLong(15, entity.getSoloDistributor());
        if (entity.getCompanyName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCompanyName());
        }
        if (entity.getAnyProblems() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getAnyProblems());
        }
        if (entity.getAnySuggestions() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getAnySuggestions());
        }
        if (entity.getImageServerPath() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getImageServerPath());
        }
        if (entity.getImageLocalPath() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getImageLocalPath());
        }
        // isSynced and lifecycle are likewise bound twice, once as new values (21, 22) and once as
        // match keys (25, 24). For example, an entity with distributorId 7, lifecycle 1 and
        // isSynced 0 updates only row (7, 1, 0) and writes 7, 1, 0 back into it. To change
        // lifecycle or isSynced, a caller must delete and reinsert rather than call update.
        statement.bindLong(21, entity.isSynced());
        statement.bindLong(22, entity.getLifecycle());
        // Index 23 is the WHERE distributorId; the order 23, 24, 25 follows the WHERE clause order
        // distributorId, lifecycle, isSynced.
        statement.bindLong(23, entity.getDistributorId());
        statement.bindLong(24, entity.getLifecycle());
        statement.bindLong(25, entity.isSynced());
      }
    };
    // Removes only rows matching all three key columns. If no row matches, the delete affects zero
    // rows and no error is raised.
    this.__preparedStmtOfDeleteByCompositeKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The surrounding newlines and indentation in the SQL are whitespace that SQLite ignores;
        // the three placeholders are bound in the order distributorId, lifecycle, isSynced.
        final String _query = "\n        DELETE FROM distributor_work_note \n        WHERE distributorId = ? \n        AND lifecycle = ? \n        AND isSynced = ?\n    ";
        return _query;
      }
    };
    // Ignores isSynced, so synced and unsynced rows for that distributor and lifecycle are both
    // removed. Rows with any other lifecycle stay.
    this.__preparedStmtOfDeleteByDistributorId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "\n        DELETE FROM distributor_work_note\n        WHERE distributorId = ?\n        AND lifecycle = ?\n    ";
        return _query;
      }
    };
    // No WHERE clause: every row in the table is removed, synced or not.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM distributor_work_note";
        return _query;
      }
    };
    // Matches distributorId alone, so every lifecycle and sync state for that distributor is
    // removed in one statement.
    this.__preparedStmtOfDeleteByDistributor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM distributor_work_note WHERE distributorId = ?";
        return _query;
      }
    };
  }

  // Inserts through the OR IGNORE adapter and returns the new row id. It returns -1 when a row
  // with the same key already exists, leaving that row unchanged, so a caller can test for -1 to
  // detect a skipped insert.
  @Override
  public Object insert(final DistributorWorkNoteEntity note,
      final Continuation<? super Long> $completion) {
    // The true flag marks this as a write that runs in a transaction, so the Callable is
    // dispatched on Room's transaction path rather than its plain query path.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // Begin, mark successful and end in finally form the rollback guard. If insertAndReturnId
        // throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfDistributorWorkNoteEntity.insertAndReturnId(note);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes through the OR REPLACE adapter. An existing row with the same key is replaced wholesale
  // and a missing one is created, so the method succeeds in both cases and returns Unit.
  @Override
  public Object upsertExisting(final DistributorWorkNoteEntity note,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The row id from insert is not kept, unlike insert above; callers of upsertExisting get
          // no signal whether a row was replaced or newly created.
          __insertionAdapterOfDistributorWorkNoteEntity_1.insert(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the row whose distributorId, lifecycle and isSynced match the entity. When no row
  // matches, nothing changes and no error is raised.
  @Override
  public Object update(final DistributorWorkNoteEntity note,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, but the count is dropped here, so a caller
          // cannot tell a zero-row update from a successful one.
          __updateAdapterOfDistributorWorkNoteEntity.handle(note);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The merge logic lives in the interface's default method, which is given this instance so its
  // DAO calls reach the methods here. Wrapping it in withTransaction makes those calls share one
  // transaction, so a failure partway rolls back every step it made.
  @Override
  public Object upsert(final DistributorWorkNoteEntity note,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> DistributorWorkNoteDao.DefaultImpls.upsert(DistributorWorkNoteDao_Impl.this, note, __cont), $completion);
  }

  // Runs the three-column delete inside a transaction and returns Unit whether or not a row
  // matched.
  @Override
  public Object deleteByCompositeKey(final int distributorId, final int lifecycle, final int isSynced,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the try blocks. The outer finally then always
        // returns it, even if the transaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCompositeKey.acquire();
        // Parameters are bound in WHERE-clause order: distributorId at 1, lifecycle at 2, isSynced
        // at 3. The int arguments are widened to long.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, distributorId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lifecycle);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, isSynced);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the affected row count, which is discarded; deleting
            // zero rows is treated as success.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Release happens after endTransaction, so the statement is handed back only once the
          // transaction is fully closed. The next acquire can then reuse it rather than build a
          // new one.
          __preparedStmtOfDeleteByCompositeKey.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every row for the distributor with the given lifecycle, across both isSynced values,
  // and returns Unit.
  @Override
  public Object deleteByDistributorId(final int distributorId, final int lifecycle,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDistributorId.acquire();
        int _argIndex = 1;
        // distributorId goes to placeholder 1 and lifecycle to placeholder 2, matching the order
        // in the DELETE text.
        _stmt.bindLong(_argIndex, distributorId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, lifecycle);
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
          __preparedStmtOfDeleteByDistributorId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties the table in a single transaction; no parameters are bound because the statement has
  // no placeholders.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // A failure here skips setTransactionSuccessful, so endTransaction rolls back and no
            // rows are removed.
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

  // Removes all rows for one distributor regardless of lifecycle or sync state; binds only
  // distributorId.
  @Override
  public Object deleteByDistributor(final int distributorId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByDistributor.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, distributorId);
        try {
          __db.beginTransaction();
          try {
            // The result count is ignored, so calling this for a distributor with no rows is a
            // quiet no-op.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByDistributor.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the one row for the distributor whose lifecycle is 2 and isSynced is 0, or null when
  // no such row exists. The two fixed values are written into the SQL rather than bound.
  @Override
  public Object getByDistributorId(final int distributorId,
      final Continuation<? super DistributorWorkNoteEntity> $completion) {
    final String _sql = "\n        SELECT * FROM distributor_work_note\n        WHERE distributorId = ? \n        AND lifecycle = 2 \n        AND isSynced = 0\n        LIMIT 1\n    ";
    // The 1 reserves one argument slot and must equal the number of placeholders in the SQL. The
    // query object is taken from Room's pool and must be released after use.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, distributorId);
    // The signal lets cancelling the calling coroutine interrupt a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks this as a read, so no transaction is opened around the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DistributorWorkNoteEntity>() {
      @Override
      public DistributorWorkNoteEntity call() throws Exception {
        // The cursor is used directly rather than copied, which is why it must be closed in the
        // finally block below.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each index is looked up by column name and throws if the column is missing. The
          // mapping therefore does not depend on the order SELECT * returns columns in.
          final int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
          final int _cursorIndexOfAssignedEmployeesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployeesIds");
          final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
          final int _cursorIndexOfDistributorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorCode");
          final int _cursorIndexOfDistributorName = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorName");
          final int _cursorIndexOfDealerType = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerType");
          final int _cursorIndexOfDealerVisitStockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerVisitStockUid");
          final int _cursorIndexOfMonthlySales = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlySales");
          final int _cursorIndexOfOwnVehicleChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicleChecked");
          final int _cursorIndexOfOwnVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicleCount");
          final int _cursorIndexOfHiredVehicleChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "hiredVehicleChecked");
          final int _cursorIndexOfHiredVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiredVehicleCount");
          final int _cursorIndexOfSellingRateCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingRateCheck");
          final int _cursorIndexOfRetailerScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerScheme");
          final int _cursorIndexOfSoloDistributor = CursorUtil.getColumnIndexOrThrow(_cursor, "soloDistributor");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfAnyProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "anyProblems");
          final int _cursorIndexOfAnySuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "anySuggestions");
          final int _cursorIndexOfImageServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageServerPath");
          final int _cursorIndexOfImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocalPath");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLifecycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifecycle");
          final DistributorWorkNoteEntity _result;
          // LIMIT 1 allows at most one row. moveToFirst is false on an empty result, which sends
          // control to the null branch.
          if (_cursor.moveToFirst()) {
            final String _tmpAssignedEmployees;
            // Nullable columns are checked with isNull first. This matters most for the Integer
            // fields, because getInt reads a stored NULL as 0, so a NULL dealerType would
            // otherwise come back as 0 instead of null.
            if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
              _tmpAssignedEmployees = null;
            } else {
              _tmpAssignedEmployees = _cursor.getString(_cursorIndexOfAssignedEmployees);
            }
            final String _tmpAssignedEmployeesIds;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployeesIds)) {
              _tmpAssignedEmployeesIds = null;
            } else {
              _tmpAssignedEmployeesIds = _cursor.getString(_cursorIndexOfAssignedEmployeesIds);
            }
            final int _tmpDistributorId;
            // distributorId and distributorCode are read with no isNull check, matching their
            // non-null binding on the write side.
            _tmpDistributorId = _cursor.getInt(_cursorIndexOfDistributorId);
            final String _tmpDistributorCode;
            _tmpDistributorCode = _cursor.getString(_cursorIndexOfDistributorCode);
            final String _tmpDistributorName;
            if (_cursor.isNull(_cursorIndexOfDistributorName)) {
              _tmpDistributorName = null;
            } else {
              _tmpDistributorName = _cursor.getString(_cursorIndexOfDistributorName);
            }
            final Integer _tmpDealerType;
            if (_cursor.isNull(_cursorIndexOfDealerType)) {
              _tmpDealerType = null;
            } else {
              _tmpDealerType = _cursor.getInt(_cursorIndexOfDealerType);
            }
            final Integer _tmpDealerVisitStockUid;
            if (_cursor.isNull(_cursorIndexOfDealerVisitStockUid)) {
              _tmpDealerVisitStockUid = null;
            } else {
              _tmpDealerVisitStockUid = _cursor.getInt(_cursorIndexOfDealerVisitStockUid);
            }
            final String _tmpMonthlySales;
            if (_cursor.isNull(_cursorIndexOfMonthlySales)) {
              _tmpMonthlySales = null;
            } else {
              _tmpMonthlySales = _cursor.getString(_cursorIndexOfMonthlySales);
            }
            final Integer _tmpOwnVehicleChecked;
            if (_cursor.isNull(_cursorIndexOfOwnVehicleChecked)) {
              _tmpOwnVehicleChecked = null;
            } else {
              _tmpOwnVehicleChecked = _cursor.getInt(_cursorIndexOfOwnVehicleChecked);
            }
            final String _tmpOwnVehicleCount;
            if (_cursor.isNull(_cursorIndexOfOwnVehicleCount)) {
              _tmpOwnVehicleCount = null;
            } else {
              _tmpOwnVehicleCount = _cursor.getString(_cursorIndexOfOwnVehicleCount);
            }
            final Integer _tmpHiredVehicleChecked;
            if (_cursor.isNull(_cursorIndexOfHiredVehicleChecked)) {
              _tmpHiredVehicleChecked = null;
            } else {
              _tmpHiredVehicleChecked = _cursor.getInt(_cursorIndexOfHiredVehicleChecked);
            }
            final String _tmpHiredVehicleCount;
            if (_cursor.isNull(_cursorIndexOfHiredVehicleCount)) {
              _tmpHiredVehicleCount = null;
            } else {
              _tmpHiredVehicleCount = _cursor.getString(_cursorIndexOfHiredVehicleCount);
            }
            // The three int flags are read without a null check, so a NULL stored in one of them
            // would arrive as 0.
            final int _tmpSellingRateCheck;
            _tmpSellingRateCheck = _cursor.getInt(_cursorIndexOfSellingRateCheck);
            final int _tmpRetailerScheme;
            _tmpRetailerScheme = _cursor.getInt(_cursorIndexOfRetailerScheme);
            final int _tmpSoloDistributor;
            _tmpSoloDistributor = _cursor.getInt(_cursorIndexOfSoloDistributor);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpAnyProblems;
            if (_cursor.isNull(_cursorIndexOfAnyProblems)) {
              _tmpAnyProblems = null;
            } else {
              _tmpAnyProblems = _cursor.getString(_cursorIndexOfAnyProblems);
            }
            final String _tmpAnySuggestions;
            if (_cursor.isNull(_cursorIndexOfAnySuggestions)) {
              _tmpAnySuggestions = null;
            } else {
              _tmpAnySuggestions = _cursor.getString(_cursorIndexOfAnySuggestions);
            }
            final String _tmpImageServerPath;
            if (_cursor.isNull(_cursorIndexOfImageServerPath)) {
              _tmpImageServerPath = null;
            } else {
              _tmpImageServerPath = _cursor.getString(_cursorIndexOfImageServerPath);
            }
            final String _tmpImageLocalPath;
            if (_cursor.isNull(_cursorIndexOfImageLocalPath)) {
              _tmpImageLocalPath = null;
            } else {
              _tmpImageLocalPath = _cursor.getString(_cursorIndexOfImageLocalPath);
            }
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            final int _tmpLifecycle;
            _tmpLifecycle = _cursor.getInt(_cursorIndexOfLifecycle);
            // Arguments follow the entity constructor's parameter order, which is the same
            // 22-column order the insert SQL uses.
            _result = new DistributorWorkNoteEntity(_tmpAssignedEmployees,_tmpAssignedEmployeesIds,_tmpDistributorId,_tmpDistributorCode,_tmpDistributorName,_tmpDealerType,_tmpDealerVisitStockUid,_tmpMonthlySales,_tmpOwnVehicleChecked,_tmpOwnVehicleCount,_tmpHiredVehicleChecked,_tmpHiredVehicleCount,_tmpSellingRateCheck,_tmpRetailerScheme,_tmpSoloDistributor,_tmpCompanyName,_tmpAnyProblems,_tmpAnySuggestions,_tmpImageServerPath,_tmpImageLocalPath,_tmpIsSynced,_tmpLifecycle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query both sit in finally, so they run on
          // success, on a mapping exception and on cancellation alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns any single row in the table, or null when it is empty. With no WHERE or ORDER BY,
  // which row comes back when several exist is left to SQLite.
  @Override
  public Object getNote(final Continuation<? super DistributorWorkNoteEntity> $completion) {
    final String _sql = "SELECT * FROM distributor_work_note LIMIT 1";
    // No placeholders, so zero argument slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DistributorWorkNoteEntity>() {
      @Override
      public DistributorWorkNoteEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookup and row mapping repeat getByDistributorId line for line; a new column
          // has to be added to each of the four readers.
          final int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
          final int _cursorIndexOfAssignedEmployeesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployeesIds");
          final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
          final int _cursorIndexOfDistributorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorCode");
          final int _cursorIndexOfDistributorName = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorName");
          final int _cursorIndexOfDealerType = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerType");
          final int _cursorIndexOfDealerVisitStockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerVisitStockUid");
          final int _cursorIndexOfMonthlySales = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlySales");
          final int _cursorIndexOfOwnVehicleChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicleChecked");
          final int _cursorIndexOfOwnVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicleCount");
          final int _cursorIndexOfHiredVehicleChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "hiredVehicleChecked");
          final int _cursorIndexOfHiredVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiredVehicleCount");
          final int _cursorIndexOfSellingRateCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingRateCheck");
          final int _cursorIndexOfRetailerScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerScheme");
          final int _cursorIndexOfSoloDistributor = CursorUtil.getColumnIndexOrThrow(_cursor, "soloDistributor");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfAnyProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "anyProblems");
          final int _cursorIndexOfAnySuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "anySuggestions");
          final int _cursorIndexOfImageServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageServerPath");
          final int _cursorIndexOfImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocalPath");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLifecycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifecycle");
          final DistributorWorkNoteEntity _result;
          // An empty table makes moveToFirst return false, and the method returns null rather than
          // throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpAssignedEmployees;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
              _tmpAssignedEmployees = null;
            } else {
              _tmpAssignedEmployees = _cursor.getString(_cursorIndexOfAssignedEmployees);
            }
            final String _tmpAssignedEmployeesIds;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployeesIds)) {
              _tmpAssignedEmployeesIds = null;
            } else {
              _tmpAssignedEmployeesIds = _cursor.getString(_cursorIndexOfAssignedEmployeesIds);
            }
            final int _tmpDistributorId;
            _tmpDistributorId = _cursor.getInt(_cursorIndexOfDistributorId);
            final String _tmpDistributorCode;
            _tmpDistributorCode = _cursor.getString(_cursorIndexOfDistributorCode);
            final String _tmpDistributorName;
            if (_cursor.isNull(_cursorIndexOfDistributorName)) {
              _tmpDistributorName = null;
            } else {
              _tmpDistributorName = _cursor.getString(_cursorIndexOfDistributorName);
            }
            final Integer _tmpDealerType;
            if (_cursor.isNull(_cursorIndexOfDealerType)) {
              _tmpDealerType = null;
            } else {
              // The isNull guard preserves a NULL dealerType as null instead of the 0 that getInt
              // would produce.
              _tmpDealerType = _cursor.getInt(_cursorIndexOfDealerType);
            }
            final Integer _tmpDealerVisitStockUid;
            if (_cursor.isNull(_cursorIndexOfDealerVisitStockUid)) {
              _tmpDealerVisitStockUid = null;
            } else {
              _tmpDealerVisitStockUid = _cursor.getInt(_cursorIndexOfDealerVisitStockUid);
            }
            final String _tmpMonthlySales;
            if (_cursor.isNull(_cursorIndexOfMonthlySales)) {
              _tmpMonthlySales = null;
            } else {
              _tmpMonthlySales = _cursor.getString(_cursorIndexOfMonthlySales);
            }
            final Integer _tmpOwnVehicleChecked;
            if (_cursor.isNull(_cursorIndexOfOwnVehicleChecked)) {
              _tmpOwnVehicleChecked = null;
            } else {
              _tmpOwnVehicleChecked = _cursor.getInt(_cursorIndexOfOwnVehicleChecked);
            }
            final String _tmpOwnVehicleCount;
            if (_cursor.isNull(_cursorIndexOfOwnVehicleCount)) {
              _tmpOwnVehicleCount = null;
            } else {
              _tmpOwnVehicleCount = _cursor.getString(_cursorIndexOfOwnVehicleCount);
            }
            final Integer _tmpHiredVehicleChecked;
            if (_cursor.isNull(_cursorIndexOfHiredVehicleChecked)) {
              _tmpHiredVehicleChecked = null;
            } else {
              _tmpHiredVehicleChecked = _cursor.getInt(_cursorIndexOfHiredVehicleChecked);
            }
            final String _tmpHiredVehicleCount;
            if (_cursor.isNull(_cursorIndexOfHiredVehicleCount)) {
              _tmpHiredVehicleCount = null;
            } else {
              _tmpHiredVehicleCount = _cursor.getString(_cursorIndexOfHiredVehicleCount);
            }
            final int _tmpSellingRateCheck;
            _tmpSellingRateCheck = _cursor.getInt(_cursorIndexOfSellingRateCheck);
            final int _tmpRetailerScheme;
            _tmpRetailerScheme = _cursor.getInt(_cursorIndexOfRetailerScheme);
            final int _tmpSoloDistributor;
            _tmpSoloDistributor = _cursor.getInt(_cursorIndexOfSoloDistributor);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpAnyProblems;
            if (_cursor.isNull(_cursorIndexOfAnyProblems)) {
              _tmpAnyProblems = null;
            } else {
              _tmpAnyProblems = _cursor.getString(_cursorIndexOfAnyProblems);
            }
            final String _tmpAnySuggestions;
            if (_cursor.isNull(_cursorIndexOfAnySuggestions)) {
              _tmpAnySuggestions = null;
            } else {
              _tmpAnySuggestions = _cursor.getString(_cursorIndexOfAnySuggestions);
            }
            final String _tmpImageServerPath;
            if (_cursor.isNull(_cursorIndexOfImageServerPath)) {
              _tmpImageServerPath = null;
            } else {
              _tmpImageServerPath = _cursor.getString(_cursorIndexOfImageServerPath);
            }
            final String _tmpImageLocalPath;
            if (_cursor.isNull(_cursorIndexOfImageLocalPath)) {
              _tmpImageLocalPath = null;
            } else {
              _tmpImageLocalPath = _cursor.getString(_cursorIndexOfImageLocalPath);
            }
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            final int _tmpLifecycle;
            _tmpLifecycle = _cursor.getInt(_cursorIndexOfLifecycle);
            // Same constructor argument order as in getByDistributorId.
            _result = new DistributorWorkNoteEntity(_tmpAssignedEmployees,_tmpAssignedEmployeesIds,_tmpDistributorId,_tmpDistributorCode,_tmpDistributorName,_tmpDealerType,_tmpDealerVisitStockUid,_tmpMonthlySales,_tmpOwnVehicleChecked,_tmpOwnVehicleCount,_tmpHiredVehicleChecked,_tmpHiredVehicleCount,_tmpSellingRateCheck,_tmpRetailerScheme,_tmpSoloDistributor,_tmpCompanyName,_tmpAnyProblems,_tmpAnySuggestions,_tmpImageServerPath,_tmpImageLocalPath,_tmpIsSynced,_tmpLifecycle);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // As in the other readers, the cursor and pooled query are released whatever happened
          // during mapping.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns every row with isSynced 0 whose lifecycle is anything other than 2. These are exactly
  // the unsynced rows that getByDistributorId never returns.
  @Override
  public Object getPending(
      final Continuation<? super List<DistributorWorkNoteEntity>> $completion) {
    // The filter values are fixed in the SQL, so the query takes no arguments and covers all
    // distributors at once.
    final String _sql = "SELECT * FROM distributor_work_note WHERE isSynced = 0 AND lifecycle != 2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DistributorWorkNoteEntity>>() {
      @Override
      public List<DistributorWorkNoteEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
          final int _cursorIndexOfAssignedEmployeesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployeesIds");
          final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
          final int _cursorIndexOfDistributorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorCode");
          final int _cursorIndexOfDistributorName = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorName");
          final int _cursorIndexOfDealerType = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerType");
          final int _cursorIndexOfDealerVisitStockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerVisitStockUid");
          final int _cursorIndexOfMonthlySales = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlySales");
          final int _cursorIndexOfOwnVehicleChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicleChecked");
          final int _cursorIndexOfOwnVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicleCount");
          final int _cursorIndexOfHiredVehicleChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "hiredVehicleChecked");
          final int _cursorIndexOfHiredVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiredVehicleCount");
          final int _cursorIndexOfSellingRateCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingRateCheck");
          final int _cursorIndexOfRetailerScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerScheme");
          final int _cursorIndexOfSoloDistributor = CursorUtil.getColumnIndexOrThrow(_cursor, "soloDistributor");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfAnyProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "anyProblems");
          final int _cursorIndexOfAnySuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "anySuggestions");
          final int _cursorIndexOfImageServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageServerPath");
          final int _cursorIndexOfImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocalPath");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLifecycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifecycle");
          // The list is presized to the row count. When nothing matches, an empty list is
          // returned, never null.
          final List<DistributorWorkNoteEntity> _result = new ArrayList<DistributorWorkNoteEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row once and stops
          // after the last.
          while (_cursor.moveToNext()) {
            final DistributorWorkNoteEntity _item;
            final String _tmpAssignedEmployees;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
              _tmpAssignedEmployees = null;
            } else {
              _tmpAssignedEmployees = _cursor.getString(_cursorIndexOfAssignedEmployees);
            }
            final String _tmpAssignedEmployeesIds;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployeesIds)) {
              _tmpAssignedEmployeesIds = null;
            } else {
              _tmpAssignedEmployeesIds = _cursor.getString(_cursorIndexOfAssignedEmployeesIds);
            }
            final int _tmpDistributorId;
            // Key fields are read without null checks here as in the single-row readers.
            _tmpDistributorId = _cursor.getInt(_cursorIndexOfDistributorId);
            final String _tmpDistributorCode;
            _tmpDistributorCode = _cursor.getString(_cursorIndexOfDistributorCode);
            final String _tmpDistributorName;
            if (_cursor.isNull(_cursorIndexOfDistributorName)) {
              _tmpDistributorName = null;
            } else {
              _tmpDistributorName = _cursor.getString(_cursorIndexOfDistributorName);
            }
            final Integer _tmpDealerType;
            if (_cursor.isNull(_cursorIndexOfDealerType)) {
              _tmpDealerType = null;
            } else {
              _tmpDealerType = _cursor.getInt(_cursorIndexOfDealerType);
            }
            final Integer _tmpDealerVisitStockUid;
            if (_cursor.isNull(_cursorIndexOfDealerVisitStockUid)) {
              _tmpDealerVisitStockUid = null;
            } else {
              _tmpDealerVisitStockUid = _cursor.getInt(_cursorIndexOfDealerVisitStockUid);
            }
            final String _tmpMonthlySales;
            if (_cursor.isNull(_cursorIndexOfMonthlySales)) {
              _tmpMonthlySales = null;
            } else {
              _tmpMonthlySales = _cursor.getString(_cursorIndexOfMonthlySales);
            }
            final Integer _tmpOwnVehicleChecked;
            if (_cursor.isNull(_cursorIndexOfOwnVehicleChecked)) {
              _tmpOwnVehicleChecked = null;
            } else {
              _tmpOwnVehicleChecked = _cursor.getInt(_cursorIndexOfOwnVehicleChecked);
            }
            final String _tmpOwnVehicleCount;
            if (_cursor.isNull(_cursorIndexOfOwnVehicleCount)) {
              _tmpOwnVehicleCount = null;
            } else {
              _tmpOwnVehicleCount = _cursor.getString(_cursorIndexOfOwnVehicleCount);
            }
            final Integer _tmpHiredVehicleChecked;
            if (_cursor.isNull(_cursorIndexOfHiredVehicleChecked)) {
              _tmpHiredVehicleChecked = null;
            } else {
              _tmpHiredVehicleChecked = _cursor.getInt(_cursorIndexOfHiredVehicleChecked);
            }
            final String _tmpHiredVehicleCount;
            if (_cursor.isNull(_cursorIndexOfHiredVehicleCount)) {
              _tmpHiredVehicleCount = null;
            } else {
              _tmpHiredVehicleCount = _cursor.getString(_cursorIndexOfHiredVehicleCount);
            }
            final int _tmpSellingRateCheck;
            _tmpSellingRateCheck = _cursor.getInt(_cursorIndexOfSellingRateCheck);
            final int _tmpRetailerScheme;
            _tmpRetailerScheme = _cursor.getInt(_cursorIndexOfRetailerScheme);
            final int _tmpSoloDistributor;
            _tmpSoloDistributor = _cursor.getInt(_cursorIndexOfSoloDistributor);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpAnyProblems;
            if (_cursor.isNull(_cursorIndexOfAnyProblems)) {
              _tmpAnyProblems = null;
            } else {
              _tmpAnyProblems = _cursor.getString(_cursorIndexOfAnyProblems);
            }
            final String _tmpAnySuggestions;
            if (_cursor.isNull(_cursorIndexOfAnySuggestions)) {
              _tmpAnySuggestions = null;
            } else {
              _tmpAnySuggestions = _cursor.getString(_cursorIndexOfAnySuggestions);
            }
            final String _tmpImageServerPath;
            if (_cursor.isNull(_cursorIndexOfImageServerPath)) {
              _tmpImageServerPath = null;
            } else {
              _tmpImageServerPath = _cursor.getString(_cursorIndexOfImageServerPath);
            }
            final String _tmpImageLocalPath;
            if (_cursor.isNull(_cursorIndexOfImageLocalPath)) {
              _tmpImageLocalPath = null;
            } else {
              _tmpImageLocalPath = _cursor.getString(_cursorIndexOfImageLocalPath);
            }
            // isSynced is read back as a raw int, and here it is always 0 because of the WHERE
            // clause.
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            final int _tmpLifecycle;
            _tmpLifecycle = _cursor.getInt(_cursorIndexOfLifecycle);
            _item = new DistributorWorkNoteEntity(_tmpAssignedEmployees,_tmpAssignedEmployeesIds,_tmpDistributorId,_tmpDistributorCode,_tmpDistributorName,_tmpDealerType,_tmpDealerVisitStockUid,_tmpMonthlySales,_tmpOwnVehicleChecked,_tmpOwnVehicleCount,_tmpHiredVehicleChecked,_tmpHiredVehicleCount,_tmpSellingRateCheck,_tmpRetailerScheme,_tmpSoloDistributor,_tmpCompanyName,_tmpAnyProblems,_tmpAnySuggestions,_tmpImageServerPath,_tmpImageLocalPath,_tmpIsSynced,_tmpLifecycle);
            // Rows are appended in cursor order; the SQL has no ORDER BY, so callers should not
            // rely on any particular order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup runs even if building one of the entities throws partway through the list.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the first row for the distributor in any lifecycle or sync state, or null when there
  // is none. With several rows and no ORDER BY, which one comes back is unspecified.
  @Override
  public Object getNoteByDistributor(final int distributorId,
      final Continuation<? super DistributorWorkNoteEntity> $completion) {
    final String _sql = "SELECT * FROM distributor_work_note WHERE distributorId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int argument is widened to long to fill the single placeholder.
    _statement.bindLong(_argIndex, distributorId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DistributorWorkNoteEntity>() {
      @Override
      public DistributorWorkNoteEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssignedEmployees = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployees");
          final int _cursorIndexOfAssignedEmployeesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "assignedEmployeesIds");
          final int _cursorIndexOfDistributorId = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorId");
          final int _cursorIndexOfDistributorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorCode");
          final int _cursorIndexOfDistributorName = CursorUtil.getColumnIndexOrThrow(_cursor, "distributorName");
          final int _cursorIndexOfDealerType = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerType");
          final int _cursorIndexOfDealerVisitStockUid = CursorUtil.getColumnIndexOrThrow(_cursor, "dealerVisitStockUid");
          final int _cursorIndexOfMonthlySales = CursorUtil.getColumnIndexOrThrow(_cursor, "monthlySales");
          final int _cursorIndexOfOwnVehicleChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicleChecked");
          final int _cursorIndexOfOwnVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "ownVehicleCount");
          final int _cursorIndexOfHiredVehicleChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "hiredVehicleChecked");
          final int _cursorIndexOfHiredVehicleCount = CursorUtil.getColumnIndexOrThrow(_cursor, "hiredVehicleCount");
          final int _cursorIndexOfSellingRateCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "sellingRateCheck");
          final int _cursorIndexOfRetailerScheme = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerScheme");
          final int _cursorIndexOfSoloDistributor = CursorUtil.getColumnIndexOrThrow(_cursor, "soloDistributor");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfAnyProblems = CursorUtil.getColumnIndexOrThrow(_cursor, "anyProblems");
          final int _cursorIndexOfAnySuggestions = CursorUtil.getColumnIndexOrThrow(_cursor, "anySuggestions");
          final int _cursorIndexOfImageServerPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageServerPath");
          final int _cursorIndexOfImageLocalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "imageLocalPath");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final int _cursorIndexOfLifecycle = CursorUtil.getColumnIndexOrThrow(_cursor, "lifecycle");
          final DistributorWorkNoteEntity _result;
          // moveToFirst false means no row for this distributor, and the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpAssignedEmployees;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployees)) {
              _tmpAssignedEmployees = null;
            } else {
              _tmpAssignedEmployees = _cursor.getString(_cursorIndexOfAssignedEmployees);
            }
            final String _tmpAssignedEmployeesIds;
            if (_cursor.isNull(_cursorIndexOfAssignedEmployeesIds)) {
              _tmpAssignedEmployeesIds = null;
            } else {
              _tmpAssignedEmployeesIds = _cursor.getString(_cursorIndexOfAssignedEmployeesIds);
            }
            final int _tmpDistributorId;
            _tmpDistributorId = _cursor.getInt(_cursorIndexOfDistributorId);
            final String _tmpDistributorCode;
            _tmpDistributorCode = _cursor.getString(_cursorIndexOfDistributorCode);
            final String _tmpDistributorName;
            if (_cursor.isNull(_cursorIndexOfDistributorName)) {
              _tmpDistributorName = null;
            } else {
              _tmpDistributorName = _cursor.getString(_cursorIndexOfDistributorName);
            }
            final Integer _tmpDealerType;
            if (_cursor.isNull(_cursorIndexOfDealerType)) {
              _tmpDealerType = null;
            } else {
              _tmpDealerType = _cursor.getInt(_cursorIndexOfDealerType);
            }
            final Integer _tmpDealerVisitStockUid;
            if (_cursor.isNull(_cursorIndexOfDealerVisitStockUid)) {
              _tmpDealerVisitStockUid = null;
            } else {
              _tmpDealerVisitStockUid = _cursor.getInt(_cursorIndexOfDealerVisitStockUid);
            }
            final String _tmpMonthlySales;
            if (_cursor.isNull(_cursorIndexOfMonthlySales)) {
              _tmpMonthlySales = null;
            } else {
              _tmpMonthlySales = _cursor.getString(_cursorIndexOfMonthlySales);
            }
            final Integer _tmpOwnVehicleChecked;
            if (_cursor.isNull(_cursorIndexOfOwnVehicleChecked)) {
              _tmpOwnVehicleChecked = null;
            } else {
              _tmpOwnVehicleChecked = _cursor.getInt(_cursorIndexOfOwnVehicleChecked);
            }
            final String _tmpOwnVehicleCount;
            if (_cursor.isNull(_cursorIndexOfOwnVehicleCount)) {
              _tmpOwnVehicleCount = null;
            } else {
              _tmpOwnVehicleCount = _cursor.getString(_cursorIndexOfOwnVehicleCount);
            }
            final Integer _tmpHiredVehicleChecked;
            if (_cursor.isNull(_cursorIndexOfHiredVehicleChecked)) {
              _tmpHiredVehicleChecked = null;
            } else {
              _tmpHiredVehicleChecked = _cursor.getInt(_cursorIndexOfHiredVehicleChecked);
            }
            final String _tmpHiredVehicleCount;
            if (_cursor.isNull(_cursorIndexOfHiredVehicleCount)) {
              _tmpHiredVehicleCount = null;
            } else {
              _tmpHiredVehicleCount = _cursor.getString(_cursorIndexOfHiredVehicleCount);
            }
            final int _tmpSellingRateCheck;
            _tmpSellingRateCheck = _cursor.getInt(_cursorIndexOfSellingRateCheck);
            final int _tmpRetailerScheme;
            _tmpRetailerScheme = _cursor.getInt(_cursorIndexOfRetailerScheme);
            final int _tmpSoloDistributor;
            _tmpSoloDistributor = _cursor.getInt(_cursorIndexOfSoloDistributor);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpAnyProblems;
            if (_cursor.isNull(_cursorIndexOfAnyProblems)) {
              _tmpAnyProblems = null;
            } else {
              _tmpAnyProblems = _cursor.getString(_cursorIndexOfAnyProblems);
            }
            final String _tmpAnySuggestions;
            if (_cursor.isNull(_cursorIndexOfAnySuggestions)) {
              _tmpAnySuggestions = null;
            } else {
              _tmpAnySuggestions = _cursor.getString(_cursorIndexOfAnySuggestions);
            }
            final String _tmpImageServerPath;
            if (_cursor.isNull(_cursorIndexOfImageServerPath)) {
              _tmpImageServerPath = null;
            } else {
              _tmpImageServerPath = _cursor.getString(_cursorIndexOfImageServerPath);
            }
            final String _tmpImageLocalPath;
            if (_cursor.isNull(_cursorIndexOfImageLocalPath)) {
              _tmpImageLocalPath = null;
            } else {
              _tmpImageLocalPath = _cursor.getString(_cursorIndexOfImageLocalPath);
            }
            final int _tmpIsSynced;
            _tmpIsSynced = _cursor.getInt(_cursorIndexOfIsSynced);
            final int _tmpLifecycle;
            _tmpLifecycle = _cursor.getInt(_cursorIndexOfLifecycle);
            // Uses the same constructor argument order as the other readers.
            _result = new DistributorWorkNoteEntity(_tmpAssignedEmployees,_tmpAssignedEmployeesIds,_tmpDistributorId,_tmpDistributorCode,_tmpDistributorName,_tmpDealerType,_tmpDealerVisitStockUid,_tmpMonthlySales,_tmpOwnVehicleChecked,_tmpOwnVehicleCount,_tmpHiredVehicleChecked,_tmpHiredVehicleCount,_tmpSellingRateCheck,_tmpRetailerScheme,_tmpSoloDistributor,_tmpCompanyName,_tmpAnyProblems,_tmpAnySuggestions,_tmpImageServerPath,_tmpImageLocalPath,_tmpIsSynced,_tmpLifecycle);
          } else {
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

  // Returns only the imageLocalPath values for one distributor's rows whose isSynced is 1 and
  // lifecycle is not 2. For example, rows (lifecycle 1, isSynced 1, path A), (lifecycle 2,
  // isSynced 1, path B) and (lifecycle 1, isSynced 0, path C) yield just [A].
  @Override
  public Object getPendingImages(final int distributorId,
      final Continuation<? super List<String>> $completion) {
    final String _sql = "\n        SELECT imageLocalPath FROM distributor_work_note\n        WHERE distributorId = ? AND lifecycle != 2 AND isSynced = 1\n  \n    ";
    // One argument slot for the distributorId placeholder; the fixed lifecycle and isSynced values
    // are part of the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, distributorId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // When nothing matches, the result is an empty list, not null.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Only one column is selected, so it is always at index 0. A NULL path is kept as a
            // null entry, so callers must expect nulls inside the list.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and pooled query are released in finally as in the entity readers.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because every column maps directly to a String, int or Integer and needs
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
