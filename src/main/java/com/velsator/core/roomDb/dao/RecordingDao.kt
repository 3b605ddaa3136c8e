/*
 * Stores recordings per outlet with an isSync flag. getActiveRecording returns the first row for
 * outletId, or null, and getPendingRecordings lists rows with isSync 0 for syncing.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velsator.core.roomDb.entity.RecordingEntity

@Dao
interface RecordingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(recording: RecordingEntity): Long

    @Query("SELECT * FROM recording WHERE outletId = :outletId")
    suspend fun getActiveRecording(outletId: Int): RecordingEntity?

    @Update
    suspend fun update(recording: RecordingEntity)

    @Query("SELECT * FROM recording WHERE isSync = 0")
    suspend fun getPendingRecordings(): List<RecordingEntity>
}
