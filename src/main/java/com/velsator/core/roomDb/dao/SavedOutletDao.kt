/*
 * Keeps saved outlets. insertAll overwrites rows with matching keys, and insert with IGNORE leaves
 * an existing row and returns -1. getSavedOutlet observes the row with id 0, and
 * getSavedOutletById looks one up by id, returning null when it is absent.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velsator.core.roomDb.entity.SavedOutletEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedOutletDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(outlets: List<SavedOutletEntity>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(outlet: SavedOutletEntity): Long

    @Query("SELECT * FROM saved_outlets WHERE id = 0")
    fun getSavedOutlet(): Flow<SavedOutletEntity?>

    @Query("SELECT * FROM saved_outlets WHERE id = :outletId")
    fun getSavedOutletById(outletId: Int): SavedOutletEntity?

    @Delete
    fun delete(outlet: SavedOutletEntity)

    @Query("DELETE FROM saved_outlets")
    suspend fun deleteAll()

}
