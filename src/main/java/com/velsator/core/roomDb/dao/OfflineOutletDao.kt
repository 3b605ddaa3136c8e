/*
 * Caches outlets for offline use, keyed by thanaId and stamped with downloadedAt, so lists can be
 * served without a network. Reads come as Flows, pages, bounding-box queries or nearest-first
 * queries. downloadedAt drives the freshness filters, the per-thana statistics and the cut-off
 * deletion of stale rows.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.velsator.core.roomDb.entity.OfflineOutletEntity
import com.velsator.core.roomDb.entity.ThanaStatistics
import kotlinx.coroutines.flow.Flow

@Dao
interface OfflineOutletDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(outlet: OfflineOutletEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(outlets: List<OfflineOutletEntity>)

    @Delete
    fun delete(outlet: OfflineOutletEntity)

    @Query("DELETE FROM offline_outlets")
    suspend fun deleteAll()

    @Query("DELETE FROM offline_outlets WHERE thanaId = :thanaId")
    suspend fun deleteByThanaId(thanaId: String)

    @Query("SELECT * FROM offline_outlets WHERE thanaId = :thanaId")
    fun getOutletsByThanaId(thanaId: String): Flow<List<OfflineOutletEntity>>

    /**
     * Pages by outletName: page n of size 20 uses limit 20 and offset 20*n, and
     * getOutletCountByThanaId gives the total for the page count.
     */
    @Query("SELECT * FROM offline_outlets WHERE thanaId = :thanaId ORDER BY outletName LIMIT :limit OFFSET :offset")
    suspend fun getOutletsByThanaIdPaged(thanaId: String, limit: Int, offset: Int): List<OfflineOutletEntity>

    @Query("SELECT COUNT(*) FROM offline_outlets WHERE thanaId = :thanaId")
    suspend fun getOutletCountByThanaId(thanaId: String): Int

    @Query("SELECT * FROM offline_outlets WHERE thanaId IN (:thanaIds) ORDER BY outletName")
    fun getOutletsByThanaIds(thanaIds: List<String>): Flow<List<OfflineOutletEntity>>

    @Query("""
        SELECT * FROM offline_outlets
        WHERE thanaId = :thanaId
        AND latitude BETWEEN :minLat AND :maxLat
        AND longitude BETWEEN :minLon AND :maxLon
        ORDER BY outletName
    """)
    /**
     * BETWEEN is inclusive and needs min ≤ max on each axis; otherwise nothing matches.
     */
    fun getOutletsByThanaAndLocation(
        thanaId: String,
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double
    ): Flow<List<OfflineOutletEntity>>

    // Ordered by squared distance to the user
    @Query("""
        SELECT *,
        ((latitude - :userLat) * (latitude - :userLat) +
        (longitude - :userLon) * (longitude - :userLon)) AS distance
        FROM offline_outlets
        ORDER BY distance ASC
        LIMIT :limit
    """)
    /**
     * Ranks by squared degree difference, with no square root or longitude scaling, which keeps
     * the same order as plain distance in degrees. For example, user (10, 20) and outlet (10.3,
     * 20.4) give 0.09 + 0.16 = 0.25. Spans all thanas and is capped by limit.
     */
    fun getNearbyOutletsByLocation(
        userLat: Double,
        userLon: Double,
        limit: Int = 500
    ): Flow<List<OfflineOutletEntity>>

    @Query("SELECT DISTINCT thanaId FROM offline_outlets")
    suspend fun getAllThanaIds(): List<String>

    /**
     * MAX over no rows gives SQL NULL, so a thana with no cached outlets yields null.
     */
    @Query("SELECT MAX(downloadedAt) FROM offline_outlets WHERE thanaId = :thanaId")
    suspend fun getLatestDownloadTimeByThanaId(thanaId: String): Long?

    @Query("SELECT * FROM offline_outlets WHERE thanaId = :thanaId ORDER BY downloadedAt DESC LIMIT 1")
    suspend fun getLatestOutletByThanaId(thanaId: String): OfflineOutletEntity?

    @Query("SELECT * FROM offline_outlets WHERE thanaId IN (:thanaIds) AND downloadedAt >= :minTime ORDER BY outletName")
    fun getRecentOutletsByThanaIds(thanaIds: List<String>, minTime: Long): Flow<List<OfflineOutletEntity>>

    @Query("SELECT * FROM offline_outlets WHERE thanaId = :thanaId AND downloadedAt >= :minTime ORDER BY outletName")
    fun getRecentOutletsByThanaId(thanaId: String, minTime: Long): Flow<List<OfflineOutletEntity>>

    /**
     * The comparison is strict, so rows stamped exactly at cutoffTime are kept; returns the number
     * of deleted rows.
     */
    @Query("DELETE FROM offline_outlets WHERE downloadedAt < :cutoffTime")
    suspend fun deleteOldData(cutoffTime: Long): Int

    @Query("DELETE FROM offline_outlets WHERE thanaId = :thanaId AND downloadedAt < :cutoffTime")
    suspend fun deleteOldDataByThana(thanaId: String, cutoffTime: Long): Int

    @Query("""
        SELECT thanaId, COUNT(*) as outletCount, MAX(downloadedAt) as lastUpdate 
        FROM offline_outlets 
        GROUP BY thanaId 
        ORDER BY lastUpdate DESC
    """)
    /**
     * One row per thanaId with its outlet count and newest downloadedAt, most recently refreshed
     * thana first; Room maps the aliases to ThanaStatistics fields by name.
     */
    suspend fun getThanaStatistics(): List<ThanaStatistics>

    /**
     * Restamps every outlet of the thana, which moves those rows out of reach of older cut-offs
     * and into the recent-time filters; returns the number of rows changed.
     */
    @Query("UPDATE offline_outlets SET downloadedAt = :newTime WHERE thanaId = :thanaId")
    suspend fun updateDownloadTimeByThana(thanaId: String, newTime: Long): Int
}
