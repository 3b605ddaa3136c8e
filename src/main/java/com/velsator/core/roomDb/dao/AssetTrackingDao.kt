/*
 * Room data access for asset-tracking rows: single-row insert, update and delete, plus reads
 * filtered by outlet or by sync flag. Sync code can read rows by their isSynced value and write
 * them back through the update method.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velsator.core.roomDb.entity.AssetTrackingEntity

@Dao
interface AssetTrackingDao {
    /**
     * With IGNORE, a row whose key already exists is left untouched and the returned row id is -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAssetTrackingEntry(assetTrackingEntity: AssetTrackingEntity): Long

    @Update
    suspend fun updateAssetTrackingEntry(assetTrackingEntity: AssetTrackingEntity):Int

    @Delete
    suspend fun deleteAssetTrackingEntry(assetTrackingEntity: AssetTrackingEntity):Int

    @Query("DELETE FROM ${AssetTrackingEntity.ASSET_TABLE_NAME}")
    suspend fun deleteAll()

    @Query("SELECT * FROM ${AssetTrackingEntity.ASSET_TABLE_NAME} WHERE outletId=:outletId ORDER BY id DESC")
    suspend fun getAssetTrackingListByOutletId(outletId: Int):List<AssetTrackingEntity>

    @Query("SELECT * FROM ${AssetTrackingEntity.ASSET_TABLE_NAME} WHERE isSynced = :isSynced")
    suspend fun getAllAssetTrackingListBySyncStatus(isSynced: Int): List<AssetTrackingEntity>
}
