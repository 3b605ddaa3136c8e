/*
 * Keeps a single data_available row with id 0: the REPLACE insert overwrites it, and the Flow
 * emits that row, or null when it is absent, on each table change.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velsator.core.roomDb.entity.DataAvailableEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DataAvailableDao {
    @Query("SELECT * FROM data_available WHERE id = 0")
    fun getDataAvailable(): Flow<DataAvailableEntity?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsertDataAvailable(dataAvailable: DataAvailableEntity)

    @Query("DELETE FROM data_available WHERE id = 0")
    suspend fun deleteAll()
}
