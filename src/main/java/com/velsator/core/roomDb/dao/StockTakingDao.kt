/*
 * Room access for stock-taking records per outlet, filtered by lifecycle, outlet and date. The
 * list queries drop rows whose date equals todayDate and can also filter by lifecycleId.
 * getStockTakingBySyncStatus hands rows to sync code by their isSynced value.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velsator.core.roomDb.entity.StockTakingEntity

@Dao
interface StockTakingDao {


    /**
     * IGNORE leaves an existing row with the same key in place and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insetStockTakingData(stockTaking: StockTakingEntity): Long

    @Update
    suspend fun updateStockTaking(stockTaking: StockTakingEntity): Int

    @Delete
    suspend fun deleteStockTaking(stockTaking: StockTakingEntity): Int

    @Query("DELETE FROM ${StockTakingEntity.STOCK_TABLE_NAME}")
    suspend fun deleteAll(): Int

    /**
     * Excludes lifecycleId 6 and today's rows, matched by exact string on date, newest id first.
     */
    @Query("SELECT * FROM ${StockTakingEntity.STOCK_TABLE_NAME} WHERE lifecycleId != 6 AND outletId=:outletId AND date !=:todayDate ORDER BY id DESC")
    suspend fun getStockTakingListByOutletId(outletId: Int,todayDate:String):List<StockTakingEntity>

    @Query("SELECT COUNT(*) FROM ${StockTakingEntity.STOCK_TABLE_NAME} WHERE outletId=:outletId")
    suspend fun getCountByOutletId(outletId: Int):Int

    @Query("SELECT * FROM ${StockTakingEntity.STOCK_TABLE_NAME} WHERE lifecycleId =:lifecycleId AND  outletId=:outletId AND date !=:todayDate ORDER BY id DESC")
    suspend fun getStockTakingListByOutletIdAndLifecycleId(outletId: Int,lifecycleId: Int,todayDate:String):List<StockTakingEntity>

    /**
     * Room keeps only the first row of the result, so this is the outlet's highest-id record, or
     * null.
     */
    @Query("SELECT * FROM ${StockTakingEntity.STOCK_TABLE_NAME} WHERE outletId=:outletId ORDER BY id DESC")
    suspend fun getStockTakingByOutletId(outletId: Int): StockTakingEntity?

    @Query("DELETE FROM ${StockTakingEntity.STOCK_TABLE_NAME} WHERE outletId=:outletId")
    suspend fun deleteStockTakingByOutletId(outletId: Int): Int

    @Query("SELECT * FROM stock_taking WHERE isSynced = :isSynced")
    suspend fun getStockTakingBySyncStatus(isSynced: Int): List<StockTakingEntity>
}
