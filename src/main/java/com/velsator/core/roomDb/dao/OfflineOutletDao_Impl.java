/*
 * Stores outlet records in the offline_outlet SQLite table and reads them back as
 * OfflineOutletEntity objects, implementing OfflineOutletDao on a single RoomDatabase. Writes use
 * an insertion adapter that inserts or replaces by key, a deletion adapter keyed on id, and five
 * reusable statements that delete or re-stamp rows by thanaId and downloadTime, and each write
 * runs in its own transaction. Reads come in two forms: suspending one-shot queries that return a
 * list, entity, count or time once, and Flow queries that run again whenever Room reports a write
 * to offline_outlet. Every entity read repeats the same 59-column cursor-to-constructor mapping,
 * which must stay aligned with the 59 bind positions of the insert. downloadTime links the
 * methods: inserts stamp it, updateDownloadTimeByThana rewrites it, and the cleanup, latest,
 * recent, paged and statistics queries filter or sort on it.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.velsator.core.roomDb.entity.OfflineOutletEntity;
import com.velsator.core.roomDb.entity.ThanaStatistics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Suppresses unchecked and deprecation warnings for the whole class. It changes no runtime
 * behavior, so removing it only adds compiler warnings.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfflineOutletDao_Impl implements OfflineOutletDao {
  // The one database handle every method uses. It provides transactions, the executors behind
  // CoroutinesRoom, and the invalidation tracking that wakes the Flow queries. All adapters and
  // shared statements below are bound to this same instance, which is why a write made through
  // them is what the Flow readers see.
  private final RoomDatabase __db;

  // Builds and binds the INSERT OR REPLACE statement. insert and insertAll both go through it, so
  // every stored entity fills all 59 columns in the order given in its createQuery.
  private final EntityInsertionAdapter<OfflineOutletEntity> __insertionAdapterOfOfflineOutletEntity;

  // Deletes one row by id. Only the entity's id is read, so every other field of the entity passed
  // to delete is ignored and may be stale.
  private final EntityDeletionOrUpdateAdapter<OfflineOutletEntity> __deletionAdapterOfOfflineOutletEntity;

  // Reusable statement for deleteAll. SharedSQLiteStatement lends out its one compiled statement
  // to one caller at a time and compiles a new one if that statement is still out, so the acquire
  // and release pairing in the callers must stay intact.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement for deleteByThanaId. Its single thanaId argument is bound again on every
  // call before it runs, so no value carries over between calls.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByThanaId;

  // Reusable statement for deleteOldData. Its only argument is the cutoff that downloadTime is
  // compared against.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldData;

  // Reusable statement for deleteOldDataByThana. Argument 1 is the thanaId and argument 2 the
  // cutoff, matching the order of the placeholders in its SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldDataByThana;

  // Reusable statement for updateDownloadTimeByThana. The new time is argument 1 and the thanaId
  // argument 2, because the SET placeholder comes before the WHERE placeholder.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTimeByThana;

  // Only attaches the adapters and statements to the database. No SQL is compiled here, because
  // each createQuery runs lazily the first time its statement is needed, so constructing this
  // object is cheap and touches no table.
  public OfflineOutletDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose createQuery and bind must agree. The column list names 59 columns
    // and bind fills placeholders 1 to 59 in exactly that order. Adding, removing or reordering a
    // column therefore means changing the SQL, the bind sequence and every cursor mapping block
    // below together.
    this.__insertionAdapterOfOfflineOutletEntity = new EntityInsertionAdapter<OfflineOutletEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row whose key collides with an existing row replaces that row instead
        // of failing. The first value is wrapped in nullif(?, 0), so an entity with id 0 stores
        // NULL for id; if id is the table's integer primary key, SQLite then assigns a fresh row
        // id. A non-zero id targets that exact row: an entity with id 17 overwrites row 17
        // completely.
        return "INSERT OR REPLACE INTO `offline_outlet` (`id`,`outletId`,`code`,`owner`,`ownerDob`,`name`,`nameBn`,`address`,`outletAddress`,`addressBn`,`image`,`mobile`,`mobile2`,`lat`,`lon`,`paymentType`,`siteLimit`,`siteOverDue`,`siteOrderExpireDay`,`siteBalance`,`avail`,`siteDiscountId`,`vatTRN`,`trn`,`shopCategoryId`,`nationalityId`,`channel`,`subChannel`,`status`,`refrigerator`,`vc`,`coffee`,`specialBlock`,`vatNo`,`exciseNo`,`customerTrn`,`tripNo`,`vatInvoice`,`deliverySchedule`,`isCredit`,`isOverPrice`,`assetName`,`minOrderAmt`,`isPoEnabled`,`outletTag`,`outletCategoryName`,`ethnicityName`,`starMark`,`teleStatus`,`distanceInKm`,`siteStatus`,`orderStatusCode`,`shopSign`,`hasRoute`,`distanceInM`,`isTempOutlet`,`isLastVisitedOutlet`,`thanaId`,`downloadTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the compiled statement. Nullable text and number fields are bound
      // as SQL NULL when absent, while primitive fields are always bound as values, so a column
      // fed by a primitive never receives NULL from this method.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineOutletEntity entity) {
        // Position 1 is the argument of nullif(?, 0), so binding 0 here makes the stored id NULL
        // rather than zero.
        statement.bindLong(1, entity.getId());
        // outletId is stored as given, separate from id. Nothing in this class uses it as a key,
        // so two entities with the same outletId and different ids become two rows.
        statement.bindLong(2, entity.getOutletId());
        // Every String field follows this pattern: bindNull when the value is null, bindString
        // otherwise, so that a missing value reaches the table as SQL NULL and the readers can
        // turn it back into null.
        if (entity.getCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCode());
        }
        if (entity.getOwner() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOwner());
        }
        if (entity.getOwnerDob() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOwnerDob());
        }
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getNameBn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getNameBn());
        }
        if (entity.getAddress() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getAddress());
        }
        if (entity.getOutletAddress() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getOutletAddress());
        }
        if (entity.getAddressBn() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getAddressBn());
        }
        if (entity.getImage() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getImage());
        }
        if (entity.getMobile() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getMobile());
        }
        if (entity.getMobile2() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMobile2());
        }
        // Coordinates are primitive doubles and always bound. A position of 0.0, 0.0 is stored as
        // such and is later left out by getNearbyOutletsByLocation, which filters out lat or lon
        // equal to 0.0.
        statement.bindDouble(14, entity.getLat());
        statement.bindDouble(15, entity.getLon());
        // Integer codes such as paymentType go through bindLong; the int widens to a long without
        // change, and the readers narrow it back with getInt.
        statement.bindLong(16, entity.getPaymentType());
        statement.bindDouble(17, entity.getSiteLimit());
        statement.bindDouble(18, entity.getSiteOverDue());
        statement.bindLong(19, entity.getSiteOrderExpireDay());
        statement.bindDouble(20, entity.getSiteBalance());
        statement.bindDouble(21, entity.getAvail());
        statement.bindLong(22, entity.getSiteDiscountId());
        if (entity.getVatTRN() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, entity.getVatTRN());
        }
        if (entity.getTrn() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getTrn());
        }
        if (entity.getShopCategoryId() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getShopCategoryId());
        }
        if (entity.getNationalityId() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getNationalityId());
        }
        if (entity.getChannel() == null) {
          statement.bindNull(27);
        } else {
          statement.bindString(27, entity.getChannel());
        }
        if (entity.getSubChannel() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, entity.getSubChannel());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, entity.getStatus());
        }
        // These four counters are plain ints. They are bound as integers here and returned
        // unchanged by every read mapping.
        statement.bindLong(30, entity.getRefrigerator());
        statement.bindLong(31, entity.getVc());
        statement.bindLong(32, entity.getCoffee());
        statement.bindLong(33, entity.getSpecialBlock());
        if (entity.getVatNo() == null) {
          statement.bindNull(34);
        } else {
          statement.bindString(34, entity.getVatNo());
        }
        if (entity.getExciseNo() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, entity.getExciseNo());
        }
        if (entity.getCustomerTrn() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, entity.getCustomerTrn());
        }
        if (entity.getTripNo() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, entity.getTripNo());
        }
        if (entity.getVatInvoice() == null) {
          statement.bindNull(38);
        } else {
          statement.bindString(38, entity.getVatInvoice());
        }
        if (entity.getDeliverySchedule() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, entity.getDeliverySchedule());
        }
        // isCredit and isOverPrice are ints here, not booleans, so whatever integer the entity
        // holds is stored as is, with no folding to 0 or 1.
        statement.bindLong(40, entity.isCredit());
        statement.bindLong(41, entity.isOverPrice());
        if (entity.getAssetName() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, entity.getAssetName());
        }
        statement.bindDouble(43, entity.getMinOrderAmt());
        statement.bindLong(44, entity.isPoEnabled());
        if (entity.getOutletTag() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, entity.getOutletTag());
        }
        if (entity.getOutletCategoryName() == null) {
          statement.bindNull(46);
        } else {
          statement.bindString(46, entity.getOutletCategoryName());
        }
        if (entity.getEthnicityName() == null) {
          statement.bindNull(47);
        } else {
          statement.bindString(47, entity.getEthnicityName());
        }
        // starMark is a nullable Float bound through bindDouble, which widens it. The readers
        // narrow it back with getFloat, so a value such as 4.5 makes the round trip exactly.
        if (entity.getStarMark() == null) {
          statement.bindNull(48);
        } else {
          statement.bindDouble(48, entity.getStarMark());
        }
        // teleStatus is a nullable Integer: NULL when absent, otherwise stored as an integer. The
        // readers rebuild null from SQL NULL, so an absent value stays distinct from 0.
        if (entity.getTeleStatus() == null) {
          statement.bindNull(49);
        } else {
          statement.bindLong(49, entity.getTeleStatus());
        }
        // distanceInKm is a nullable Double. distanceInM at position 55 is primitive and therefore
        // always stored as a number.
        if (entity.getDistanceInKm() == null) {
          statement.bindNull(50);
        } else {
          statement.bindDouble(50, entity.getDistanceInKm());
        }
        if (entity.getSiteStatus() == null) {
          statement.bindNull(51);
        } else {
          statement.bindString(51, entity.getSiteStatus());
        }
        // orderStatusCode and shopSign are primitive ints and always receive a value.
        statement.bindLong(52, entity.getOrderStatusCode());
        statement.bindLong(53, entity.getShopSign());
        // SQLite has no boolean type, so hasRoute is stored as 1 for true and 0 for false. The
        // readers turn any non-zero integer back into true.
        final int _tmp = entity.getHasRoute() ? 1 : 0;
        statement.bindLong(54, _tmp);
        statement.bindDouble(55, entity.getDistanceInM());
        // isTempOutlet uses the same 1 or 0 encoding. A row changed outside this class to hold 2
        // would still read back as true.
        final int _tmp_1 = entity.isTempOutlet() ? 1 : 0;
        statement.bindLong(56, _tmp_1);
        // isLastVisitedOutlet is encoded the same way, so all three boolean columns hold only 1 or
        // 0 when written through this adapter.
        final int _tmp_2 = entity.isLastVisitedOutlet() ? 1 : 0;
        statement.bindLong(57, _tmp_2);
        // thanaId may be NULL. A row stored with a null thanaId never matches thanaId = ? or IN
        // (...), and getAllThanaIds and getThanaStatistics exclude it, so only delete, deleteAll,
        // deleteOldData and getNearbyOutletsByLocation reach such rows.
        if (entity.getThanaId() == null) {
          statement.bindNull(58);
        } else {
          statement.bindString(58, entity.getThanaId());
        }
        // downloadTime is a primitive long, so every stored row has one. deleteOldData, the recent
        // queries, the paged query, the latest queries and the statistics all filter or sort on
        // it, and updateDownloadTimeByThana is the only method here that changes it without
        // reinserting.
        statement.bindLong(59, entity.getDownloadTime());
      }
    };
    // Adapter for delete. handle binds the entity and runs the DELETE; an id that matches no row
    // simply affects nothing and raises no error.
    this.__deletionAdapterOfOfflineOutletEntity = new EntityDeletionOrUpdateAdapter<OfflineOutletEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching on id alone means the entity passed to delete needs only a correct id; the rest
        // of its fields play no part.
        return "DELETE FROM `offline_outlet` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final OfflineOutletEntity entity) {
        // id is bound exactly as the entity holds it. An entity that still carries id 0 deletes
        // nothing unless some row really holds key 0.
        statement.bindLong(1, entity.getId());
      }
    };
    // Statement for deleteAll: an unconditional DELETE that empties the table, including rows
    // whose thanaId is null.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM offline_outlet";
        return _query;
      }
    };
    // In SQL, thanaId = ? is never true for a NULL thanaId, so this statement cannot clear rows
    // stored without one.
    this.__preparedStmtOfDeleteByThanaId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM offline_outlet WHERE thanaId = ?";
        return _query;
      }
    };
    // Strict less-than. With cutoff 1000, a row stamped 999 is removed and a row stamped exactly
    // 1000 is kept.
    this.__preparedStmtOfDeleteOldData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM offline_outlet WHERE downloadTime < ?";
        return _query;
      }
    };
    // The same cutoff rule as deleteOldData, limited to one thanaId. Both conditions must hold, so
    // older rows of other thanaIds stay.
    this.__preparedStmtOfDeleteOldDataByThana = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM offline_outlet WHERE thanaId = ? AND downloadTime < ?";
        return _query;
      }
    };
    // Rewrites downloadTime for every row of one thanaId at once, leaving all other columns and
    // all other thanaIds untouched.
    this.__preparedStmtOfUpdateDownloadTimeByThana = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE offline_outlet SET downloadTime = ? WHERE thanaId = ?";
        return _query;
      }
    };
  }

  // Suspending single insert. CoroutinesRoom.execute with true runs the callable on Room's
  // transaction executor, and the continuation receives the row id produced by insertAndReturnId.
  @Override
  public Object insert(final OfflineOutletEntity outlet,
      final Continuation<? super Long> $completion) {
    // The callable runs off the caller's coroutine on Room's own executor, so suspending callers
    // may call insert from the main thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // An explicit transaction makes the insert, and the delete that a replace performs, commit
        // together; Room's invalidation of the Flow readers follows the end of the transaction.
        __db.beginTransaction();
        try {
          // insertAndReturnId returns the row id SQLite reports for the inserted row. When a key
          // collision caused a replace, that is the id of the new row holding this entity's data.
          final Long _result = __insertionAdapterOfOfflineOutletEntity.insertAndReturnId(outlet);
          // Marking success before returning is what makes endTransaction commit. If
          // insertAndReturnId throws, this line is skipped and the finally block rolls the
          // transaction back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Always runs, so the transaction is closed on both the commit path and the failure
          // path.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending batch insert that returns no value. Callers that need the stored ids must insert
  // entities one at a time through insert.
  @Override
  public Object insertAll(final List<OfflineOutletEntity> outlets,
      final Continuation<? super Unit> $completion) {
    // Runs on the transaction executor like insert, so a batch never interleaves with another
    // write transaction through this database.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // One transaction wraps the whole list: if the adapter throws partway, none of the rows
        // written earlier in this call remain. An empty list writes nothing and the empty
        // transaction just commits.
        __db.beginTransaction();
        try {
          // The adapter binds and executes the same compiled statement once per entity in list
          // order, so when two entities in the list share a key, the later one wins under OR
          // REPLACE.
          __insertionAdapterOfOfflineOutletEntity.insert(outlets);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // A blocking delete rather than a suspending one. It runs on the caller's thread and returns
  // nothing, so callers cannot tell whether a row matched.
  @Override
  public void delete(final OfflineOutletEntity outlet) {
    // Throws IllegalStateException when this thread is inside a transaction opened by one of
    // Room's suspending calls, since a blocking call there would not share that transaction's
    // context.
    __db.assertNotSuspendingTransaction();
    // Room's beginTransaction also rejects the main thread unless the database was built to allow
    // main-thread queries, so delete has to be called from a background thread.
    __db.beginTransaction();
    try {
      // handle binds the entity's id and executes the DELETE once; its affected-row count is not
      // passed back.
      __deletionAdapterOfOfflineOutletEntity.handle(outlet);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending wipe of the entire table. The Flow readers are invalidated afterwards and run
  // again, emitting empty lists unless new rows have arrived meanwhile.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the outer
        // finally, so it goes back even when the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          // Two nested try blocks: the inner one always ends the transaction, the outer one always
          // returns the statement, and the nesting makes the release happen only after the
          // transaction has ended.
          __db.beginTransaction();
          try {
            // The affected-row count is discarded here, unlike deleteOldData, which returns it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returning the statement lets the next deleteAll reuse the compiled SQL. Without this
          // release the shared slot would stay marked as taken and every later call would compile
          // a fresh statement.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every row of one thanaId and reports nothing. Rows with a null thanaId are never
  // removed by it.
  @Override
  public Object deleteByThanaId(final String thanaId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens right after acquire and before the try blocks. The value is overwritten
        // on each call, so no earlier thanaId lingers in the shared statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByThanaId.acquire();
        int _argIndex = 1;
        // thanaId goes to placeholder 1, the only placeholder in this statement.
        _stmt.bindString(_argIndex, thanaId);
        try {
          // The delete runs inside its own transaction so that, as with insert, the invalidation
          // reaching the Flow readers comes after a single commit.
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally after the transaction closes, on success and failure
          // alike.
          __preparedStmtOfDeleteByThanaId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns how many rows were removed, as counted by executeUpdateDelete; 0 means no row was
  // older than the cutoff.
  @Override
  public Object deleteOldData(final long cutoffTime, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldData.acquire();
        int _argIndex = 1;
        // The cutoff has to be in the same units as the downloadTime values written by insert and
        // updateDownloadTimeByThana, because the comparison is a plain integer less-than with no
        // conversion.
        _stmt.bindLong(_argIndex, cutoffTime);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete reports the rows changed by this one statement; the int is boxed
            // into the Integer the continuation receives.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOldData.release(_stmt);
        }
      }
    }, $completion);
  }

  // Per-thanaId cleanup that deletes rows older than cutoffTime and returns the count. Example:
  // rows of the thanaId stamped 500 and 1500 with cutoff 1000 leave only the 1500 row, and the
  // method returns 1.
  @Override
  public Object deleteOldDataByThana(final String thanaId, final long cutoffTime,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldDataByThana.acquire();
        int _argIndex = 1;
        // Arguments are bound by position: thanaId to 1 and cutoffTime to 2, matching the
        // placeholder order in the SQL. Swapping them would compare the id with downloadTime and
        // the time with thanaId.
        _stmt.bindString(_argIndex, thanaId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, cutoffTime);
        try {
          __db.beginTransaction();
          try {
            // The count is taken inside the transaction; if the statement throws, no count is
            // returned and the transaction rolls back, leaving every row in place.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOldDataByThana.release(_stmt);
        }
      }
    }, $completion);
  }

  // Stamps every row of thanaId with newTime and returns the number of rows updated; 0 means the
  // thanaId has no rows. Afterwards, deleteOldData or deleteOldDataByThana with a cutoff at or
  // below newTime keeps all of those rows.
  @Override
  public Object updateDownloadTimeByThana(final String thanaId, final long newTime,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadTimeByThana.acquire();
        int _argIndex = 1;
        // newTime fills placeholder 1 because it appears in SET, ahead of the WHERE placeholder
        // that takes thanaId.
        _stmt.bindLong(_argIndex, newTime);
        _argIndex = 2;
        // thanaId goes to placeholder 2; a thanaId with no rows makes this a no-op that still
        // commits and returns 0.
        _stmt.bindString(_argIndex, thanaId);
        try {
          __db.beginTransaction();
          try {
            // A row that already holds newTime still counts as updated, because SQLite counts
            // every row the WHERE clause matches.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateDownloadTimeByThana.release(_stmt);
        }
      }
    }, $completion);
  }

  // Live query of every row for one thanaId. There is no ORDER BY, so the row order is whatever
  // SQLite returns. The Flow runs the query again and emits a new list whenever offline_outlet
  // changes, including changes to other thanaIds.
  @Override
  public Flow<List<OfflineOutletEntity>> getOutletsByThanaId(final String thanaId) {
    final String _sql = "SELECT * FROM offline_outlet WHERE thanaId = ?";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for one argument. It is bound once
    // here and reused by every rerun of the Flow, so the bound thanaId stays fixed for the Flow's
    // lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound before the Flow is built; a different thanaId requires a new call to this method
    // rather than a change to a running Flow.
    _statement.bindString(_argIndex, thanaId);
    // false means no transaction, and the table-name array is what Room's invalidation tracker
    // watches. Any write to offline_outlet through this database causes the callable to run again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_outlet"}, new Callable<List<OfflineOutletEntity>>() {
      @Override
      @NonNull
      public List<OfflineOutletEntity> call() throws Exception {
        // DBUtil.query with false skips copying the cursor into memory and passes no cancellation
        // signal. The cursor is closed in finally on every run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, so the mapping does not depend on the
          // table's column order. A missing column throws IllegalArgumentException instead of
          // reading wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfOwnerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
          final int _cursorIndexOfAddressBn = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile2");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfSiteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLimit");
          final int _cursorIndexOfSiteOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOverDue");
          final int _cursorIndexOfSiteOrderExpireDay = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOrderExpireDay");
          final int _cursorIndexOfSiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBalance");
          final int _cursorIndexOfAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "avail");
          final int _cursorIndexOfSiteDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDiscountId");
          final int _cursorIndexOfVatTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTRN");
          final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
          final int _cursorIndexOfShopCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCategoryId");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefrigerator = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigerator");
          final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
          final int _cursorIndexOfCoffee = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee");
          final int _cursorIndexOfSpecialBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "specialBlock");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfExciseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseNo");
          final int _cursorIndexOfCustomerTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTrn");
          final int _cursorIndexOfTripNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNo");
          final int _cursorIndexOfVatInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "vatInvoice");
          final int _cursorIndexOfDeliverySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySchedule");
          final int _cursorIndexOfIsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCredit");
          final int _cursorIndexOfIsOverPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverPrice");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfMinOrderAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderAmt");
          final int _cursorIndexOfIsPoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoEnabled");
          final int _cursorIndexOfOutletTag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletTag");
          final int _cursorIndexOfOutletCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCategoryName");
          final int _cursorIndexOfEthnicityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicityName");
          final int _cursorIndexOfStarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "starMark");
          final int _cursorIndexOfTeleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teleStatus");
          final int _cursorIndexOfDistanceInKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInKm");
          final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusCode");
          final int _cursorIndexOfShopSign = CursorUtil.getColumnIndexOrThrow(_cursor, "shopSign");
          final int _cursorIndexOfHasRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoute");
          final int _cursorIndexOfDistanceInM = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInM");
          final int _cursorIndexOfIsTempOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempOutlet");
          final int _cursorIndexOfIsLastVisitedOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastVisitedOutlet");
          final int _cursorIndexOfThanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thanaId");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          // Presized to the row count so the list does not grow while it fills. An empty result
          // gives an empty list, never null.
          final List<OfflineOutletEntity> _result = new ArrayList<OfflineOutletEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext makes every row, the first
          // included, pass through the loop body.
          while (_cursor.moveToNext()) {
            final OfflineOutletEntity _item;
            final int _tmpId;
            // id is read as an int to match the entity constructor's parameter type.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpCode;
            // Nullable text columns are checked with isNull first, so SQL NULL becomes Java null
            // explicitly rather than depending on getString.
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpOwnerDob;
            if (_cursor.isNull(_cursorIndexOfOwnerDob)) {
              _tmpOwnerDob = null;
            } else {
              _tmpOwnerDob = _cursor.getString(_cursorIndexOfOwnerDob);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameBn;
            if (_cursor.isNull(_cursorIndexOfNameBn)) {
              _tmpNameBn = null;
            } else {
              _tmpNameBn = _cursor.getString(_cursorIndexOfNameBn);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
              _tmpOutletAddress = null;
            } else {
              _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            final String _tmpAddressBn;
            if (_cursor.isNull(_cursorIndexOfAddressBn)) {
              _tmpAddressBn = null;
            } else {
              _tmpAddressBn = _cursor.getString(_cursorIndexOfAddressBn);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMobile2;
            if (_cursor.isNull(_cursorIndexOfMobile2)) {
              _tmpMobile2 = null;
            } else {
              _tmpMobile2 = _cursor.getString(_cursorIndexOfMobile2);
            }
            final double _tmpLat;
            // Primitive columns are read without an isNull check. With Android's SQLite cursor a
            // NULL in such a column reads as 0, so the entity gets 0.0 or 0 rather than null.
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpSiteLimit;
            _tmpSiteLimit = _cursor.getDouble(_cursorIndexOfSiteLimit);
            final double _tmpSiteOverDue;
            _tmpSiteOverDue = _cursor.getDouble(_cursorIndexOfSiteOverDue);
            final int _tmpSiteOrderExpireDay;
            _tmpSiteOrderExpireDay = _cursor.getInt(_cursorIndexOfSiteOrderExpireDay);
            final double _tmpSiteBalance;
            _tmpSiteBalance = _cursor.getDouble(_cursorIndexOfSiteBalance);
            final double _tmpAvail;
            _tmpAvail = _cursor.getDouble(_cursorIndexOfAvail);
            final int _tmpSiteDiscountId;
            _tmpSiteDiscountId = _cursor.getInt(_cursorIndexOfSiteDiscountId);
            final String _tmpVatTRN;
            if (_cursor.isNull(_cursorIndexOfVatTRN)) {
              _tmpVatTRN = null;
            } else {
              _tmpVatTRN = _cursor.getString(_cursorIndexOfVatTRN);
            }
            final String _tmpTrn;
            if (_cursor.isNull(_cursorIndexOfTrn)) {
              _tmpTrn = null;
            } else {
              _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
            }
            final String _tmpShopCategoryId;
            if (_cursor.isNull(_cursorIndexOfShopCategoryId)) {
              _tmpShopCategoryId = null;
            } else {
              _tmpShopCategoryId = _cursor.getString(_cursorIndexOfShopCategoryId);
            }
            final String _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getString(_cursorIndexOfNationalityId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSubChannel;
            if (_cursor.isNull(_cursorIndexOfSubChannel)) {
              _tmpSubChannel = null;
            } else {
              _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpRefrigerator;
            // refrigerator, vc, coffee and specialBlock come back as ints exactly as they were
            // bound.
            _tmpRefrigerator = _cursor.getInt(_cursorIndexOfRefrigerator);
            final int _tmpVc;
            _tmpVc = _cursor.getInt(_cursorIndexOfVc);
            final int _tmpCoffee;
            _tmpCoffee = _cursor.getInt(_cursorIndexOfCoffee);
            final int _tmpSpecialBlock;
            _tmpSpecialBlock = _cursor.getInt(_cursorIndexOfSpecialBlock);
            final String _tmpVatNo;
            if (_cursor.isNull(_cursorIndexOfVatNo)) {
              _tmpVatNo = null;
            } else {
              _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
            }
            final String _tmpExciseNo;
            if (_cursor.isNull(_cursorIndexOfExciseNo)) {
              _tmpExciseNo = null;
            } else {
              _tmpExciseNo = _cursor.getString(_cursorIndexOfExciseNo);
            }
            final String _tmpCustomerTrn;
            if (_cursor.isNull(_cursorIndexOfCustomerTrn)) {
              _tmpCustomerTrn = null;
            } else {
              _tmpCustomerTrn = _cursor.getString(_cursorIndexOfCustomerTrn);
            }
            final String _tmpTripNo;
            if (_cursor.isNull(_cursorIndexOfTripNo)) {
              _tmpTripNo = null;
            } else {
              _tmpTripNo = _cursor.getString(_cursorIndexOfTripNo);
            }
            final String _tmpVatInvoice;
            if (_cursor.isNull(_cursorIndexOfVatInvoice)) {
              _tmpVatInvoice = null;
            } else {
              _tmpVatInvoice = _cursor.getString(_cursorIndexOfVatInvoice);
            }
            final String _tmpDeliverySchedule;
            if (_cursor.isNull(_cursorIndexOfDeliverySchedule)) {
              _tmpDeliverySchedule = null;
            } else {
              _tmpDeliverySchedule = _cursor.getString(_cursorIndexOfDeliverySchedule);
            }
            final int _tmpIsCredit;
            // isCredit and isOverPrice are read as raw ints, with no non-zero test, mirroring how
            // bind stored them.
            _tmpIsCredit = _cursor.getInt(_cursorIndexOfIsCredit);
            final int _tmpIsOverPrice;
            _tmpIsOverPrice = _cursor.getInt(_cursorIndexOfIsOverPrice);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final double _tmpMinOrderAmt;
            _tmpMinOrderAmt = _cursor.getDouble(_cursorIndexOfMinOrderAmt);
            final int _tmpIsPoEnabled;
            _tmpIsPoEnabled = _cursor.getInt(_cursorIndexOfIsPoEnabled);
            final String _tmpOutletTag;
            if (_cursor.isNull(_cursorIndexOfOutletTag)) {
              _tmpOutletTag = null;
            } else {
              _tmpOutletTag = _cursor.getString(_cursorIndexOfOutletTag);
            }
            final String _tmpOutletCategoryName;
            if (_cursor.isNull(_cursorIndexOfOutletCategoryName)) {
              _tmpOutletCategoryName = null;
            } else {
              _tmpOutletCategoryName = _cursor.getString(_cursorIndexOfOutletCategoryName);
            }
            final String _tmpEthnicityName;
            if (_cursor.isNull(_cursorIndexOfEthnicityName)) {
              _tmpEthnicityName = null;
            } else {
              _tmpEthnicityName = _cursor.getString(_cursorIndexOfEthnicityName);
            }
            // starMark stays null for SQL NULL; otherwise getFloat narrows the stored double, the
            // reverse of the widening in bind.
            final Float _tmpStarMark;
            if (_cursor.isNull(_cursorIndexOfStarMark)) {
              _tmpStarMark = null;
            } else {
              _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
            }
            // A nullable Integer, so a missing teleStatus stays distinguishable from 0.
            final Integer _tmpTeleStatus;
            if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
              _tmpTeleStatus = null;
            } else {
              _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
            }
            // distanceInKm keeps null when absent, while distanceInM below reads a NULL as 0.0.
            final Double _tmpDistanceInKm;
            if (_cursor.isNull(_cursorIndexOfDistanceInKm)) {
              _tmpDistanceInKm = null;
            } else {
              _tmpDistanceInKm = _cursor.getDouble(_cursorIndexOfDistanceInKm);
            }
            final String _tmpSiteStatus;
            if (_cursor.isNull(_cursorIndexOfSiteStatus)) {
              _tmpSiteStatus = null;
            } else {
              _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
            }
            final int _tmpOrderStatusCode;
            _tmpOrderStatusCode = _cursor.getInt(_cursorIndexOfOrderStatusCode);
            final int _tmpShopSign;
            _tmpShopSign = _cursor.getInt(_cursorIndexOfShopSign);
            // Booleans are rebuilt from integers: zero is false and any other value is true,
            // matching the 1 or 0 written by bind.
            final boolean _tmpHasRoute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRoute);
            // The comparison is != 0, not == 1, so a stored value of 5 or -1 also reads as true.
            _tmpHasRoute = _tmp != 0;
            final double _tmpDistanceInM;
            _tmpDistanceInM = _cursor.getDouble(_cursorIndexOfDistanceInM);
            final boolean _tmpIsTempOutlet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTempOutlet);
            _tmpIsTempOutlet = _tmp_1 != 0;
            final boolean _tmpIsLastVisitedOutlet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastVisitedOutlet);
            _tmpIsLastVisitedOutlet = _tmp_2 != 0;
            final String _tmpThanaId;
            if (_cursor.isNull(_cursorIndexOfThanaId)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(_cursorIndexOfThanaId);
            }
            final long _tmpDownloadTime;
            // downloadTime is read with getLong, so the full range written by bindLong comes back
            // unchanged.
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            // Values go to the constructor by position, in the same order as the insert column
            // list. A change to the constructor must be mirrored in every mapping block of this
            // class.
            _item = new OfflineOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet,_tmpThanaId,_tmpDownloadTime);
            _result.add(_item);
          }
          // The finished list is emitted to the Flow's collector. Each run builds a new list
          // rather than updating the previous one.
          return _result;
        } finally {
          // Closing the cursor on each run frees its window; the query object itself stays alive
          // for the next run.
          _cursor.close();
        }
      }

      // The pooled query object goes back to Room's pool only when this callable is garbage
      // collected, because the Flow may run the same bound query any number of times until
      // collection stops.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of up to limit outlets nearest to (userLat, userLon), ranked by the squared
  // difference of the coordinates in degrees. It ignores thanaId, so rows of every thanaId, and
  // rows with none, are candidates.
  @Override
  public Flow<List<OfflineOutletEntity>> getNearbyOutletsByLocation(final double userLat,
      final double userLon, final int limit) {
    // distance_squared is (userLat - lat)² + (userLon - lon)², with no square root, since sorting
    // by the square gives the same order. Example: user at 23.80, 90.40 and outlet at 23.81, 90.42
    // give 0.0001 + 0.0004 = 0.0005. Rows whose lat or lon is exactly 0.0 are excluded, and the
    // extra column is not mapped into the entity.
    final String _sql = "\n"
            + "    SELECT *, \n"
            + "    (\n"
            + "        (? - lat) * (? - lat) + \n"
            + "        (? - lon) * (? - lon)\n"
            + "    ) AS distance_squared\n"
            + "    FROM offline_outlet \n"
            + "    WHERE lat IS NOT NULL \n"
            + "    AND lon IS NOT NULL\n"
            + "    AND lat != 0.0 \n"
            + "    AND lon != 0.0\n"
            + "    ORDER BY distance_squared ASC \n"
            + "    LIMIT ?\n";
    // Five arguments: the user latitude twice, the longitude twice, then limit, in the order the
    // placeholders appear in the SQL text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // Each coordinate is bound twice because every ? is a separate positional parameter; both
    // factors of a square need their own copy.
    _statement.bindDouble(_argIndex, userLat);
    _argIndex = 2;
    _statement.bindDouble(_argIndex, userLat);
    _argIndex = 3;
    // Positions 3 and 4 carry the longitude for the second squared term.
    _statement.bindDouble(_argIndex, userLon);
    _argIndex = 4;
    _statement.bindDouble(_argIndex, userLon);
    _argIndex = 5;
    // limit is bound as an integer for LIMIT. In SQLite a negative limit means no limit, and 0
    // returns no rows.
    _statement.bindLong(_argIndex, limit);
    // Only offline_outlet is watched. The user's position is fixed when the Flow is created, so a
    // new location needs a new call to this method.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_outlet"}, new Callable<List<OfflineOutletEntity>>() {
      @Override
      @NonNull
      public List<OfflineOutletEntity> call() throws Exception {
        // Same read path as the other Flow queries; this cursor carries one more column,
        // distance_squared, which the name-based lookups below simply skip.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfOwnerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
          final int _cursorIndexOfAddressBn = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile2");
          // lat and lon are read as plain doubles; the WHERE clause has already kept NULL and 0.0
          // values out of this result.
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfSiteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLimit");
          final int _cursorIndexOfSiteOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOverDue");
          final int _cursorIndexOfSiteOrderExpireDay = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOrderExpireDay");
          final int _cursorIndexOfSiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBalance");
          final int _cursorIndexOfAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "avail");
          final int _cursorIndexOfSiteDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDiscountId");
          final int _cursorIndexOfVatTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTRN");
          final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
          final int _cursorIndexOfShopCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCategoryId");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefrigerator = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigerator");
          final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
          final int _cursorIndexOfCoffee = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee");
          final int _cursorIndexOfSpecialBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "specialBlock");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfExciseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseNo");
          final int _cursorIndexOfCustomerTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTrn");
          final int _cursorIndexOfTripNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNo");
          final int _cursorIndexOfVatInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "vatInvoice");
          final int _cursorIndexOfDeliverySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySchedule");
          final int _cursorIndexOfIsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCredit");
          final int _cursorIndexOfIsOverPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverPrice");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfMinOrderAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderAmt");
          final int _cursorIndexOfIsPoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoEnabled");
          final int _cursorIndexOfOutletTag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletTag");
          final int _cursorIndexOfOutletCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCategoryName");
          final int _cursorIndexOfEthnicityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicityName");
          final int _cursorIndexOfStarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "starMark");
          final int _cursorIndexOfTeleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teleStatus");
          final int _cursorIndexOfDistanceInKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInKm");
          final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusCode");
          final int _cursorIndexOfShopSign = CursorUtil.getColumnIndexOrThrow(_cursor, "shopSign");
          final int _cursorIndexOfHasRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoute");
          final int _cursorIndexOfDistanceInM = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInM");
          final int _cursorIndexOfIsTempOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempOutlet");
          final int _cursorIndexOfIsLastVisitedOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastVisitedOutlet");
          final int _cursorIndexOfThanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thanaId");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          // Holds at most limit entries, fewer when fewer rows have usable coordinates.
          final List<OfflineOutletEntity> _result = new ArrayList<OfflineOutletEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineOutletEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpOwnerDob;
            if (_cursor.isNull(_cursorIndexOfOwnerDob)) {
              _tmpOwnerDob = null;
            } else {
              _tmpOwnerDob = _cursor.getString(_cursorIndexOfOwnerDob);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameBn;
            if (_cursor.isNull(_cursorIndexOfNameBn)) {
              _tmpNameBn = null;
            } else {
              _tmpNameBn = _cursor.getString(_cursorIndexOfNameBn);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
              _tmpOutletAddress = null;
            } else {
              _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            final String _tmpAddressBn;
            if (_cursor.isNull(_cursorIndexOfAddressBn)) {
              _tmpAddressBn = null;
            } else {
              _tmpAddressBn = _cursor.getString(_cursorIndexOfAddressBn);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMobile2;
            if (_cursor.isNull(_cursorIndexOfMobile2)) {
              _tmpMobile2 = null;
            } else {
              _tmpMobile2 = _cursor.getString(_cursorIndexOfMobile2);
            }
            // These are the stored coordinates of the outlet, not the user's; the computed
            // distance itself is not kept on the entity.
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpSiteLimit;
            _tmpSiteLimit = _cursor.getDouble(_cursorIndexOfSiteLimit);
            final double _tmpSiteOverDue;
            _tmpSiteOverDue = _cursor.getDouble(_cursorIndexOfSiteOverDue);
            final int _tmpSiteOrderExpireDay;
            _tmpSiteOrderExpireDay = _cursor.getInt(_cursorIndexOfSiteOrderExpireDay);
            final double _tmpSiteBalance;
            _tmpSiteBalance = _cursor.getDouble(_cursorIndexOfSiteBalance);
            final double _tmpAvail;
            _tmpAvail = _cursor.getDouble(_cursorIndexOfAvail);
            final int _tmpSiteDiscountId;
            _tmpSiteDiscountId = _cursor.getInt(_cursorIndexOfSiteDiscountId);
            final String _tmpVatTRN;
            if (_cursor.isNull(_cursorIndexOfVatTRN)) {
              _tmpVatTRN = null;
            } else {
              _tmpVatTRN = _cursor.getString(_cursorIndexOfVatTRN);
            }
            final String _tmpTrn;
            if (_cursor.isNull(_cursorIndexOfTrn)) {
              _tmpTrn = null;
            } else {
              _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
            }
            final String _tmpShopCategoryId;
            if (_cursor.isNull(_cursorIndexOfShopCategoryId)) {
              _tmpShopCategoryId = null;
            } else {
              _tmpShopCategoryId = _cursor.getString(_cursorIndexOfShopCategoryId);
            }
            final String _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getString(_cursorIndexOfNationalityId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSubChannel;
            if (_cursor.isNull(_cursorIndexOfSubChannel)) {
              _tmpSubChannel = null;
            } else {
              _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpRefrigerator;
            _tmpRefrigerator = _cursor.getInt(_cursorIndexOfRefrigerator);
            final int _tmpVc;
            _tmpVc = _cursor.getInt(_cursorIndexOfVc);
            final int _tmpCoffee;
            _tmpCoffee = _cursor.getInt(_cursorIndexOfCoffee);
            final int _tmpSpecialBlock;
            _tmpSpecialBlock = _cursor.getInt(_cursorIndexOfSpecialBlock);
            final String _tmpVatNo;
            if (_cursor.isNull(_cursorIndexOfVatNo)) {
              _tmpVatNo = null;
            } else {
              _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
            }
            final String _tmpExciseNo;
            if (_cursor.isNull(_cursorIndexOfExciseNo)) {
              _tmpExciseNo = null;
            } else {
              _tmpExciseNo = _cursor.getString(_cursorIndexOfExciseNo);
            }
            final String _tmpCustomerTrn;
            if (_cursor.isNull(_cursorIndexOfCustomerTrn)) {
              _tmpCustomerTrn = null;
            } else {
              _tmpCustomerTrn = _cursor.getString(_cursorIndexOfCustomerTrn);
            }
            final String _tmpTripNo;
            if (_cursor.isNull(_cursorIndexOfTripNo)) {
              _tmpTripNo = null;
            } else {
              _tmpTripNo = _cursor.getString(_cursorIndexOfTripNo);
            }
            final String _tmpVatInvoice;
            if (_cursor.isNull(_cursorIndexOfVatInvoice)) {
              _tmpVatInvoice = null;
            } else {
              _tmpVatInvoice = _cursor.getString(_cursorIndexOfVatInvoice);
            }
            final String _tmpDeliverySchedule;
            if (_cursor.isNull(_cursorIndexOfDeliverySchedule)) {
              _tmpDeliverySchedule = null;
            } else {
              _tmpDeliverySchedule = _cursor.getString(_cursorIndexOfDeliverySchedule);
            }
            final int _tmpIsCredit;
            _tmpIsCredit = _cursor.getInt(_cursorIndexOfIsCredit);
            final int _tmpIsOverPrice;
            _tmpIsOverPrice = _cursor.getInt(_cursorIndexOfIsOverPrice);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final double _tmpMinOrderAmt;
            _tmpMinOrderAmt = _cursor.getDouble(_cursorIndexOfMinOrderAmt);
            final int _tmpIsPoEnabled;
            _tmpIsPoEnabled = _cursor.getInt(_cursorIndexOfIsPoEnabled);
            final String _tmpOutletTag;
            if (_cursor.isNull(_cursorIndexOfOutletTag)) {
              _tmpOutletTag = null;
            } else {
              _tmpOutletTag = _cursor.getString(_cursorIndexOfOutletTag);
            }
            final String _tmpOutletCategoryName;
            if (_cursor.isNull(_cursorIndexOfOutletCategoryName)) {
              _tmpOutletCategoryName = null;
            } else {
              _tmpOutletCategoryName = _cursor.getString(_cursorIndexOfOutletCategoryName);
            }
            final String _tmpEthnicityName;
            if (_cursor.isNull(_cursorIndexOfEthnicityName)) {
              _tmpEthnicityName = null;
            } else {
              _tmpEthnicityName = _cursor.getString(_cursorIndexOfEthnicityName);
            }
            final Float _tmpStarMark;
            if (_cursor.isNull(_cursorIndexOfStarMark)) {
              _tmpStarMark = null;
            } else {
              _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
            }
            final Integer _tmpTeleStatus;
            if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
              _tmpTeleStatus = null;
            } else {
              _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
            }
            final Double _tmpDistanceInKm;
            if (_cursor.isNull(_cursorIndexOfDistanceInKm)) {
              _tmpDistanceInKm = null;
            } else {
              _tmpDistanceInKm = _cursor.getDouble(_cursorIndexOfDistanceInKm);
            }
            final String _tmpSiteStatus;
            if (_cursor.isNull(_cursorIndexOfSiteStatus)) {
              _tmpSiteStatus = null;
            } else {
              _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
            }
            final int _tmpOrderStatusCode;
            _tmpOrderStatusCode = _cursor.getInt(_cursorIndexOfOrderStatusCode);
            final int _tmpShopSign;
            _tmpShopSign = _cursor.getInt(_cursorIndexOfShopSign);
            // The same 1 or 0 decoding as every other reader applies here, so the nearest-outlet
            // list and the thana lists agree on boolean values.
            final boolean _tmpHasRoute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRoute);
            _tmpHasRoute = _tmp != 0;
            final double _tmpDistanceInM;
            _tmpDistanceInM = _cursor.getDouble(_cursorIndexOfDistanceInM);
            final boolean _tmpIsTempOutlet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTempOutlet);
            _tmpIsTempOutlet = _tmp_1 != 0;
            final boolean _tmpIsLastVisitedOutlet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastVisitedOutlet);
            _tmpIsLastVisitedOutlet = _tmp_2 != 0;
            final String _tmpThanaId;
            if (_cursor.isNull(_cursorIndexOfThanaId)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(_cursorIndexOfThanaId);
            }
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            // The list keeps the cursor's ascending distance_squared order, nearest outlet first.
            _item = new OfflineOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet,_tmpThanaId,_tmpDownloadTime);
            _result.add(_item);
          }
          // Emitted on every rerun, so inserting a closer outlet can push the previous last entry
          // out of the list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the five-argument query object to the pool once the Flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of rows whose thanaId is in thanaIds. The SQL is built on each call, because the
  // number of placeholders depends on the list size.
  @Override
  public Flow<List<OfflineOutletEntity>> getOutletsByThanaIds(final List<String> thanaIds) {
    // StringUtil builds the SQL text; appendPlaceholders writes one ? per id, comma-separated, so
    // 3 ids give ?,?,?.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM offline_outlet WHERE thanaId IN (");
    // The size is read once. The list must not change between here and the binding loop, since the
    // placeholder count is already fixed by this value.
    final int _inputSize = thanaIds.size();
    // An empty list writes no placeholders, giving IN (), which SQLite accepts and which matches
    // no row, so the Flow then emits empty lists.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, since the query has no other placeholders. Very
    // long lists must stay within SQLite's limit on host parameters per statement.
    final int _argCount = 0 + _inputSize;
    // The pooled query object is sized for exactly this many arguments and is reused by every
    // rerun of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in iteration order to positions 1 to n. Duplicates just repeat a value and do
    // not duplicate rows, because IN only tests membership.
    for (String _item : thanaIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The same single table is watched, so writes to any thanaId run this query again too.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_outlet"}, new Callable<List<OfflineOutletEntity>>() {
      @Override
      @NonNull
      public List<OfflineOutletEntity> call() throws Exception {
        // The query is rerun on the same bound ids each time; the list passed in is not read again
        // after binding.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfOwnerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
          final int _cursorIndexOfAddressBn = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile2");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfSiteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLimit");
          final int _cursorIndexOfSiteOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOverDue");
          final int _cursorIndexOfSiteOrderExpireDay = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOrderExpireDay");
          final int _cursorIndexOfSiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBalance");
          final int _cursorIndexOfAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "avail");
          final int _cursorIndexOfSiteDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDiscountId");
          final int _cursorIndexOfVatTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTRN");
          final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
          final int _cursorIndexOfShopCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCategoryId");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefrigerator = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigerator");
          final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
          final int _cursorIndexOfCoffee = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee");
          final int _cursorIndexOfSpecialBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "specialBlock");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfExciseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseNo");
          final int _cursorIndexOfCustomerTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTrn");
          final int _cursorIndexOfTripNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNo");
          final int _cursorIndexOfVatInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "vatInvoice");
          final int _cursorIndexOfDeliverySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySchedule");
          final int _cursorIndexOfIsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCredit");
          final int _cursorIndexOfIsOverPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverPrice");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfMinOrderAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderAmt");
          final int _cursorIndexOfIsPoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoEnabled");
          final int _cursorIndexOfOutletTag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletTag");
          final int _cursorIndexOfOutletCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCategoryName");
          final int _cursorIndexOfEthnicityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicityName");
          final int _cursorIndexOfStarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "starMark");
          final int _cursorIndexOfTeleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teleStatus");
          final int _cursorIndexOfDistanceInKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInKm");
          final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusCode");
          final int _cursorIndexOfShopSign = CursorUtil.getColumnIndexOrThrow(_cursor, "shopSign");
          final int _cursorIndexOfHasRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoute");
          final int _cursorIndexOfDistanceInM = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInM");
          final int _cursorIndexOfIsTempOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempOutlet");
          final int _cursorIndexOfIsLastVisitedOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastVisitedOutlet");
          final int _cursorIndexOfThanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thanaId");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          final List<OfflineOutletEntity> _result = new ArrayList<OfflineOutletEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Named _item_1 because _item is already the loop variable of the binding loop earlier
            // in this method.
            final OfflineOutletEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpOwnerDob;
            if (_cursor.isNull(_cursorIndexOfOwnerDob)) {
              _tmpOwnerDob = null;
            } else {
              _tmpOwnerDob = _cursor.getString(_cursorIndexOfOwnerDob);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameBn;
            if (_cursor.isNull(_cursorIndexOfNameBn)) {
              _tmpNameBn = null;
            } else {
              _tmpNameBn = _cursor.getString(_cursorIndexOfNameBn);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
              _tmpOutletAddress = null;
            } else {
              _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            final String _tmpAddressBn;
            if (_cursor.isNull(_cursorIndexOfAddressBn)) {
              _tmpAddressBn = null;
            } else {
              _tmpAddressBn = _cursor.getString(_cursorIndexOfAddressBn);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMobile2;
            if (_cursor.isNull(_cursorIndexOfMobile2)) {
              _tmpMobile2 = null;
            } else {
              _tmpMobile2 = _cursor.getString(_cursorIndexOfMobile2);
            }
            // Coordinates here are not filtered, so rows of the listed thanaIds with 0.0 or
            // missing positions appear, unlike in getNearbyOutletsByLocation.
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpSiteLimit;
            _tmpSiteLimit = _cursor.getDouble(_cursorIndexOfSiteLimit);
            final double _tmpSiteOverDue;
            _tmpSiteOverDue = _cursor.getDouble(_cursorIndexOfSiteOverDue);
            final int _tmpSiteOrderExpireDay;
            _tmpSiteOrderExpireDay = _cursor.getInt(_cursorIndexOfSiteOrderExpireDay);
            final double _tmpSiteBalance;
            _tmpSiteBalance = _cursor.getDouble(_cursorIndexOfSiteBalance);
            final double _tmpAvail;
            _tmpAvail = _cursor.getDouble(_cursorIndexOfAvail);
            final int _tmpSiteDiscountId;
            _tmpSiteDiscountId = _cursor.getInt(_cursorIndexOfSiteDiscountId);
            final String _tmpVatTRN;
            if (_cursor.isNull(_cursorIndexOfVatTRN)) {
              _tmpVatTRN = null;
            } else {
              _tmpVatTRN = _cursor.getString(_cursorIndexOfVatTRN);
            }
            final String _tmpTrn;
            if (_cursor.isNull(_cursorIndexOfTrn)) {
              _tmpTrn = null;
            } else {
              _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
            }
            final String _tmpShopCategoryId;
            if (_cursor.isNull(_cursorIndexOfShopCategoryId)) {
              _tmpShopCategoryId = null;
            } else {
              _tmpShopCategoryId = _cursor.getString(_cursorIndexOfShopCategoryId);
            }
            final String _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getString(_cursorIndexOfNationalityId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSubChannel;
            if (_cursor.isNull(_cursorIndexOfSubChannel)) {
              _tmpSubChannel = null;
            } else {
              _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpRefrigerator;
            _tmpRefrigerator = _cursor.getInt(_cursorIndexOfRefrigerator);
            final int _tmpVc;
            _tmpVc = _cursor.getInt(_cursorIndexOfVc);
            final int _tmpCoffee;
            _tmpCoffee = _cursor.getInt(_cursorIndexOfCoffee);
            final int _tmpSpecialBlock;
            _tmpSpecialBlock = _cursor.getInt(_cursorIndexOfSpecialBlock);
            final String _tmpVatNo;
            if (_cursor.isNull(_cursorIndexOfVatNo)) {
              _tmpVatNo = null;
            } else {
              _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
            }
            final String _tmpExciseNo;
            if (_cursor.isNull(_cursorIndexOfExciseNo)) {
              _tmpExciseNo = null;
            } else {
              _tmpExciseNo = _cursor.getString(_cursorIndexOfExciseNo);
            }
            final String _tmpCustomerTrn;
            if (_cursor.isNull(_cursorIndexOfCustomerTrn)) {
              _tmpCustomerTrn = null;
            } else {
              _tmpCustomerTrn = _cursor.getString(_cursorIndexOfCustomerTrn);
            }
            final String _tmpTripNo;
            if (_cursor.isNull(_cursorIndexOfTripNo)) {
              _tmpTripNo = null;
            } else {
              _tmpTripNo = _cursor.getString(_cursorIndexOfTripNo);
            }
            final String _tmpVatInvoice;
            if (_cursor.isNull(_cursorIndexOfVatInvoice)) {
              _tmpVatInvoice = null;
            } else {
              _tmpVatInvoice = _cursor.getString(_cursorIndexOfVatInvoice);
            }
            final String _tmpDeliverySchedule;
            if (_cursor.isNull(_cursorIndexOfDeliverySchedule)) {
              _tmpDeliverySchedule = null;
            } else {
              _tmpDeliverySchedule = _cursor.getString(_cursorIndexOfDeliverySchedule);
            }
            final int _tmpIsCredit;
            _tmpIsCredit = _cursor.getInt(_cursorIndexOfIsCredit);
            final int _tmpIsOverPrice;
            _tmpIsOverPrice = _cursor.getInt(_cursorIndexOfIsOverPrice);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final double _tmpMinOrderAmt;
            _tmpMinOrderAmt = _cursor.getDouble(_cursorIndexOfMinOrderAmt);
            final int _tmpIsPoEnabled;
            _tmpIsPoEnabled = _cursor.getInt(_cursorIndexOfIsPoEnabled);
            final String _tmpOutletTag;
            if (_cursor.isNull(_cursorIndexOfOutletTag)) {
              _tmpOutletTag = null;
            } else {
              _tmpOutletTag = _cursor.getString(_cursorIndexOfOutletTag);
            }
            final String _tmpOutletCategoryName;
            if (_cursor.isNull(_cursorIndexOfOutletCategoryName)) {
              _tmpOutletCategoryName = null;
            } else {
              _tmpOutletCategoryName = _cursor.getString(_cursorIndexOfOutletCategoryName);
            }
            final String _tmpEthnicityName;
            if (_cursor.isNull(_cursorIndexOfEthnicityName)) {
              _tmpEthnicityName = null;
            } else {
              _tmpEthnicityName = _cursor.getString(_cursorIndexOfEthnicityName);
            }
            final Float _tmpStarMark;
            if (_cursor.isNull(_cursorIndexOfStarMark)) {
              _tmpStarMark = null;
            } else {
              _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
            }
            final Integer _tmpTeleStatus;
            if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
              _tmpTeleStatus = null;
            } else {
              _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
            }
            final Double _tmpDistanceInKm;
            if (_cursor.isNull(_cursorIndexOfDistanceInKm)) {
              _tmpDistanceInKm = null;
            } else {
              _tmpDistanceInKm = _cursor.getDouble(_cursorIndexOfDistanceInKm);
            }
            final String _tmpSiteStatus;
            if (_cursor.isNull(_cursorIndexOfSiteStatus)) {
              _tmpSiteStatus = null;
            } else {
              _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
            }
            final int _tmpOrderStatusCode;
            _tmpOrderStatusCode = _cursor.getInt(_cursorIndexOfOrderStatusCode);
            final int _tmpShopSign;
            _tmpShopSign = _cursor.getInt(_cursorIndexOfShopSign);
            final boolean _tmpHasRoute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRoute);
            _tmpHasRoute = _tmp != 0;
            final double _tmpDistanceInM;
            _tmpDistanceInM = _cursor.getDouble(_cursorIndexOfDistanceInM);
            final boolean _tmpIsTempOutlet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTempOutlet);
            _tmpIsTempOutlet = _tmp_1 != 0;
            final boolean _tmpIsLastVisitedOutlet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastVisitedOutlet);
            _tmpIsLastVisitedOutlet = _tmp_2 != 0;
            final String _tmpThanaId;
            if (_cursor.isNull(_cursorIndexOfThanaId)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(_cursorIndexOfThanaId);
            }
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            // Rows arrive in no defined order, since this query has no ORDER BY; callers that need
            // grouping by thanaId must sort the list themselves.
            _item_1 = new OfflineOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet,_tmpThanaId,_tmpDownloadTime);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when the callable is collected, as in the other Flow readers.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending lookup of the row of thanaId with the highest downloadTime, or null when the
  // thanaId has no rows. Among rows sharing that highest time, which one is returned is left to
  // SQLite.
  @Override
  public Object getLatestOutletByThanaId(final String thanaId,
      final Continuation<? super OfflineOutletEntity> $completion) {
    // ORDER BY downloadTime DESC with LIMIT 1 picks the newest row without reading the rest; a row
    // with a null thanaId can never be returned.
    final String _sql = "SELECT * FROM offline_outlet WHERE thanaId = ? ORDER BY downloadTime DESC LIMIT 1";
    // Pooled query object for one argument. It runs once and is released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, thanaId);
    // CoroutinesRoom.execute cancels this signal if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction; this is a single read, run once, and is not observed like the
    // Flow readers.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<OfflineOutletEntity>() {
      @Override
      @Nullable
      public OfflineOutletEntity call() throws Exception {
        // One-shot read: the query runs a single time, and both the cursor and the query object
        // are freed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfOwnerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
          final int _cursorIndexOfAddressBn = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile2");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfSiteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLimit");
          final int _cursorIndexOfSiteOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOverDue");
          final int _cursorIndexOfSiteOrderExpireDay = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOrderExpireDay");
          final int _cursorIndexOfSiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBalance");
          final int _cursorIndexOfAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "avail");
          final int _cursorIndexOfSiteDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDiscountId");
          final int _cursorIndexOfVatTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTRN");
          final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
          final int _cursorIndexOfShopCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCategoryId");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefrigerator = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigerator");
          final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
          final int _cursorIndexOfCoffee = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee");
          final int _cursorIndexOfSpecialBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "specialBlock");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfExciseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseNo");
          final int _cursorIndexOfCustomerTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTrn");
          final int _cursorIndexOfTripNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNo");
          final int _cursorIndexOfVatInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "vatInvoice");
          final int _cursorIndexOfDeliverySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySchedule");
          final int _cursorIndexOfIsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCredit");
          final int _cursorIndexOfIsOverPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverPrice");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfMinOrderAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderAmt");
          final int _cursorIndexOfIsPoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoEnabled");
          final int _cursorIndexOfOutletTag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletTag");
          final int _cursorIndexOfOutletCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCategoryName");
          final int _cursorIndexOfEthnicityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicityName");
          final int _cursorIndexOfStarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "starMark");
          final int _cursorIndexOfTeleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teleStatus");
          final int _cursorIndexOfDistanceInKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInKm");
          final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusCode");
          final int _cursorIndexOfShopSign = CursorUtil.getColumnIndexOrThrow(_cursor, "shopSign");
          final int _cursorIndexOfHasRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoute");
          final int _cursorIndexOfDistanceInM = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInM");
          final int _cursorIndexOfIsTempOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempOutlet");
          final int _cursorIndexOfIsLastVisitedOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastVisitedOutlet");
          final int _cursorIndexOfThanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thanaId");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          // Declared without a value so that each branch below assigns it exactly once.
          final OfflineOutletEntity _result;
          // LIMIT 1 leaves at most one row, so only the first row is examined and no loop is
          // needed.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            // The nullable-field handling matches the list readers, so this entity equals the one
            // the Flow readers would build from the same row.
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpOwnerDob;
            if (_cursor.isNull(_cursorIndexOfOwnerDob)) {
              _tmpOwnerDob = null;
            } else {
              _tmpOwnerDob = _cursor.getString(_cursorIndexOfOwnerDob);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameBn;
            if (_cursor.isNull(_cursorIndexOfNameBn)) {
              _tmpNameBn = null;
            } else {
              _tmpNameBn = _cursor.getString(_cursorIndexOfNameBn);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
              _tmpOutletAddress = null;
            } else {
              _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            final String _tmpAddressBn;
            if (_cursor.isNull(_cursorIndexOfAddressBn)) {
              _tmpAddressBn = null;
            } else {
              _tmpAddressBn = _cursor.getString(_cursorIndexOfAddressBn);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMobile2;
            if (_cursor.isNull(_cursorIndexOfMobile2)) {
              _tmpMobile2 = null;
            } else {
              _tmpMobile2 = _cursor.getString(_cursorIndexOfMobile2);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpSiteLimit;
            _tmpSiteLimit = _cursor.getDouble(_cursorIndexOfSiteLimit);
            final double _tmpSiteOverDue;
            _tmpSiteOverDue = _cursor.getDouble(_cursorIndexOfSiteOverDue);
            final int _tmpSiteOrderExpireDay;
            _tmpSiteOrderExpireDay = _cursor.getInt(_cursorIndexOfSiteOrderExpireDay);
            final double _tmpSiteBalance;
            _tmpSiteBalance = _cursor.getDouble(_cursorIndexOfSiteBalance);
            final double _tmpAvail;
            _tmpAvail = _cursor.getDouble(_cursorIndexOfAvail);
            final int _tmpSiteDiscountId;
            _tmpSiteDiscountId = _cursor.getInt(_cursorIndexOfSiteDiscountId);
            final String _tmpVatTRN;
            if (_cursor.isNull(_cursorIndexOfVatTRN)) {
              _tmpVatTRN = null;
            } else {
              _tmpVatTRN = _cursor.getString(_cursorIndexOfVatTRN);
            }
            final String _tmpTrn;
            if (_cursor.isNull(_cursorIndexOfTrn)) {
              _tmpTrn = null;
            } else {
              _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
            }
            final String _tmpShopCategoryId;
            if (_cursor.isNull(_cursorIndexOfShopCategoryId)) {
              _tmpShopCategoryId = null;
            } else {
              _tmpShopCategoryId = _cursor.getString(_cursorIndexOfShopCategoryId);
            }
            final String _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getString(_cursorIndexOfNationalityId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSubChannel;
            if (_cursor.isNull(_cursorIndexOfSubChannel)) {
              _tmpSubChannel = null;
            } else {
              _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpRefrigerator;
            _tmpRefrigerator = _cursor.getInt(_cursorIndexOfRefrigerator);
            final int _tmpVc;
            _tmpVc = _cursor.getInt(_cursorIndexOfVc);
            final int _tmpCoffee;
            _tmpCoffee = _cursor.getInt(_cursorIndexOfCoffee);
            final int _tmpSpecialBlock;
            _tmpSpecialBlock = _cursor.getInt(_cursorIndexOfSpecialBlock);
            final String _tmpVatNo;
            if (_cursor.isNull(_cursorIndexOfVatNo)) {
              _tmpVatNo = null;
            } else {
              _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
            }
            final String _tmpExciseNo;
            if (_cursor.isNull(_cursorIndexOfExciseNo)) {
              _tmpExciseNo = null;
            } else {
              _tmpExciseNo = _cursor.getString(_cursorIndexOfExciseNo);
            }
            final String _tmpCustomerTrn;
            if (_cursor.isNull(_cursorIndexOfCustomerTrn)) {
              _tmpCustomerTrn = null;
            } else {
              _tmpCustomerTrn = _cursor.getString(_cursorIndexOfCustomerTrn);
            }
            final String _tmpTripNo;
            if (_cursor.isNull(_cursorIndexOfTripNo)) {
              _tmpTripNo = null;
            } else {
              _tmpTripNo = _cursor.getString(_cursorIndexOfTripNo);
            }
            final String _tmpVatInvoice;
            if (_cursor.isNull(_cursorIndexOfVatInvoice)) {
              _tmpVatInvoice = null;
            } else {
              _tmpVatInvoice = _cursor.getString(_cursorIndexOfVatInvoice);
            }
            final String _tmpDeliverySchedule;
            if (_cursor.isNull(_cursorIndexOfDeliverySchedule)) {
              _tmpDeliverySchedule = null;
            } else {
              _tmpDeliverySchedule = _cursor.getString(_cursorIndexOfDeliverySchedule);
            }
            final int _tmpIsCredit;
            _tmpIsCredit = _cursor.getInt(_cursorIndexOfIsCredit);
            final int _tmpIsOverPrice;
            _tmpIsOverPrice = _cursor.getInt(_cursorIndexOfIsOverPrice);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final double _tmpMinOrderAmt;
            _tmpMinOrderAmt = _cursor.getDouble(_cursorIndexOfMinOrderAmt);
            final int _tmpIsPoEnabled;
            _tmpIsPoEnabled = _cursor.getInt(_cursorIndexOfIsPoEnabled);
            final String _tmpOutletTag;
            if (_cursor.isNull(_cursorIndexOfOutletTag)) {
              _tmpOutletTag = null;
            } else {
              _tmpOutletTag = _cursor.getString(_cursorIndexOfOutletTag);
            }
            final String _tmpOutletCategoryName;
            if (_cursor.isNull(_cursorIndexOfOutletCategoryName)) {
              _tmpOutletCategoryName = null;
            } else {
              _tmpOutletCategoryName = _cursor.getString(_cursorIndexOfOutletCategoryName);
            }
            final String _tmpEthnicityName;
            if (_cursor.isNull(_cursorIndexOfEthnicityName)) {
              _tmpEthnicityName = null;
            } else {
              _tmpEthnicityName = _cursor.getString(_cursorIndexOfEthnicityName);
            }
            final Float _tmpStarMark;
            if (_cursor.isNull(_cursorIndexOfStarMark)) {
              _tmpStarMark = null;
            } else {
              _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
            }
            final Integer _tmpTeleStatus;
            if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
              _tmpTeleStatus = null;
            } else {
              _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
            }
            final Double _tmpDistanceInKm;
            if (_cursor.isNull(_cursorIndexOfDistanceInKm)) {
              _tmpDistanceInKm = null;
            } else {
              _tmpDistanceInKm = _cursor.getDouble(_cursorIndexOfDistanceInKm);
            }
            final String _tmpSiteStatus;
            if (_cursor.isNull(_cursorIndexOfSiteStatus)) {
              _tmpSiteStatus = null;
            } else {
              _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
            }
            final int _tmpOrderStatusCode;
            _tmpOrderStatusCode = _cursor.getInt(_cursorIndexOfOrderStatusCode);
            final int _tmpShopSign;
            _tmpShopSign = _cursor.getInt(_cursorIndexOfShopSign);
            final boolean _tmpHasRoute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRoute);
            _tmpHasRoute = _tmp != 0;
            final double _tmpDistanceInM;
            _tmpDistanceInM = _cursor.getDouble(_cursorIndexOfDistanceInM);
            final boolean _tmpIsTempOutlet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTempOutlet);
            _tmpIsTempOutlet = _tmp_1 != 0;
            final boolean _tmpIsLastVisitedOutlet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastVisitedOutlet);
            _tmpIsLastVisitedOutlet = _tmp_2 != 0;
            final String _tmpThanaId;
            if (_cursor.isNull(_cursorIndexOfThanaId)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(_cursorIndexOfThanaId);
            }
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            // The constructor call is identical to the list readers', keeping the same positional
            // order.
            _result = new OfflineOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet,_tmpThanaId,_tmpDownloadTime);
          } else {
            // No row for the thanaId gives null, matching the @Nullable on call.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released.
          _cursor.close();
          // Unlike the Flow readers, the query object is released right after use, since it will
          // never run again.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending list of every distinct non-null thanaId present in the table, in no guaranteed
  // order. An empty table gives an empty list.
  @Override
  public Object getAllThanaIds(final Continuation<? super List<String>> $completion) {
    // DISTINCT collapses repeats, so a thanaId with 500 rows appears once.
    final String _sql = "SELECT DISTINCT thanaId FROM offline_outlet WHERE thanaId IS NOT NULL";
    // Zero arguments: the pooled query object holds no bindings.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A single read outside any transaction, cancellable through the signal created above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Presized to the number of distinct ids.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // The query already excludes NULL, so this branch guards the mapping only and the list
            // holds real ids.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released here because the query runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspending count of rows for thanaId; an unknown thanaId gives 0.
  @Override
  public Object getOutletCountByThanaId(final String thanaId, final Continuation<? super Integer> $completion) {
    // COUNT(*) counts rows, so nullable columns in a matching row do not affect the total.
    final String _sql = "SELECT COUNT(*) FROM offline_outlet WHERE thanaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, thanaId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Non-null Integer: every path below assigns a number.
          final Integer _result;
          // COUNT(*) always yields one row, even when nothing matches, so moveToFirst normally
          // succeeds and reads 0 in that case.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Fallback for a cursor with no rows, keeping the non-null result.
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

  // Suspending maximum downloadTime for thanaId, or null when the thanaId has no rows. Comparing
  // it with a cutoff tells whether deleteOldDataByThana would remove every row of that thanaId.
  @Override
  public Object getLatestDownloadTimeByThanaId(final String thanaId,
      final Continuation<? super Long> $completion) {
    // MAX ignores other columns; only the largest stored downloadTime of the thanaId is returned.
    final String _sql = "SELECT MAX(downloadTime) FROM offline_outlet WHERE thanaId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, thanaId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          // MAX over zero rows still returns one row, whose value is NULL.
          if (_cursor.moveToFirst()) {
            // That NULL becomes a null Long, so a caller can tell no data apart from a stored time
            // of 0.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
            }
          } else {
            // Fallback when the cursor has no rows at all, also reported as null.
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

  // Live list of rows of thanaId stamped strictly after minTime, newest first. Example: minTime
  // 1000 keeps a row at 1001 and drops a row at exactly 1000.
  @Override
  public Flow<List<OfflineOutletEntity>> getRecentOutletsByThanaId(final String thanaId,
      final long minTime) {
    // Strict greater-than here mirrors the strict less-than of deleteOldData: with the same value
    // for both, a row stamped at that exact time is neither listed here nor deleted there.
    final String _sql = "SELECT * FROM offline_outlet WHERE thanaId = ? AND downloadTime > ? ORDER BY downloadTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, thanaId);
    _argIndex = 2;
    // minTime goes to placeholder 2, after thanaId, matching the SQL order.
    _statement.bindLong(_argIndex, minTime);
    // Both arguments are fixed for the Flow's lifetime, so the time window does not move forward
    // on its own; a later minTime needs a new call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_outlet"}, new Callable<List<OfflineOutletEntity>>() {
      @Override
      @NonNull
      public List<OfflineOutletEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same name-based column lookup as the other readers; the ORDER BY changes only row
          // order, not columns.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfOwnerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
          final int _cursorIndexOfAddressBn = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile2");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfSiteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLimit");
          final int _cursorIndexOfSiteOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOverDue");
          final int _cursorIndexOfSiteOrderExpireDay = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOrderExpireDay");
          final int _cursorIndexOfSiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBalance");
          final int _cursorIndexOfAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "avail");
          final int _cursorIndexOfSiteDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDiscountId");
          final int _cursorIndexOfVatTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTRN");
          final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
          final int _cursorIndexOfShopCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCategoryId");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefrigerator = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigerator");
          final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
          final int _cursorIndexOfCoffee = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee");
          final int _cursorIndexOfSpecialBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "specialBlock");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfExciseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseNo");
          final int _cursorIndexOfCustomerTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTrn");
          final int _cursorIndexOfTripNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNo");
          final int _cursorIndexOfVatInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "vatInvoice");
          final int _cursorIndexOfDeliverySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySchedule");
          final int _cursorIndexOfIsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCredit");
          final int _cursorIndexOfIsOverPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverPrice");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfMinOrderAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderAmt");
          final int _cursorIndexOfIsPoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoEnabled");
          final int _cursorIndexOfOutletTag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletTag");
          final int _cursorIndexOfOutletCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCategoryName");
          final int _cursorIndexOfEthnicityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicityName");
          final int _cursorIndexOfStarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "starMark");
          final int _cursorIndexOfTeleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teleStatus");
          final int _cursorIndexOfDistanceInKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInKm");
          final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusCode");
          final int _cursorIndexOfShopSign = CursorUtil.getColumnIndexOrThrow(_cursor, "shopSign");
          final int _cursorIndexOfHasRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoute");
          final int _cursorIndexOfDistanceInM = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInM");
          final int _cursorIndexOfIsTempOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempOutlet");
          final int _cursorIndexOfIsLastVisitedOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastVisitedOutlet");
          final int _cursorIndexOfThanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thanaId");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          // Holds only rows newer than minTime; if none qualify, the Flow emits an empty list.
          final List<OfflineOutletEntity> _result = new ArrayList<OfflineOutletEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineOutletEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpOwnerDob;
            if (_cursor.isNull(_cursorIndexOfOwnerDob)) {
              _tmpOwnerDob = null;
            } else {
              _tmpOwnerDob = _cursor.getString(_cursorIndexOfOwnerDob);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameBn;
            if (_cursor.isNull(_cursorIndexOfNameBn)) {
              _tmpNameBn = null;
            } else {
              _tmpNameBn = _cursor.getString(_cursorIndexOfNameBn);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
              _tmpOutletAddress = null;
            } else {
              _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            final String _tmpAddressBn;
            if (_cursor.isNull(_cursorIndexOfAddressBn)) {
              _tmpAddressBn = null;
            } else {
              _tmpAddressBn = _cursor.getString(_cursorIndexOfAddressBn);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMobile2;
            if (_cursor.isNull(_cursorIndexOfMobile2)) {
              _tmpMobile2 = null;
            } else {
              _tmpMobile2 = _cursor.getString(_cursorIndexOfMobile2);
            }
            // Coordinates are returned as stored, with no location filtering in this query.
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpSiteLimit;
            _tmpSiteLimit = _cursor.getDouble(_cursorIndexOfSiteLimit);
            final double _tmpSiteOverDue;
            _tmpSiteOverDue = _cursor.getDouble(_cursorIndexOfSiteOverDue);
            final int _tmpSiteOrderExpireDay;
            _tmpSiteOrderExpireDay = _cursor.getInt(_cursorIndexOfSiteOrderExpireDay);
            final double _tmpSiteBalance;
            _tmpSiteBalance = _cursor.getDouble(_cursorIndexOfSiteBalance);
            final double _tmpAvail;
            _tmpAvail = _cursor.getDouble(_cursorIndexOfAvail);
            final int _tmpSiteDiscountId;
            _tmpSiteDiscountId = _cursor.getInt(_cursorIndexOfSiteDiscountId);
            final String _tmpVatTRN;
            if (_cursor.isNull(_cursorIndexOfVatTRN)) {
              _tmpVatTRN = null;
            } else {
              _tmpVatTRN = _cursor.getString(_cursorIndexOfVatTRN);
            }
            final String _tmpTrn;
            if (_cursor.isNull(_cursorIndexOfTrn)) {
              _tmpTrn = null;
            } else {
              _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
            }
            final String _tmpShopCategoryId;
            if (_cursor.isNull(_cursorIndexOfShopCategoryId)) {
              _tmpShopCategoryId = null;
            } else {
              _tmpShopCategoryId = _cursor.getString(_cursorIndexOfShopCategoryId);
            }
            final String _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getString(_cursorIndexOfNationalityId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSubChannel;
            if (_cursor.isNull(_cursorIndexOfSubChannel)) {
              _tmpSubChannel = null;
            } else {
              _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpRefrigerator;
            _tmpRefrigerator = _cursor.getInt(_cursorIndexOfRefrigerator);
            final int _tmpVc;
            _tmpVc = _cursor.getInt(_cursorIndexOfVc);
            final int _tmpCoffee;
            _tmpCoffee = _cursor.getInt(_cursorIndexOfCoffee);
            final int _tmpSpecialBlock;
            _tmpSpecialBlock = _cursor.getInt(_cursorIndexOfSpecialBlock);
            final String _tmpVatNo;
            if (_cursor.isNull(_cursorIndexOfVatNo)) {
              _tmpVatNo = null;
            } else {
              _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
            }
            final String _tmpExciseNo;
            if (_cursor.isNull(_cursorIndexOfExciseNo)) {
              _tmpExciseNo = null;
            } else {
              _tmpExciseNo = _cursor.getString(_cursorIndexOfExciseNo);
            }
            final String _tmpCustomerTrn;
            if (_cursor.isNull(_cursorIndexOfCustomerTrn)) {
              _tmpCustomerTrn = null;
            } else {
              _tmpCustomerTrn = _cursor.getString(_cursorIndexOfCustomerTrn);
            }
            final String _tmpTripNo;
            if (_cursor.isNull(_cursorIndexOfTripNo)) {
              _tmpTripNo = null;
            } else {
              _tmpTripNo = _cursor.getString(_cursorIndexOfTripNo);
            }
            final String _tmpVatInvoice;
            if (_cursor.isNull(_cursorIndexOfVatInvoice)) {
              _tmpVatInvoice = null;
            } else {
              _tmpVatInvoice = _cursor.getString(_cursorIndexOfVatInvoice);
            }
            final String _tmpDeliverySchedule;
            if (_cursor.isNull(_cursorIndexOfDeliverySchedule)) {
              _tmpDeliverySchedule = null;
            } else {
              _tmpDeliverySchedule = _cursor.getString(_cursorIndexOfDeliverySchedule);
            }
            final int _tmpIsCredit;
            _tmpIsCredit = _cursor.getInt(_cursorIndexOfIsCredit);
            final int _tmpIsOverPrice;
            _tmpIsOverPrice = _cursor.getInt(_cursorIndexOfIsOverPrice);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final double _tmpMinOrderAmt;
            _tmpMinOrderAmt = _cursor.getDouble(_cursorIndexOfMinOrderAmt);
            final int _tmpIsPoEnabled;
            _tmpIsPoEnabled = _cursor.getInt(_cursorIndexOfIsPoEnabled);
            final String _tmpOutletTag;
            if (_cursor.isNull(_cursorIndexOfOutletTag)) {
              _tmpOutletTag = null;
            } else {
              _tmpOutletTag = _cursor.getString(_cursorIndexOfOutletTag);
            }
            final String _tmpOutletCategoryName;
            if (_cursor.isNull(_cursorIndexOfOutletCategoryName)) {
              _tmpOutletCategoryName = null;
            } else {
              _tmpOutletCategoryName = _cursor.getString(_cursorIndexOfOutletCategoryName);
            }
            final String _tmpEthnicityName;
            if (_cursor.isNull(_cursorIndexOfEthnicityName)) {
              _tmpEthnicityName = null;
            } else {
              _tmpEthnicityName = _cursor.getString(_cursorIndexOfEthnicityName);
            }
            final Float _tmpStarMark;
            if (_cursor.isNull(_cursorIndexOfStarMark)) {
              _tmpStarMark = null;
            } else {
              _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
            }
            final Integer _tmpTeleStatus;
            if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
              _tmpTeleStatus = null;
            } else {
              _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
            }
            final Double _tmpDistanceInKm;
            if (_cursor.isNull(_cursorIndexOfDistanceInKm)) {
              _tmpDistanceInKm = null;
            } else {
              _tmpDistanceInKm = _cursor.getDouble(_cursorIndexOfDistanceInKm);
            }
            final String _tmpSiteStatus;
            if (_cursor.isNull(_cursorIndexOfSiteStatus)) {
              _tmpSiteStatus = null;
            } else {
              _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
            }
            final int _tmpOrderStatusCode;
            _tmpOrderStatusCode = _cursor.getInt(_cursorIndexOfOrderStatusCode);
            final int _tmpShopSign;
            _tmpShopSign = _cursor.getInt(_cursorIndexOfShopSign);
            // Boolean columns decode the same way here, so a row listed as recent agrees field for
            // field with the same row from getOutletsByThanaId.
            final boolean _tmpHasRoute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRoute);
            _tmpHasRoute = _tmp != 0;
            final double _tmpDistanceInM;
            _tmpDistanceInM = _cursor.getDouble(_cursorIndexOfDistanceInM);
            final boolean _tmpIsTempOutlet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTempOutlet);
            _tmpIsTempOutlet = _tmp_1 != 0;
            final boolean _tmpIsLastVisitedOutlet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastVisitedOutlet);
            _tmpIsLastVisitedOutlet = _tmp_2 != 0;
            final String _tmpThanaId;
            if (_cursor.isNull(_cursorIndexOfThanaId)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(_cursorIndexOfThanaId);
            }
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            // Rows arrive in descending downloadTime order, and the list keeps that order.
            _item = new OfflineOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet,_tmpThanaId,_tmpDownloadTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument query object once the Flow's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list over several thanaIds, limited to rows newer than minTime, sorted by thanaId and
  // then newest first. It combines the IN clause of getOutletsByThanaIds with the time filter of
  // getRecentOutletsByThanaId.
  @Override
  public Flow<List<OfflineOutletEntity>> getRecentOutletsByThanaIds(final List<String> thanaIds,
      final long minTime) {
    // The SQL text is assembled per call because the length of the IN list varies.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM offline_outlet WHERE thanaId IN (");
    final int _inputSize = thanaIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The time condition follows the IN list, so its placeholder takes the last position.
    _stringBuilder.append(") AND downloadTime > ");
    _stringBuilder.append("?");
    // Sorting by thanaId first makes each thanaId's rows contiguous; within one thanaId the newest
    // rows lead.
    _stringBuilder.append(" ORDER BY thanaId, downloadTime DESC");
    final String _sql = _stringBuilder.toString();
    // One placeholder per id plus one for minTime: 3 ids give 4 arguments.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids fill positions 1 to n in iteration order.
    for (String _item : thanaIds) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // The time position is computed from the list size, not from the loop counter. For 3 ids
    // minTime lands at position 4, and for an empty list at position 1.
    _argIndex = 1 + _inputSize;
    // With an empty thanaIds, IN () matches nothing, so the Flow emits empty lists whatever
    // minTime is.
    _statement.bindLong(_argIndex, minTime);
    // Watches offline_outlet only; any write there reruns the query with the same ids and minTime.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_outlet"}, new Callable<List<OfflineOutletEntity>>() {
      @Override
      @NonNull
      public List<OfflineOutletEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfOwnerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
          final int _cursorIndexOfAddressBn = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile2");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfSiteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLimit");
          final int _cursorIndexOfSiteOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOverDue");
          final int _cursorIndexOfSiteOrderExpireDay = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOrderExpireDay");
          final int _cursorIndexOfSiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBalance");
          final int _cursorIndexOfAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "avail");
          final int _cursorIndexOfSiteDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDiscountId");
          final int _cursorIndexOfVatTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTRN");
          final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
          final int _cursorIndexOfShopCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCategoryId");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefrigerator = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigerator");
          final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
          final int _cursorIndexOfCoffee = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee");
          final int _cursorIndexOfSpecialBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "specialBlock");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfExciseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseNo");
          final int _cursorIndexOfCustomerTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTrn");
          final int _cursorIndexOfTripNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNo");
          final int _cursorIndexOfVatInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "vatInvoice");
          final int _cursorIndexOfDeliverySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySchedule");
          final int _cursorIndexOfIsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCredit");
          final int _cursorIndexOfIsOverPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverPrice");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfMinOrderAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderAmt");
          final int _cursorIndexOfIsPoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoEnabled");
          final int _cursorIndexOfOutletTag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletTag");
          final int _cursorIndexOfOutletCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCategoryName");
          final int _cursorIndexOfEthnicityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicityName");
          final int _cursorIndexOfStarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "starMark");
          final int _cursorIndexOfTeleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teleStatus");
          final int _cursorIndexOfDistanceInKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInKm");
          final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusCode");
          final int _cursorIndexOfShopSign = CursorUtil.getColumnIndexOrThrow(_cursor, "shopSign");
          final int _cursorIndexOfHasRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoute");
          final int _cursorIndexOfDistanceInM = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInM");
          final int _cursorIndexOfIsTempOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempOutlet");
          final int _cursorIndexOfIsLastVisitedOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastVisitedOutlet");
          final int _cursorIndexOfThanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thanaId");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          // Presized to the number of matching rows across all listed thanaIds.
          final List<OfflineOutletEntity> _result = new ArrayList<OfflineOutletEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Named _item_1 because _item is the loop variable of the binding loop earlier in this
            // method.
            final OfflineOutletEntity _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpOwnerDob;
            if (_cursor.isNull(_cursorIndexOfOwnerDob)) {
              _tmpOwnerDob = null;
            } else {
              _tmpOwnerDob = _cursor.getString(_cursorIndexOfOwnerDob);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameBn;
            if (_cursor.isNull(_cursorIndexOfNameBn)) {
              _tmpNameBn = null;
            } else {
              _tmpNameBn = _cursor.getString(_cursorIndexOfNameBn);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
              _tmpOutletAddress = null;
            } else {
              _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            final String _tmpAddressBn;
            if (_cursor.isNull(_cursorIndexOfAddressBn)) {
              _tmpAddressBn = null;
            } else {
              _tmpAddressBn = _cursor.getString(_cursorIndexOfAddressBn);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMobile2;
            if (_cursor.isNull(_cursorIndexOfMobile2)) {
              _tmpMobile2 = null;
            } else {
              _tmpMobile2 = _cursor.getString(_cursorIndexOfMobile2);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpSiteLimit;
            _tmpSiteLimit = _cursor.getDouble(_cursorIndexOfSiteLimit);
            final double _tmpSiteOverDue;
            _tmpSiteOverDue = _cursor.getDouble(_cursorIndexOfSiteOverDue);
            final int _tmpSiteOrderExpireDay;
            _tmpSiteOrderExpireDay = _cursor.getInt(_cursorIndexOfSiteOrderExpireDay);
            final double _tmpSiteBalance;
            _tmpSiteBalance = _cursor.getDouble(_cursorIndexOfSiteBalance);
            final double _tmpAvail;
            _tmpAvail = _cursor.getDouble(_cursorIndexOfAvail);
            final int _tmpSiteDiscountId;
            _tmpSiteDiscountId = _cursor.getInt(_cursorIndexOfSiteDiscountId);
            final String _tmpVatTRN;
            if (_cursor.isNull(_cursorIndexOfVatTRN)) {
              _tmpVatTRN = null;
            } else {
              _tmpVatTRN = _cursor.getString(_cursorIndexOfVatTRN);
            }
            final String _tmpTrn;
            if (_cursor.isNull(_cursorIndexOfTrn)) {
              _tmpTrn = null;
            } else {
              _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
            }
            final String _tmpShopCategoryId;
            if (_cursor.isNull(_cursorIndexOfShopCategoryId)) {
              _tmpShopCategoryId = null;
            } else {
              _tmpShopCategoryId = _cursor.getString(_cursorIndexOfShopCategoryId);
            }
            final String _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getString(_cursorIndexOfNationalityId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSubChannel;
            if (_cursor.isNull(_cursorIndexOfSubChannel)) {
              _tmpSubChannel = null;
            } else {
              _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpRefrigerator;
            _tmpRefrigerator = _cursor.getInt(_cursorIndexOfRefrigerator);
            final int _tmpVc;
            _tmpVc = _cursor.getInt(_cursorIndexOfVc);
            final int _tmpCoffee;
            _tmpCoffee = _cursor.getInt(_cursorIndexOfCoffee);
            final int _tmpSpecialBlock;
            _tmpSpecialBlock = _cursor.getInt(_cursorIndexOfSpecialBlock);
            final String _tmpVatNo;
            if (_cursor.isNull(_cursorIndexOfVatNo)) {
              _tmpVatNo = null;
            } else {
              _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
            }
            final String _tmpExciseNo;
            if (_cursor.isNull(_cursorIndexOfExciseNo)) {
              _tmpExciseNo = null;
            } else {
              _tmpExciseNo = _cursor.getString(_cursorIndexOfExciseNo);
            }
            final String _tmpCustomerTrn;
            if (_cursor.isNull(_cursorIndexOfCustomerTrn)) {
              _tmpCustomerTrn = null;
            } else {
              _tmpCustomerTrn = _cursor.getString(_cursorIndexOfCustomerTrn);
            }
            final String _tmpTripNo;
            if (_cursor.isNull(_cursorIndexOfTripNo)) {
              _tmpTripNo = null;
            } else {
              _tmpTripNo = _cursor.getString(_cursorIndexOfTripNo);
            }
            final String _tmpVatInvoice;
            if (_cursor.isNull(_cursorIndexOfVatInvoice)) {
              _tmpVatInvoice = null;
            } else {
              _tmpVatInvoice = _cursor.getString(_cursorIndexOfVatInvoice);
            }
            final String _tmpDeliverySchedule;
            if (_cursor.isNull(_cursorIndexOfDeliverySchedule)) {
              _tmpDeliverySchedule = null;
            } else {
              _tmpDeliverySchedule = _cursor.getString(_cursorIndexOfDeliverySchedule);
            }
            final int _tmpIsCredit;
            _tmpIsCredit = _cursor.getInt(_cursorIndexOfIsCredit);
            final int _tmpIsOverPrice;
            _tmpIsOverPrice = _cursor.getInt(_cursorIndexOfIsOverPrice);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final double _tmpMinOrderAmt;
            _tmpMinOrderAmt = _cursor.getDouble(_cursorIndexOfMinOrderAmt);
            final int _tmpIsPoEnabled;
            _tmpIsPoEnabled = _cursor.getInt(_cursorIndexOfIsPoEnabled);
            final String _tmpOutletTag;
            if (_cursor.isNull(_cursorIndexOfOutletTag)) {
              _tmpOutletTag = null;
            } else {
              _tmpOutletTag = _cursor.getString(_cursorIndexOfOutletTag);
            }
            final String _tmpOutletCategoryName;
            if (_cursor.isNull(_cursorIndexOfOutletCategoryName)) {
              _tmpOutletCategoryName = null;
            } else {
              _tmpOutletCategoryName = _cursor.getString(_cursorIndexOfOutletCategoryName);
            }
            final String _tmpEthnicityName;
            if (_cursor.isNull(_cursorIndexOfEthnicityName)) {
              _tmpEthnicityName = null;
            } else {
              _tmpEthnicityName = _cursor.getString(_cursorIndexOfEthnicityName);
            }
            final Float _tmpStarMark;
            if (_cursor.isNull(_cursorIndexOfStarMark)) {
              _tmpStarMark = null;
            } else {
              _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
            }
            final Integer _tmpTeleStatus;
            if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
              _tmpTeleStatus = null;
            } else {
              _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
            }
            final Double _tmpDistanceInKm;
            if (_cursor.isNull(_cursorIndexOfDistanceInKm)) {
              _tmpDistanceInKm = null;
            } else {
              _tmpDistanceInKm = _cursor.getDouble(_cursorIndexOfDistanceInKm);
            }
            final String _tmpSiteStatus;
            if (_cursor.isNull(_cursorIndexOfSiteStatus)) {
              _tmpSiteStatus = null;
            } else {
              _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
            }
            final int _tmpOrderStatusCode;
            _tmpOrderStatusCode = _cursor.getInt(_cursorIndexOfOrderStatusCode);
            final int _tmpShopSign;
            _tmpShopSign = _cursor.getInt(_cursorIndexOfShopSign);
            final boolean _tmpHasRoute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRoute);
            _tmpHasRoute = _tmp != 0;
            final double _tmpDistanceInM;
            _tmpDistanceInM = _cursor.getDouble(_cursorIndexOfDistanceInM);
            final boolean _tmpIsTempOutlet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTempOutlet);
            _tmpIsTempOutlet = _tmp_1 != 0;
            final boolean _tmpIsLastVisitedOutlet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastVisitedOutlet);
            _tmpIsLastVisitedOutlet = _tmp_2 != 0;
            final String _tmpThanaId;
            if (_cursor.isNull(_cursorIndexOfThanaId)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(_cursorIndexOfThanaId);
            }
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            // The list follows ORDER BY thanaId, downloadTime DESC, so a caller can split it into
            // per-thanaId groups by walking it once.
            _item_1 = new OfflineOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet,_tmpThanaId,_tmpDownloadTime);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the query object, sized for the ids plus one, once the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending summary with one ThanaStatistics per non-null thanaId, giving its row count and
  // latest downloadTime. Example: a thanaId with rows stamped 100 and 250 yields count 2 and
  // latestDownload 250.
  @Override
  public Object getThanaStatistics(
      final Continuation<? super List<ThanaStatistics>> $completion) {
    // GROUP BY gives one result row per thanaId. The aliases name the columns, but the reads below
    // use positions 0, 1 and 2, so the SELECT list must stay in the order thanaId, count,
    // latestDownload.
    final String _sql = "SELECT thanaId, COUNT(*) as count, MAX(downloadTime) as latestDownload FROM offline_outlet WHERE thanaId IS NOT NULL GROUP BY thanaId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ThanaStatistics>>() {
      @Override
      @NonNull
      public List<ThanaStatistics> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // One entry per distinct thanaId; an empty table gives an empty list.
          final List<ThanaStatistics> _result = new ArrayList<ThanaStatistics>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ThanaStatistics _item;
            final String _tmpThanaId;
            // The WHERE clause already drops NULL, so this branch guards the mapping only.
            if (_cursor.isNull(0)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(0);
            }
            final int _tmpCount;
            // Each count is at least 1, because a group exists only when a row does.
            _tmpCount = _cursor.getInt(1);
            final long _tmpLatestDownload;
            // downloadTime is never bound as NULL by this class, so each group's maximum is a
            // stored value.
            _tmpLatestDownload = _cursor.getLong(2);
            // Values go to the constructor by position: thanaId, count, latest time.
            _item = new ThanaStatistics(_tmpThanaId,_tmpCount,_tmpLatestDownload);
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

  // Live list of rows of one thanaId inside a latitude and longitude box, newest first. BETWEEN
  // includes both ends, so a row exactly on an edge is kept.
  @Override
  public Flow<List<OfflineOutletEntity>> getOutletsByThanaAndLocation(final String thanaId,
      final double minLat, final double maxLat, final double minLon, final double maxLon) {
    // Example: minLat 23.7 and maxLat 23.9 keep rows at 23.7 and 23.9 but drop 23.95. If a minimum
    // exceeds its maximum, BETWEEN matches nothing and the list is empty. Rows at 0.0 are not
    // excluded here, unlike in getNearbyOutletsByLocation.
    final String _sql = "\n"
            + "        SELECT * FROM offline_outlet \n"
            + "        WHERE thanaId = ? \n"
            + "        AND lat BETWEEN ? AND ? \n"
            + "        AND lon BETWEEN ? AND ?\n"
            + "        ORDER BY downloadTime DESC\n"
            + "    ";
    // Five arguments: thanaId, then the two latitude bounds, then the two longitude bounds.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    // thanaId takes placeholder 1 because WHERE tests it before the coordinates.
    _statement.bindString(_argIndex, thanaId);
    _argIndex = 2;
    // Each axis is bound lower bound first, then upper, matching BETWEEN ? AND ?.
    _statement.bindDouble(_argIndex, minLat);
    _argIndex = 3;
    _statement.bindDouble(_argIndex, maxLat);
    _argIndex = 4;
    // Positions 4 and 5 form the longitude range, in the same lower-then-upper order.
    _statement.bindDouble(_argIndex, minLon);
    _argIndex = 5;
    _statement.bindDouble(_argIndex, maxLon);
    // The box is fixed for the Flow's lifetime; moving the map view means calling this method
    // again with new bounds.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"offline_outlet"}, new Callable<List<OfflineOutletEntity>>() {
      @Override
      @NonNull
      public List<OfflineOutletEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfOwnerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
          final int _cursorIndexOfAddressBn = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile2");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfSiteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLimit");
          final int _cursorIndexOfSiteOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOverDue");
          final int _cursorIndexOfSiteOrderExpireDay = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOrderExpireDay");
          final int _cursorIndexOfSiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBalance");
          final int _cursorIndexOfAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "avail");
          final int _cursorIndexOfSiteDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDiscountId");
          final int _cursorIndexOfVatTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTRN");
          final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
          final int _cursorIndexOfShopCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCategoryId");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefrigerator = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigerator");
          final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
          final int _cursorIndexOfCoffee = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee");
          final int _cursorIndexOfSpecialBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "specialBlock");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfExciseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseNo");
          final int _cursorIndexOfCustomerTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTrn");
          final int _cursorIndexOfTripNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNo");
          final int _cursorIndexOfVatInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "vatInvoice");
          final int _cursorIndexOfDeliverySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySchedule");
          final int _cursorIndexOfIsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCredit");
          final int _cursorIndexOfIsOverPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverPrice");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfMinOrderAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderAmt");
          final int _cursorIndexOfIsPoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoEnabled");
          final int _cursorIndexOfOutletTag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletTag");
          final int _cursorIndexOfOutletCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCategoryName");
          final int _cursorIndexOfEthnicityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicityName");
          final int _cursorIndexOfStarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "starMark");
          final int _cursorIndexOfTeleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teleStatus");
          final int _cursorIndexOfDistanceInKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInKm");
          final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusCode");
          final int _cursorIndexOfShopSign = CursorUtil.getColumnIndexOrThrow(_cursor, "shopSign");
          final int _cursorIndexOfHasRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoute");
          final int _cursorIndexOfDistanceInM = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInM");
          final int _cursorIndexOfIsTempOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempOutlet");
          final int _cursorIndexOfIsLastVisitedOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastVisitedOutlet");
          final int _cursorIndexOfThanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thanaId");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          // Contains only rows inside the box for the one thanaId.
          final List<OfflineOutletEntity> _result = new ArrayList<OfflineOutletEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineOutletEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpOwnerDob;
            if (_cursor.isNull(_cursorIndexOfOwnerDob)) {
              _tmpOwnerDob = null;
            } else {
              _tmpOwnerDob = _cursor.getString(_cursorIndexOfOwnerDob);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameBn;
            if (_cursor.isNull(_cursorIndexOfNameBn)) {
              _tmpNameBn = null;
            } else {
              _tmpNameBn = _cursor.getString(_cursorIndexOfNameBn);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
              _tmpOutletAddress = null;
            } else {
              _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            final String _tmpAddressBn;
            if (_cursor.isNull(_cursorIndexOfAddressBn)) {
              _tmpAddressBn = null;
            } else {
              _tmpAddressBn = _cursor.getString(_cursorIndexOfAddressBn);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMobile2;
            if (_cursor.isNull(_cursorIndexOfMobile2)) {
              _tmpMobile2 = null;
            } else {
              _tmpMobile2 = _cursor.getString(_cursorIndexOfMobile2);
            }
            // lat and lon here always fall inside the bound ranges, because BETWEEN has already
            // filtered them.
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpSiteLimit;
            _tmpSiteLimit = _cursor.getDouble(_cursorIndexOfSiteLimit);
            final double _tmpSiteOverDue;
            _tmpSiteOverDue = _cursor.getDouble(_cursorIndexOfSiteOverDue);
            final int _tmpSiteOrderExpireDay;
            _tmpSiteOrderExpireDay = _cursor.getInt(_cursorIndexOfSiteOrderExpireDay);
            final double _tmpSiteBalance;
            _tmpSiteBalance = _cursor.getDouble(_cursorIndexOfSiteBalance);
            final double _tmpAvail;
            _tmpAvail = _cursor.getDouble(_cursorIndexOfAvail);
            final int _tmpSiteDiscountId;
            _tmpSiteDiscountId = _cursor.getInt(_cursorIndexOfSiteDiscountId);
            final String _tmpVatTRN;
            if (_cursor.isNull(_cursorIndexOfVatTRN)) {
              _tmpVatTRN = null;
            } else {
              _tmpVatTRN = _cursor.getString(_cursorIndexOfVatTRN);
            }
            final String _tmpTrn;
            if (_cursor.isNull(_cursorIndexOfTrn)) {
              _tmpTrn = null;
            } else {
              _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
            }
            final String _tmpShopCategoryId;
            if (_cursor.isNull(_cursorIndexOfShopCategoryId)) {
              _tmpShopCategoryId = null;
            } else {
              _tmpShopCategoryId = _cursor.getString(_cursorIndexOfShopCategoryId);
            }
            final String _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getString(_cursorIndexOfNationalityId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSubChannel;
            if (_cursor.isNull(_cursorIndexOfSubChannel)) {
              _tmpSubChannel = null;
            } else {
              _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpRefrigerator;
            _tmpRefrigerator = _cursor.getInt(_cursorIndexOfRefrigerator);
            final int _tmpVc;
            _tmpVc = _cursor.getInt(_cursorIndexOfVc);
            final int _tmpCoffee;
            _tmpCoffee = _cursor.getInt(_cursorIndexOfCoffee);
            final int _tmpSpecialBlock;
            _tmpSpecialBlock = _cursor.getInt(_cursorIndexOfSpecialBlock);
            final String _tmpVatNo;
            if (_cursor.isNull(_cursorIndexOfVatNo)) {
              _tmpVatNo = null;
            } else {
              _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
            }
            final String _tmpExciseNo;
            if (_cursor.isNull(_cursorIndexOfExciseNo)) {
              _tmpExciseNo = null;
            } else {
              _tmpExciseNo = _cursor.getString(_cursorIndexOfExciseNo);
            }
            final String _tmpCustomerTrn;
            if (_cursor.isNull(_cursorIndexOfCustomerTrn)) {
              _tmpCustomerTrn = null;
            } else {
              _tmpCustomerTrn = _cursor.getString(_cursorIndexOfCustomerTrn);
            }
            final String _tmpTripNo;
            if (_cursor.isNull(_cursorIndexOfTripNo)) {
              _tmpTripNo = null;
            } else {
              _tmpTripNo = _cursor.getString(_cursorIndexOfTripNo);
            }
            final String _tmpVatInvoice;
            if (_cursor.isNull(_cursorIndexOfVatInvoice)) {
              _tmpVatInvoice = null;
            } else {
              _tmpVatInvoice = _cursor.getString(_cursorIndexOfVatInvoice);
            }
            final String _tmpDeliverySchedule;
            if (_cursor.isNull(_cursorIndexOfDeliverySchedule)) {
              _tmpDeliverySchedule = null;
            } else {
              _tmpDeliverySchedule = _cursor.getString(_cursorIndexOfDeliverySchedule);
            }
            final int _tmpIsCredit;
            _tmpIsCredit = _cursor.getInt(_cursorIndexOfIsCredit);
            final int _tmpIsOverPrice;
            _tmpIsOverPrice = _cursor.getInt(_cursorIndexOfIsOverPrice);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final double _tmpMinOrderAmt;
            _tmpMinOrderAmt = _cursor.getDouble(_cursorIndexOfMinOrderAmt);
            final int _tmpIsPoEnabled;
            _tmpIsPoEnabled = _cursor.getInt(_cursorIndexOfIsPoEnabled);
            final String _tmpOutletTag;
            if (_cursor.isNull(_cursorIndexOfOutletTag)) {
              _tmpOutletTag = null;
            } else {
              _tmpOutletTag = _cursor.getString(_cursorIndexOfOutletTag);
            }
            final String _tmpOutletCategoryName;
            if (_cursor.isNull(_cursorIndexOfOutletCategoryName)) {
              _tmpOutletCategoryName = null;
            } else {
              _tmpOutletCategoryName = _cursor.getString(_cursorIndexOfOutletCategoryName);
            }
            final String _tmpEthnicityName;
            if (_cursor.isNull(_cursorIndexOfEthnicityName)) {
              _tmpEthnicityName = null;
            } else {
              _tmpEthnicityName = _cursor.getString(_cursorIndexOfEthnicityName);
            }
            final Float _tmpStarMark;
            if (_cursor.isNull(_cursorIndexOfStarMark)) {
              _tmpStarMark = null;
            } else {
              _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
            }
            final Integer _tmpTeleStatus;
            if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
              _tmpTeleStatus = null;
            } else {
              _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
            }
            final Double _tmpDistanceInKm;
            if (_cursor.isNull(_cursorIndexOfDistanceInKm)) {
              _tmpDistanceInKm = null;
            } else {
              _tmpDistanceInKm = _cursor.getDouble(_cursorIndexOfDistanceInKm);
            }
            final String _tmpSiteStatus;
            if (_cursor.isNull(_cursorIndexOfSiteStatus)) {
              _tmpSiteStatus = null;
            } else {
              _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
            }
            final int _tmpOrderStatusCode;
            _tmpOrderStatusCode = _cursor.getInt(_cursorIndexOfOrderStatusCode);
            final int _tmpShopSign;
            _tmpShopSign = _cursor.getInt(_cursorIndexOfShopSign);
            final boolean _tmpHasRoute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRoute);
            _tmpHasRoute = _tmp != 0;
            final double _tmpDistanceInM;
            _tmpDistanceInM = _cursor.getDouble(_cursorIndexOfDistanceInM);
            final boolean _tmpIsTempOutlet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTempOutlet);
            _tmpIsTempOutlet = _tmp_1 != 0;
            final boolean _tmpIsLastVisitedOutlet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastVisitedOutlet);
            _tmpIsLastVisitedOutlet = _tmp_2 != 0;
            final String _tmpThanaId;
            if (_cursor.isNull(_cursorIndexOfThanaId)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(_cursorIndexOfThanaId);
            }
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            // Rows reach the list newest first, as ordered by the SQL.
            _item = new OfflineOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet,_tmpThanaId,_tmpDownloadTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the five-argument query object when the callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspending page of one thanaId's rows, newest first. Page n, counted from 0, with size 20 uses
  // limit 20 and offset 20 × n; for n = 2 that skips 40 rows and returns rows 41 to 60. The order
  // among rows sharing a downloadTime is left to SQLite.
  @Override
  public Object getOutletsByThanaIdPaged(final String thanaId, final int limit, final int offset,
      final Continuation<? super List<OfflineOutletEntity>> $completion) {
    // LIMIT and OFFSET apply after the ORDER BY, so pages are slices of the sorted rows.
    final String _sql = "SELECT * FROM offline_outlet WHERE thanaId = ? ORDER BY downloadTime DESC LIMIT ? OFFSET ?";
    // Three arguments: thanaId, limit, offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, thanaId);
    _argIndex = 2;
    // limit is bound as an integer to LIMIT; a negative limit in SQLite means no limit.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    // offset is bound to OFFSET; an offset past the last row gives an empty list.
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs once with no transaction, so a write between two page calls can shift rows from one
    // page to another.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineOutletEntity>>() {
      @Override
      @NonNull
      public List<OfflineOutletEntity> call() throws Exception {
        // Each page is a separate query; nothing is cached between pages.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfOutletId = CursorUtil.getColumnIndexOrThrow(_cursor, "outletId");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
          final int _cursorIndexOfOwnerDob = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerDob");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameBn = CursorUtil.getColumnIndexOrThrow(_cursor, "nameBn");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfOutletAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "outletAddress");
          final int _cursorIndexOfAddressBn = CursorUtil.getColumnIndexOrThrow(_cursor, "addressBn");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfMobile = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile");
          final int _cursorIndexOfMobile2 = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile2");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLon = CursorUtil.getColumnIndexOrThrow(_cursor, "lon");
          final int _cursorIndexOfPaymentType = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentType");
          final int _cursorIndexOfSiteLimit = CursorUtil.getColumnIndexOrThrow(_cursor, "siteLimit");
          final int _cursorIndexOfSiteOverDue = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOverDue");
          final int _cursorIndexOfSiteOrderExpireDay = CursorUtil.getColumnIndexOrThrow(_cursor, "siteOrderExpireDay");
          final int _cursorIndexOfSiteBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "siteBalance");
          final int _cursorIndexOfAvail = CursorUtil.getColumnIndexOrThrow(_cursor, "avail");
          final int _cursorIndexOfSiteDiscountId = CursorUtil.getColumnIndexOrThrow(_cursor, "siteDiscountId");
          final int _cursorIndexOfVatTRN = CursorUtil.getColumnIndexOrThrow(_cursor, "vatTRN");
          final int _cursorIndexOfTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "trn");
          final int _cursorIndexOfShopCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "shopCategoryId");
          final int _cursorIndexOfNationalityId = CursorUtil.getColumnIndexOrThrow(_cursor, "nationalityId");
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
          final int _cursorIndexOfSubChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "subChannel");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfRefrigerator = CursorUtil.getColumnIndexOrThrow(_cursor, "refrigerator");
          final int _cursorIndexOfVc = CursorUtil.getColumnIndexOrThrow(_cursor, "vc");
          final int _cursorIndexOfCoffee = CursorUtil.getColumnIndexOrThrow(_cursor, "coffee");
          final int _cursorIndexOfSpecialBlock = CursorUtil.getColumnIndexOrThrow(_cursor, "specialBlock");
          final int _cursorIndexOfVatNo = CursorUtil.getColumnIndexOrThrow(_cursor, "vatNo");
          final int _cursorIndexOfExciseNo = CursorUtil.getColumnIndexOrThrow(_cursor, "exciseNo");
          final int _cursorIndexOfCustomerTrn = CursorUtil.getColumnIndexOrThrow(_cursor, "customerTrn");
          final int _cursorIndexOfTripNo = CursorUtil.getColumnIndexOrThrow(_cursor, "tripNo");
          final int _cursorIndexOfVatInvoice = CursorUtil.getColumnIndexOrThrow(_cursor, "vatInvoice");
          final int _cursorIndexOfDeliverySchedule = CursorUtil.getColumnIndexOrThrow(_cursor, "deliverySchedule");
          final int _cursorIndexOfIsCredit = CursorUtil.getColumnIndexOrThrow(_cursor, "isCredit");
          final int _cursorIndexOfIsOverPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "isOverPrice");
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, "assetName");
          final int _cursorIndexOfMinOrderAmt = CursorUtil.getColumnIndexOrThrow(_cursor, "minOrderAmt");
          final int _cursorIndexOfIsPoEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isPoEnabled");
          final int _cursorIndexOfOutletTag = CursorUtil.getColumnIndexOrThrow(_cursor, "outletTag");
          final int _cursorIndexOfOutletCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "outletCategoryName");
          final int _cursorIndexOfEthnicityName = CursorUtil.getColumnIndexOrThrow(_cursor, "ethnicityName");
          final int _cursorIndexOfStarMark = CursorUtil.getColumnIndexOrThrow(_cursor, "starMark");
          final int _cursorIndexOfTeleStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "teleStatus");
          final int _cursorIndexOfDistanceInKm = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInKm");
          final int _cursorIndexOfSiteStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "siteStatus");
          final int _cursorIndexOfOrderStatusCode = CursorUtil.getColumnIndexOrThrow(_cursor, "orderStatusCode");
          final int _cursorIndexOfShopSign = CursorUtil.getColumnIndexOrThrow(_cursor, "shopSign");
          final int _cursorIndexOfHasRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "hasRoute");
          final int _cursorIndexOfDistanceInM = CursorUtil.getColumnIndexOrThrow(_cursor, "distanceInM");
          final int _cursorIndexOfIsTempOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isTempOutlet");
          final int _cursorIndexOfIsLastVisitedOutlet = CursorUtil.getColumnIndexOrThrow(_cursor, "isLastVisitedOutlet");
          final int _cursorIndexOfThanaId = CursorUtil.getColumnIndexOrThrow(_cursor, "thanaId");
          final int _cursorIndexOfDownloadTime = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadTime");
          // At most limit entries, fewer on the last page.
          final List<OfflineOutletEntity> _result = new ArrayList<OfflineOutletEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineOutletEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpOutletId;
            _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final String _tmpOwner;
            if (_cursor.isNull(_cursorIndexOfOwner)) {
              _tmpOwner = null;
            } else {
              _tmpOwner = _cursor.getString(_cursorIndexOfOwner);
            }
            final String _tmpOwnerDob;
            if (_cursor.isNull(_cursorIndexOfOwnerDob)) {
              _tmpOwnerDob = null;
            } else {
              _tmpOwnerDob = _cursor.getString(_cursorIndexOfOwnerDob);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpNameBn;
            if (_cursor.isNull(_cursorIndexOfNameBn)) {
              _tmpNameBn = null;
            } else {
              _tmpNameBn = _cursor.getString(_cursorIndexOfNameBn);
            }
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            final String _tmpOutletAddress;
            if (_cursor.isNull(_cursorIndexOfOutletAddress)) {
              _tmpOutletAddress = null;
            } else {
              _tmpOutletAddress = _cursor.getString(_cursorIndexOfOutletAddress);
            }
            final String _tmpAddressBn;
            if (_cursor.isNull(_cursorIndexOfAddressBn)) {
              _tmpAddressBn = null;
            } else {
              _tmpAddressBn = _cursor.getString(_cursorIndexOfAddressBn);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpMobile;
            if (_cursor.isNull(_cursorIndexOfMobile)) {
              _tmpMobile = null;
            } else {
              _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
            }
            final String _tmpMobile2;
            if (_cursor.isNull(_cursorIndexOfMobile2)) {
              _tmpMobile2 = null;
            } else {
              _tmpMobile2 = _cursor.getString(_cursorIndexOfMobile2);
            }
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLon;
            _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
            final int _tmpPaymentType;
            _tmpPaymentType = _cursor.getInt(_cursorIndexOfPaymentType);
            final double _tmpSiteLimit;
            _tmpSiteLimit = _cursor.getDouble(_cursorIndexOfSiteLimit);
            final double _tmpSiteOverDue;
            _tmpSiteOverDue = _cursor.getDouble(_cursorIndexOfSiteOverDue);
            final int _tmpSiteOrderExpireDay;
            _tmpSiteOrderExpireDay = _cursor.getInt(_cursorIndexOfSiteOrderExpireDay);
            final double _tmpSiteBalance;
            _tmpSiteBalance = _cursor.getDouble(_cursorIndexOfSiteBalance);
            final double _tmpAvail;
            _tmpAvail = _cursor.getDouble(_cursorIndexOfAvail);
            final int _tmpSiteDiscountId;
            _tmpSiteDiscountId = _cursor.getInt(_cursorIndexOfSiteDiscountId);
            final String _tmpVatTRN;
            if (_cursor.isNull(_cursorIndexOfVatTRN)) {
              _tmpVatTRN = null;
            } else {
              _tmpVatTRN = _cursor.getString(_cursorIndexOfVatTRN);
            }
            final String _tmpTrn;
            if (_cursor.isNull(_cursorIndexOfTrn)) {
              _tmpTrn = null;
            } else {
              _tmpTrn = _cursor.getString(_cursorIndexOfTrn);
            }
            final String _tmpShopCategoryId;
            if (_cursor.isNull(_cursorIndexOfShopCategoryId)) {
              _tmpShopCategoryId = null;
            } else {
              _tmpShopCategoryId = _cursor.getString(_cursorIndexOfShopCategoryId);
            }
            final String _tmpNationalityId;
            if (_cursor.isNull(_cursorIndexOfNationalityId)) {
              _tmpNationalityId = null;
            } else {
              _tmpNationalityId = _cursor.getString(_cursorIndexOfNationalityId);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final String _tmpSubChannel;
            if (_cursor.isNull(_cursorIndexOfSubChannel)) {
              _tmpSubChannel = null;
            } else {
              _tmpSubChannel = _cursor.getString(_cursorIndexOfSubChannel);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpRefrigerator;
            _tmpRefrigerator = _cursor.getInt(_cursorIndexOfRefrigerator);
            final int _tmpVc;
            _tmpVc = _cursor.getInt(_cursorIndexOfVc);
            final int _tmpCoffee;
            _tmpCoffee = _cursor.getInt(_cursorIndexOfCoffee);
            final int _tmpSpecialBlock;
            _tmpSpecialBlock = _cursor.getInt(_cursorIndexOfSpecialBlock);
            final String _tmpVatNo;
            if (_cursor.isNull(_cursorIndexOfVatNo)) {
              _tmpVatNo = null;
            } else {
              _tmpVatNo = _cursor.getString(_cursorIndexOfVatNo);
            }
            final String _tmpExciseNo;
            if (_cursor.isNull(_cursorIndexOfExciseNo)) {
              _tmpExciseNo = null;
            } else {
              _tmpExciseNo = _cursor.getString(_cursorIndexOfExciseNo);
            }
            final String _tmpCustomerTrn;
            if (_cursor.isNull(_cursorIndexOfCustomerTrn)) {
              _tmpCustomerTrn = null;
            } else {
              _tmpCustomerTrn = _cursor.getString(_cursorIndexOfCustomerTrn);
            }
            final String _tmpTripNo;
            if (_cursor.isNull(_cursorIndexOfTripNo)) {
              _tmpTripNo = null;
            } else {
              _tmpTripNo = _cursor.getString(_cursorIndexOfTripNo);
            }
            final String _tmpVatInvoice;
            if (_cursor.isNull(_cursorIndexOfVatInvoice)) {
              _tmpVatInvoice = null;
            } else {
              _tmpVatInvoice = _cursor.getString(_cursorIndexOfVatInvoice);
            }
            final String _tmpDeliverySchedule;
            if (_cursor.isNull(_cursorIndexOfDeliverySchedule)) {
              _tmpDeliverySchedule = null;
            } else {
              _tmpDeliverySchedule = _cursor.getString(_cursorIndexOfDeliverySchedule);
            }
            final int _tmpIsCredit;
            _tmpIsCredit = _cursor.getInt(_cursorIndexOfIsCredit);
            final int _tmpIsOverPrice;
            _tmpIsOverPrice = _cursor.getInt(_cursorIndexOfIsOverPrice);
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final double _tmpMinOrderAmt;
            _tmpMinOrderAmt = _cursor.getDouble(_cursorIndexOfMinOrderAmt);
            final int _tmpIsPoEnabled;
            _tmpIsPoEnabled = _cursor.getInt(_cursorIndexOfIsPoEnabled);
            final String _tmpOutletTag;
            if (_cursor.isNull(_cursorIndexOfOutletTag)) {
              _tmpOutletTag = null;
            } else {
              _tmpOutletTag = _cursor.getString(_cursorIndexOfOutletTag);
            }
            final String _tmpOutletCategoryName;
            if (_cursor.isNull(_cursorIndexOfOutletCategoryName)) {
              _tmpOutletCategoryName = null;
            } else {
              _tmpOutletCategoryName = _cursor.getString(_cursorIndexOfOutletCategoryName);
            }
            final String _tmpEthnicityName;
            if (_cursor.isNull(_cursorIndexOfEthnicityName)) {
              _tmpEthnicityName = null;
            } else {
              _tmpEthnicityName = _cursor.getString(_cursorIndexOfEthnicityName);
            }
            final Float _tmpStarMark;
            if (_cursor.isNull(_cursorIndexOfStarMark)) {
              _tmpStarMark = null;
            } else {
              _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
            }
            final Integer _tmpTeleStatus;
            if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
              _tmpTeleStatus = null;
            } else {
              _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
            }
            final Double _tmpDistanceInKm;
            if (_cursor.isNull(_cursorIndexOfDistanceInKm)) {
              _tmpDistanceInKm = null;
            } else {
              _tmpDistanceInKm = _cursor.getDouble(_cursorIndexOfDistanceInKm);
            }
            final String _tmpSiteStatus;
            if (_cursor.isNull(_cursorIndexOfSiteStatus)) {
              _tmpSiteStatus = null;
            } else {
              _tmpSiteStatus = _cursor.getString(_cursorIndexOfSiteStatus);
            }
            final int _tmpOrderStatusCode;
            _tmpOrderStatusCode = _cursor.getInt(_cursorIndexOfOrderStatusCode);
            final int _tmpShopSign;
            _tmpShopSign = _cursor.getInt(_cursorIndexOfShopSign);
            final boolean _tmpHasRoute;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasRoute);
            _tmpHasRoute = _tmp != 0;
            final double _tmpDistanceInM;
            _tmpDistanceInM = _cursor.getDouble(_cursorIndexOfDistanceInM);
            final boolean _tmpIsTempOutlet;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsTempOutlet);
            _tmpIsTempOutlet = _tmp_1 != 0;
            final boolean _tmpIsLastVisitedOutlet;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsLastVisitedOutlet);
            _tmpIsLastVisitedOutlet = _tmp_2 != 0;
            final String _tmpThanaId;
            if (_cursor.isNull(_cursorIndexOfThanaId)) {
              _tmpThanaId = null;
            } else {
              _tmpThanaId = _cursor.getString(_cursorIndexOfThanaId);
            }
            final long _tmpDownloadTime;
            _tmpDownloadTime = _cursor.getLong(_cursorIndexOfDownloadTime);
            // Built with the same positional constructor order as every other reader.
            _item = new OfflineOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet,_tmpThanaId,_tmpDownloadTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool.
          _cursor.close();
          // Released right after the single run, since the query is not observed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Lists the type converters this DAO needs. It is empty because every column maps directly to a
  // String, number or boolean handled in the code above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
