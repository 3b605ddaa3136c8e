/*
 * Room access for merchandise records per outlet, with lifecycle and sync filters. The list
 * queries exclude rows dated todayDate, so callers pass the current date string in the same format
 * stored in fullDate. The sync query returns rows by their isSynced value.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velsator.core.roomDb.entity.MerchandiseEntity

@Dao
interface MerchandiseDao {
    /**
     * IGNORE keeps an existing row with the same key and returns -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insetMerchandiseData(merchandiseData: MerchandiseEntity): Long

    @Update
    suspend fun updateMerchandise(merchandiseData: MerchandiseEntity): Int

    @Delete
    suspend fun deleteMerchandise(merchandiseData: MerchandiseEntity): Int

    @Query("DELETE FROM ${MerchandiseEntity.MERCHANDISE_TABLE_NAME}")
    suspend fun deleteAll(): Int

    /**
     * Skips lifecycleId 6 and any row whose fullDate equals todayDate by exact string comparison,
     * newest id first.
     */
    @Query("SELECT * FROM ${MerchandiseEntity.MERCHANDISE_TABLE_NAME} WHERE lifecycleId != 6 AND outletId=:outletId AND fullDate !=:todayDate ORDER BY id DESC")
    suspend fun getMerchandiseListByOutletId(outletId: Int,todayDate:String):List<MerchandiseEntity>

    @Query("SELECT COUNT(*) FROM ${MerchandiseEntity.MERCHANDISE_TABLE_NAME} WHERE outletId=:outletId")
    suspend fun getCountByOutletId(outletId: Int):Int

    @Query("SELECT * FROM ${MerchandiseEntity.MERCHANDISE_TABLE_NAME} WHERE lifecycleId =:lifecycleId AND  outletId=:outletId AND fullDate !=:todayDate ORDER BY id DESC")
    suspend fun getMerchandiseListByOutletIdAndLifecycleId(outletId: Int,lifecycleId: Int,todayDate:String):List<MerchandiseEntity>

    /**
     * Several rows may match; Room returns the first, which with id DESC is the outlet's
     * highest-id record, or null if there is none.
     */
    @Query("SELECT * FROM ${MerchandiseEntity.MERCHANDISE_TABLE_NAME} WHERE outletId=:outletId ORDER BY id DESC")
    suspend fun getMerchandiseByOutletId(outletId: Int): MerchandiseEntity?

    @Query("DELETE FROM ${MerchandiseEntity.MERCHANDISE_TABLE_NAME} WHERE outletId=:outletId")
    suspend fun deleteMerchandiseByOutletId(outletId: Int): Int

    @Query("SELECT * FROM ${MerchandiseEntity.MERCHANDISE_TABLE_NAME} WHERE isSynced = :isSynced")
    suspend fun getMerchandiseBySyncStatus(isSynced: Int): List<MerchandiseEntity>
}
