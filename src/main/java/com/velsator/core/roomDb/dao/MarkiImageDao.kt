/*
 * Stores marki_images rows and their sync flag. insertAll returns the new row ids, getBySyncStatus
 * lists rows by flag, and updateSyncStatus sets the flag for a batch of ids in one statement and
 * returns the count of changed rows.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velsator.core.roomDb.entity.MarkiImageEntity

@Dao
interface MarkiImageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<MarkiImageEntity>): List<Long>

    @Query("SELECT * FROM marki_images WHERE isSynced = :isSynced")
    suspend fun getBySyncStatus(isSynced: Int): List<MarkiImageEntity>

    @Query("UPDATE marki_images SET isSynced = :isSynced WHERE id IN (:ids)")
    suspend fun updateSyncStatus(ids: List<Int>, isSynced: Int): Int

    @Update
    suspend fun update(item: MarkiImageEntity): Int

    @Delete
    suspend fun delete(items: List<MarkiImageEntity>): Int
}
