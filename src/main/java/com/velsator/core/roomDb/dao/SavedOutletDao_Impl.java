/*
 * Stores and reads outlet records in the saved_outlet SQLite table through Room, implementing the
 * SavedOutletDao contract. The constructor builds three reusable statements on one shared
 * RoomDatabase: an insert-or-replace adapter that binds all 57 entity properties, a delete-by-id
 * adapter and a statement that clears the table. The suspending writes (insert, insertAll,
 * deleteAll) pass a Callable to CoroutinesRoom.execute, which runs it inside a database
 * transaction, while delete and getSavedOutletById block the calling thread. Reads map each cursor
 * column back into a SavedOutletEntity by column name. getSavedOutlet wraps that mapping in a Flow
 * that runs again whenever saved_outlet changes, and getSavedOutletById runs it once for a given
 * outletId.
 */
package com.velsator.core.roomDb.dao;

import android.database.Cursor;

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

import com.velsator.core.roomDb.entity.SavedOutletEntity;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Binds the SavedOutletDao methods to concrete SQL against a single RoomDatabase, so its adapters
 * and statements belong to that database alone. A change to SavedOutletEntity has to be carried
 * into four places: the INSERT column list, the positional bind indices, and the two read
 * mappings, which look columns up by name but pass them to the entity constructor by position.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SavedOutletDao_Impl implements SavedOutletDao {
    // The database that every query and transaction in this class runs against. The transaction
    // calls and the three statement holders below all work through it.
    private final RoomDatabase __db;

    // Created once in the constructor and reused by both insert and insertAll, so every write goes
    // through the same INSERT OR REPLACE text and bind method.
    private final EntityInsertionAdapter<SavedOutletEntity> __insertionAdapterOfSavedOutletEntity;

    // Delete adapter keyed only on id. Every other property of the entity passed to delete is
    // ignored when choosing the rows to remove.
    private final EntityDeletionOrUpdateAdapter<SavedOutletEntity> __deletionAdapterOfSavedOutletEntity;

    // Parameterless DELETE used by deleteAll. A SharedSQLiteStatement hands out one cached
    // statement, so each acquire must be paired with a release.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    // Stores the database and creates the three statement holders that the DAO methods reuse for
    // the lifetime of this object.
    public SavedOutletDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // Insert adapter whose conflict rule is REPLACE. When a row with the same unique key
        // already exists, SQLite deletes that row and inserts the new values, so inserting the
        // same outlet twice overwrites it instead of failing.
        this.__insertionAdapterOfSavedOutletEntity = new EntityInsertionAdapter<SavedOutletEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // The 57 column names and 57 placeholders must stay in the same order as the bind
                // indices below. The first placeholder is wrapped in nullif(?, 0), so an entity id
                // of 0 is written as NULL; if id is the integer primary key, SQLite then assigns
                // the key. A non-zero id such as 12 is written as 12 and, under OR REPLACE,
                // replaces any existing row with id 12.
                return "INSERT OR REPLACE INTO `saved_outlet` (`id`,`outletId`,`code`,`owner`,`ownerDob`,`name`,`nameBn`,`address`,`outletAddress`,`addressBn`,`image`,`mobile`,`mobile2`,`lat`,`lon`,`paymentType`,`siteLimit`,`siteOverDue`,`siteOrderExpireDay`,`siteBalance`,`avail`,`siteDiscountId`,`vatTRN`,`trn`,`shopCategoryId`,`nationalityId`,`channel`,`subChannel`,`status`,`refrigerator`,`vc`,`coffee`,`specialBlock`,`vatNo`,`exciseNo`,`customerTrn`,`tripNo`,`vatInvoice`,`deliverySchedule`,`isCredit`,`isOverPrice`,`assetName`,`minOrderAmt`,`isPoEnabled`,`outletTag`,`outletCategoryName`,`ethnicityName`,`starMark`,`teleStatus`,`distanceInKm`,`siteStatus`,`orderStatusCode`,`shopSign`,`hasRoute`,`distanceInM`,`isTempOutlet`,`isLastVisitedOutlet`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Copies one entity into the compiled statement using 1-based parameter indices that
            // line up with the column list in createQuery. Shifting an index by one would write
            // values into the neighbouring column, and SQLite's flexible typing would not reject
            // them.
            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SavedOutletEntity entity) {
                // Bound as a long even when it is zero. The nullif in the SQL, not this code,
                // turns 0 into NULL.
                statement.bindLong(1, entity.getId());
                // outletId is a primitive int and is always bound. getSavedOutletById later
                // filters on this column.
                statement.bindLong(2, entity.getOutletId());
                // Every nullable String column follows this pattern. bindString rejects a null
                // argument, so null is bound explicitly with bindNull, and the read mappings turn
                // it back into null through their isNull checks.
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
                // Coordinates are primitive doubles bound as REAL values, with no null branch, so
                // they are always written as numbers.
                statement.bindDouble(14, entity.getLat());
                statement.bindDouble(15, entity.getLon());
                // paymentType is an int widened to the long that bindLong takes; the other int
                // columns below are widened the same way.
                statement.bindLong(16, entity.getPaymentType());
                // siteLimit, siteOverDue, siteBalance and avail are doubles bound as REAL. They
                // are stored with binary double precision, so a value such as 0.1 is kept as the
                // nearest double rather than as an exact decimal.
                statement.bindDouble(17, entity.getSiteLimit());
                statement.bindDouble(18, entity.getSiteOverDue());
                statement.bindLong(19, entity.getSiteOrderExpireDay());
                statement.bindDouble(20, entity.getSiteBalance());
                statement.bindDouble(21, entity.getAvail());
                statement.bindLong(22, entity.getSiteDiscountId());
                // From here to status, the nullable Strings use the same bindNull/bindString
                // split. shopCategoryId and nationalityId are Strings, so they are stored as text,
                // not numbers.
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
                // These four int columns are bound exactly as the entity holds them. Nothing here
                // limits them to 0 or 1.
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
                // isCredit and isOverPrice return int values and are stored unchanged. hasRoute,
                // further down, is instead converted from a boolean to 1 or 0 by this code.
                statement.bindLong(40, entity.isCredit());
                statement.bindLong(41, entity.isOverPrice());
                if (entity.getAssetName() == null) {
                    statement.bindNull(42);
                } else {
                    statement.bindString(42, entity.getAssetName());
                }
                // minOrderAmt is a primitive double and is always bound. isPoEnabled, like
                // isCredit, is an int stored as given.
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
                // starMark is a nullable Float: null becomes SQL NULL, and otherwise the float is
                // widened to double for bindDouble. The read mappings narrow it back with
                // getFloat, so a bound 4.1f comes back as 4.1f even though the REAL column holds
                // 4.099999904632568.
                if (entity.getStarMark() == null) {
                    statement.bindNull(48);
                } else {
                    statement.bindDouble(48, entity.getStarMark());
                }
                // teleStatus is a nullable Integer, so it is unboxed only in the non-null branch.
                // Passing a null Integer straight to bindLong would throw a NullPointerException.
                if (entity.getTeleStatus() == null) {
                    statement.bindNull(49);
                } else {
                    statement.bindLong(49, entity.getTeleStatus());
                }
                // distanceInKm is a nullable Double handled the same way. distanceInM, further
                // down, is a primitive double and is always written.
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
                // orderStatusCode and shopSign are primitive ints with no null branch.
                statement.bindLong(52, entity.getOrderStatusCode());
                statement.bindLong(53, entity.getShopSign());
                final int _tmp;
                // SQLite has no boolean type, so hasRoute is stored as an INTEGER, with true
                // written as 1 and false as 0. The read mappings treat any non-zero value as true.
                _tmp = entity.getHasRoute() ? 1 : 0;
                statement.bindLong(54, _tmp);
                statement.bindDouble(55, entity.getDistanceInM());
                final int _tmp_1;
                // isTempOutlet uses the same 1/0 encoding as hasRoute.
                _tmp_1 = entity.isTempOutlet() ? 1 : 0;
                statement.bindLong(56, _tmp_1);
                final int _tmp_2;
                // isLastVisitedOutlet uses the same encoding. It is the 57th and last parameter,
                // matching the last column in the INSERT list.
                _tmp_2 = entity.isLastVisitedOutlet() ? 1 : 0;
                statement.bindLong(57, _tmp_2);
            }
        };
        // Delete adapter used by delete(). It matches rows by id alone.
        this.__deletionAdapterOfSavedOutletEntity = new EntityDeletionOrUpdateAdapter<SavedOutletEntity>(__db) {
            @Override
            @NonNull
            protected String createQuery() {
                // Removes the rows whose id equals the entity's id. If no row matches, nothing
                // changes and no error is raised.
                return "DELETE FROM `saved_outlet` WHERE `id` = ?";
            }

            @Override
            protected void bind(@NonNull final SupportSQLiteStatement statement,
                                @NonNull final SavedOutletEntity entity) {
                // Only parameter 1 is bound. Unlike the insert, this does not turn a 0 id into
                // NULL, so deleting an entity whose id is 0 looks for id 0 literally.
                statement.bindLong(1, entity.getId());
            }
        };
        // Shared statement for clearing the table. Its SQL has no parameters, so the same compiled
        // statement can be reused unchanged after each release.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // There is no WHERE clause, so every row in saved_outlet is removed.
                final String _query = "DELETE FROM saved_outlet";
                return _query;
            }
        };
    }

    // Suspends until the insert commits, then resumes the caller with the row id reported for the
    // written row. The returned Object is either that result or the coroutine suspension marker,
    // following Kotlin's convention for suspending functions.
    @Override
    public Object insert(final SavedOutletEntity outlet, final Continuation<? super Long> $completion) {
        // The true flag makes CoroutinesRoom run the Callable on Room's transaction executor
        // instead of the caller's thread, so a coroutine on the main thread can call this and
        // suspend.
        return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
            @Override
            @NonNull
            public Long call() throws Exception {
                // An explicit transaction wraps the single insert. If insertAndReturnId throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the transaction
                // back.
                __db.beginTransaction();
                try {
                    // insertAndReturnId executes the REPLACE statement and returns, boxed as a
                    // Long, the rowid that SQLite reports for the inserted row.
                    final Long _result = __insertionAdapterOfSavedOutletEntity.insertAndReturnId(outlet);
                    // This must run before endTransaction for the write to be committed, which is
                    // why it comes before the return.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    // Commits if the transaction was marked successful and rolls back otherwise.
                    // Because it sits in finally, it also runs when the insert throws, so no
                    // transaction is left open.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Writes every outlet in one transaction, so either the whole list is stored or, if any insert
    // throws, none of it is.
    @Override
    public Object insertAll(final List<SavedOutletEntity> outlets,
                            final Continuation<? super Unit> $completion) {
        // Uses the same transactional path as insert and resumes the caller with Unit once the
        // batch has committed.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Using a single transaction for the batch also means one commit for the whole
                // list instead of one per row.
                __db.beginTransaction();
                try {
                    // Every element goes through the same REPLACE statement. When two elements of
                    // the list share a key, or a row with that key already exists, the row ends up
                    // holding the values written last.
                    __insertionAdapterOfSavedOutletEntity.insert(outlets);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // If any insert threw before setTransactionSuccessful, this rolls back every
                    // row of the batch.
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    // Blocking delete that runs on the caller's thread and does not suspend. Room's
    // beginTransaction rejects main-thread calls unless the database was built to allow them.
    @Override
    public void delete(final SavedOutletEntity outlet) {
        // Room throws here if the call is made from inside a transaction opened by a suspending
        // DAO method, which keeps blocking and coroutine transactions apart.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle binds the entity's id and runs the DELETE. It returns the number of rows
            // removed, but this method discards that count and returns nothing.
            __deletionAdapterOfSavedOutletEntity.handle(outlet);
            // Marks the delete for commit. If handle threw, this line is skipped and
            // endTransaction in finally rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    // Suspending clear of the whole table. It runs on the transaction executor in the same way as
    // the inserts.
    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        // The true flag again routes the Callable to Room's transaction executor.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            @NonNull
            public Unit call() throws Exception {
                // Takes the cached DELETE statement. The outer try guarantees the statement is
                // handed back even if the transaction fails.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                try {
                    // The transaction is opened after the statement is acquired and closed before
                    // it is released, so the release in the outer finally always comes after the
                    // transaction has ended.
                    __db.beginTransaction();
                    try {
                        // Returns the number of deleted rows, which is discarded here. An already
                        // empty table just deletes 0 rows and still commits.
                        _stmt.executeUpdateDelete();
                        __db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        // Ends the transaction, committing or rolling back, before the outer
                        // finally releases the statement.
                        __db.endTransaction();
                    }
                } finally {
                    // Releasing the statement lets the next deleteAll reuse the same compiled
                    // statement. Without the release, later calls would find it still held and
                    // would build new ones.
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
            }
        }, $completion);
    }

    // Returns a cold Flow that runs the query when it is collected and again after each committed
    // change to saved_outlet. It emits the first row, or null when the table is empty.
    @Override
    public Flow<SavedOutletEntity> getSavedOutlet() {
        // LIMIT 1 is used without ORDER BY. If the table holds several rows, SQLite decides which
        // row comes first, so no particular row is guaranteed.
        final String _sql = "SELECT * FROM saved_outlet LIMIT 1";
        // The query object is acquired once and reused by every run of the Callable. It is
        // released only in finalize below, not after each run.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // false means the query is not wrapped in a transaction. The table array is what Room's
        // invalidation tracker watches, so writes to any other table do not cause a new emission.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"saved_outlet"}, new Callable<SavedOutletEntity>() {
            @Override
            @Nullable
            public SavedOutletEntity call() throws Exception {
                // Runs the query without copying the cursor and without a cancellation signal. The
                // cursor is closed in the finally below at the end of every run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name rather than by position, so SELECT * maps
                    // correctly whatever order the table declares them in. getColumnIndexOrThrow
                    // throws if a column is missing, which turns a schema mismatch into an
                    // exception instead of wrong data.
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
                    // Holds the single mapped entity, or null when the query returns no rows.
                    final SavedOutletEntity _result;
                    // moveToFirst returns false on an empty result, which leads to the null branch
                    // below.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        // Primitive columns such as id are read without an isNull check, because
                        // the entity fields they feed are non-nullable ints and doubles.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpOutletId;
                        _tmpOutletId = _cursor.getInt(_cursorIndexOfOutletId);
                        final String _tmpCode;
                        // An explicit isNull check turns SQL NULL into Java null for each nullable
                        // String column. This mirrors the bindNull branches in the insert adapter.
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
                        // lat, lon and the other double columns are read directly. A NULL stored
                        // in one of them is not detected here.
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
                        // refrigerator, vc, coffee and specialBlock come back as plain ints,
                        // mirroring how they were bound.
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
                        // isCredit and isOverPrice stay ints here, unlike hasRoute, which is
                        // turned into a boolean further down.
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
                        // starMark is boxed as a Float so that NULL survives as null. Otherwise
                        // getFloat narrows the stored REAL back to the float that was originally
                        // bound.
                        final Float _tmpStarMark;
                        if (_cursor.isNull(_cursorIndexOfStarMark)) {
                            _tmpStarMark = null;
                        } else {
                            _tmpStarMark = _cursor.getFloat(_cursorIndexOfStarMark);
                        }
                        // teleStatus reads as null for NULL, and otherwise as the int value
                        // autoboxed to an Integer.
                        final Integer _tmpTeleStatus;
                        if (_cursor.isNull(_cursorIndexOfTeleStatus)) {
                            _tmpTeleStatus = null;
                        } else {
                            _tmpTeleStatus = _cursor.getInt(_cursorIndexOfTeleStatus);
                        }
                        // distanceInKm keeps NULL as null. distanceInM, read further down, has no
                        // such branch.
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
                        // hasRoute is decoded with != 0, so stored values 1, 2 or -1 all give true
                        // and only 0 gives false.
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
                        // The entity is built through its 57-argument constructor, whose parameter
                        // order must match this argument list. The cursor indices above are
                        // matched by name, but these arguments are matched by position, so a
                        // reordering here would swap fields without any error.
                        _result = new SavedOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet);
                    } else {
                        // On an empty table the Flow emits null instead of throwing.
                        _result = null;
                    }
                    // Each run returns a freshly built entity, so no emission shares an object
                    // with an earlier one.
                    return _result;
                } finally {
                    // Closing the cursor here, inside call, frees it at the end of each run, while
                    // the query object stays alive for the next run.
                    _cursor.close();
                }
            }

            // Releases the shared query object when the Callable is garbage-collected. The Flow
            // may run the Callable many times, so no single run can release the query.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    // Reports that this DAO needs no type converters, because every column maps directly to a
    // String, a number or a boolean encoded as an int.
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Blocking lookup by outletId that returns the first matching row, or null when none matches.
    @Override
    public SavedOutletEntity getSavedOutletById(final int outletId) {
        // Filters on outletId rather than id, and the query does not limit the result. If several
        // rows share an outletId, only the first row SQLite returns is mapped.
        final String _sql = "SELECT * FROM saved_outlet WHERE outletId = ?";
        // Acquired with one argument slot. It is released in the finally below, together with the
        // cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the int outletId to the single placeholder; for outletId 42 the query becomes
        // WHERE outletId = 42.
        _statement.bindLong(_argIndex, outletId);
        // Same guard as in delete: Room throws if this blocking read is made from inside a
        // suspending transaction.
        __db.assertNotSuspendingTransaction();
        // Runs at once on the calling thread. false means the cursor is not copied and no
        // cancellation signal is attached.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Uses the same by-name column lookup as getSavedOutlet, so a missing column throws
            // before any row is read.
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
            final SavedOutletEntity _result;
            // Only the first row is mapped even if more rows matched. An empty result leads to the
            // null branch.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                // The mapping below repeats the one in getSavedOutlet field by field, so any
                // change to one must also be made to the other.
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
                // lat and lon are again read as primitive doubles without a NULL check.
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
                // starMark is again read as a nullable Float, so NULL stays null and other values
                // narrow back to the bound float.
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
                // Any non-zero hasRoute value reads as true, for example 1 gives true and 0 gives
                // false.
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
                // Positional constructor call, so the argument order must follow the entity
                // constructor exactly.
                _result = new SavedOutletEntity(_tmpId,_tmpOutletId,_tmpCode,_tmpOwner,_tmpOwnerDob,_tmpName,_tmpNameBn,_tmpAddress,_tmpOutletAddress,_tmpAddressBn,_tmpImage,_tmpMobile,_tmpMobile2,_tmpLat,_tmpLon,_tmpPaymentType,_tmpSiteLimit,_tmpSiteOverDue,_tmpSiteOrderExpireDay,_tmpSiteBalance,_tmpAvail,_tmpSiteDiscountId,_tmpVatTRN,_tmpTrn,_tmpShopCategoryId,_tmpNationalityId,_tmpChannel,_tmpSubChannel,_tmpStatus,_tmpRefrigerator,_tmpVc,_tmpCoffee,_tmpSpecialBlock,_tmpVatNo,_tmpExciseNo,_tmpCustomerTrn,_tmpTripNo,_tmpVatInvoice,_tmpDeliverySchedule,_tmpIsCredit,_tmpIsOverPrice,_tmpAssetName,_tmpMinOrderAmt,_tmpIsPoEnabled,_tmpOutletTag,_tmpOutletCategoryName,_tmpEthnicityName,_tmpStarMark,_tmpTeleStatus,_tmpDistanceInKm,_tmpSiteStatus,_tmpOrderStatusCode,_tmpShopSign,_tmpHasRoute,_tmpDistanceInM,_tmpIsTempOutlet,_tmpIsLastVisitedOutlet);
            } else {
                // When no row has that outletId, null is returned instead of an exception being
                // thrown.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor and the statement are both freed in finally, so an exception thrown while
            // mapping does not leak them. Unlike the Flow query, this statement is used only once,
            // so it can be released here straight away.
            _cursor.close();
            _statement.release();
        }
    }
}
