/*
 * Persists distributor work notes, tracked by distributorId, a lifecycle code and an isSynced
 * flag. upsert chooses between update and insert, and getNoteByDistributor picks the note to show.
 * getPending and getPendingImages return unsynced rows, oldest first.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity

@Dao
interface DistributorWorkNoteDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(note: DistributorWorkNoteEntity): Long

    @Update
    suspend fun update(note: DistributorWorkNoteEntity)

    // Update-only variant, no REPLACE
    @Update
    suspend fun upsertExisting(note: DistributorWorkNoteEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(note: DistributorWorkNoteEntity) {
        // Only a note with lifecycle 2 and isSynced 0 goes through the lookup below. Any other
        // combination is written straight through insert, whose REPLACE overwrites a row with the
        // same key.
        if (note.lifecycle != 2 || note.isSynced != 0) {
            // Anything but finished & unsynced: raw insert
            insert(note)
            return
        }
        // If the distributor already has a row, update rewrites the row that matches the note's
        // primary key; otherwise insert adds it.
        val byId = getByDistributorId(note.distributorId)
        if (byId != null) update(note) else insert(note)
    }

    @Query("DELETE FROM distributor_work_notes WHERE distributorId = :distributorId AND lifecycle = :lifecycle AND isSynced = :isSynced")
    suspend fun deleteByCompositeKey(distributorId: Int, lifecycle: Int, isSynced: Int)

    @Query("DELETE FROM distributor_work_notes WHERE distributorId = :distributorId")
    suspend fun deleteByDistributor(distributorId: Int)

    @Query("SELECT * FROM distributor_work_notes WHERE distributorId = :distributorId LIMIT 1")
    suspend fun getByDistributorId(distributorId: Int): DistributorWorkNoteEntity?

    @Query("""
        SELECT * FROM distributor_work_notes
        WHERE distributorId = :distributorId
        ORDER BY CASE WHEN lifecycle = 2 THEN 1 ELSE 0 END ASC,
                 CASE WHEN lastUpdated = '' THEN timestamp ELSE lastUpdated END DESC,
                 id DESC
        LIMIT 1
    """)
    /**
     * Prefers notes whose lifecycle is not 2, then the latest lastUpdated (timestamp when
     * lastUpdated is empty), then the highest id. For example, a newer lifecycle-2 row and an
     * older lifecycle-1 row yield the lifecycle-1 row.
     */
    suspend fun getNoteByDistributor(distributorId: Int): DistributorWorkNoteEntity?

    @Query("""
    SELECT * FROM distributor_work_notes
    WHERE isSynced = 0
    ORDER BY
      CASE WHEN lastUpdated = '' THEN timestamp ELSE lastUpdated END ASC,
      id ASC
""")
suspend fun getPending(): List<DistributorWorkNoteEntity>


    @Query("SELECT * FROM distributor_work_notes")
    suspend fun getNote(): DistributorWorkNoteEntity?

    @Query("DELETE FROM distributor_work_notes WHERE distributorId = :distributorId AND lifecycle = :lifecycle")
    suspend fun deleteByDistributorId(distributorId: Int, lifecycle: Int)

    @Query("""
        SELECT COALESCE(imageUrl, '')
        FROM distributor_work_notes
        WHERE isSynced = 0 AND  distributorId =:distributorId
        ORDER BY CASE WHEN lastUpdated = '' THEN timestamp ELSE lastUpdated END ASC
        """)
    /**
     * COALESCE turns a null imageUrl into an empty string, so the list has one entry per unsynced
     * note of the distributor, oldest first.
     */
    suspend fun getPendingImages(distributorId:Int): List<String>

    @Query("DELETE FROM distributor_work_notes")
    suspend fun deleteAll()
}
