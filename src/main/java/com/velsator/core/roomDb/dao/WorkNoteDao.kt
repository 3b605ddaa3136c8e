/*
 * Room access for work notes tied to a site through siteKeyId, each carrying an isSynced flag. It
 * covers single-row writes, per-site reads ordered by dateTime, same-day filters using SQLite
 * date(), and a per-row sync-flag update for marking notes as synced.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.velsator.core.roomDb.entity.WorkNoteEntity

@Dao
interface WorkNoteDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(workNote: WorkNoteEntity): Long

    @Update
    suspend fun update(workNote: WorkNoteEntity): Int

    @Delete
    suspend fun delete(workNote: WorkNoteEntity)

    /**
     * Returns the first row of a newest-first ordering, that is, the site's latest note, or null.
     */
    @Query("SELECT * FROM ${WorkNoteEntity.WORK_NOTE_TABLE_NAME} WHERE siteKeyId = :siteId ORDER BY dateTime DESC")
    suspend fun getWorkNoteBySiteId(siteId: Int): WorkNoteEntity?

    @Query("SELECT * FROM ${WorkNoteEntity.WORK_NOTE_TABLE_NAME} WHERE isSynced = :isSync")
    suspend fun getWorkNotesBySyncStatus(isSync: Int): List<WorkNoteEntity>

    /**
     * Returns 1 when a row with this id exists and 0 otherwise.
     */
    @Query("UPDATE ${WorkNoteEntity.WORK_NOTE_TABLE_NAME} SET isSynced = :isSync WHERE id = :id")
    suspend fun updateWorkNoteSyncStatus(id: Int, isSync: Int): Int

    @Query("DELETE FROM ${WorkNoteEntity.WORK_NOTE_TABLE_NAME}")
    suspend fun deleteAll()

    @Query("DELETE FROM ${WorkNoteEntity.WORK_NOTE_TABLE_NAME} WHERE siteKeyId = :siteId")
    suspend fun deleteBySiteId(siteId: Int)

    // Work notes of a site for the day of the given date-time
    @Query("""
        SELECT * FROM ${WorkNoteEntity.WORK_NOTE_TABLE_NAME} 
        WHERE siteKeyId = :siteId 
        AND date(dateTime) = date(:dateTime)
        ORDER BY dateTime DESC
    """)
    /**
     * dateTime must be text that SQLite date() can parse, such as yyyy-MM-dd HH:mm:ss; an
     * unparsable value gives NULL and matches nothing.
     */
    suspend fun getWorkNotesForToday(siteId: Int, dateTime: String):List<WorkNoteEntity>
    @Query("""
        SELECT * FROM ${WorkNoteEntity.WORK_NOTE_TABLE_NAME} 
        WHERE siteKeyId = :siteId 
        AND date(dateTime) = date(:dateTime)
        AND lifeCycleId != :lifeCycle
        ORDER BY dateTime DESC
    """)
    /**
     * Returns the site's notes for the same day, leaving out rows whose lifeCycleId equals
     * lifeCycle.
     */
    suspend fun getWorkNotesForTodayWithLifeCycleId(siteId: Int,lifeCycle: Int ,dateTime: String):List<WorkNoteEntity>

    // Count of work notes for a site
    @Query("""
        SELECT COUNT(*) FROM ${WorkNoteEntity.WORK_NOTE_TABLE_NAME} 
        WHERE siteKeyId = :siteId
    """)
    suspend fun getCountBySiteId(siteId: Int):Int
}
