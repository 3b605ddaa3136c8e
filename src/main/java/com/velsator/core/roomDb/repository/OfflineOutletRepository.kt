/*
 * Stores and reads outlet records grouped by thana through OfflineOutletDao, mostly passing calls
 * straight through. Only the multi-thana and nearby queries add logic, merging DAO flows into one
 * list. Inserts and most deletes are suspend calls. List queries return Flow streams, while count,
 * download-time, statistics and paged queries return one-shot results.
 */
package com.velsator.core.roomDb.repository

import com.velsator.core.roomDb.dao.OfflineOutletDao
import com.velsator.core.roomDb.entity.OfflineOutletEntity
import com.velsator.core.roomDb.entity.ThanaStatistics
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

class OfflineOutletRepository @Inject constructor(
    val offlineOutletDao: OfflineOutletDao
) {

    suspend fun saveOutlet(offlineOutletEntity: OfflineOutletEntity) {
        offlineOutletDao.insert(offlineOutletEntity)
    }

    suspend fun saveOutlets(offlineOutletEntities: List<OfflineOutletEntity>) {
        // Each entity is a separate DAO insert call, unlike saveOutletsBatch, which hands the
        // whole list to insertAll at once.
        offlineOutletEntities.forEach { offlineOutletDao.insert(it) }
    }

    /**
     * This is not a suspend function, so the DAO delete runs on whatever thread calls it.
     */
    fun deleteOutlet(offlineOutletEntity: OfflineOutletEntity) {
        return offlineOutletDao.delete(offlineOutletEntity)
    }

    suspend fun deleteAll(){
        offlineOutletDao.deleteAll()
    }

    suspend fun deleteByThanaId(thanaId: String) {
        offlineOutletDao.deleteByThanaId(thanaId)
    }

    fun getOutletsByThanaId(thanaId: String): Flow<List<OfflineOutletEntity>> {
        return offlineOutletDao.getOutletsByThanaId(thanaId)
    }

    suspend fun getLatestOutletByThanaId(thanaId: String): OfflineOutletEntity? {
        return offlineOutletDao.getLatestOutletByThanaId(thanaId)
    }

    fun getOutletsByThanaIds(thanaIds: List<String>): Flow<List<OfflineOutletEntity>> {
        // With no ids, combine would have no flows to wait on and would never emit a list.
        // flowOf(emptyList()) gives collectors a single empty result instead.
        return if (thanaIds.isEmpty()) {
            flowOf(emptyList())
        } else {
            // combine emits only after every per-thana flow has emitted once, then again whenever
            // any of them changes. For example, thana A with 2 outlets and thana B with 3 yield
            // one list of 5, with A's outlets first. A repeated id queries that thana twice, so
            // its outlets appear twice.
            combine(
                thanaIds.map { offlineOutletDao.getOutletsByThanaId(it) }
            ) { lists -> lists.flatMap { it } }
        }
    }

    fun getNearByOfflineOutlets(
        userLat: Double,
        userLon: Double
    ): Flow<List<OfflineOutletEntity>> {

        // Only one flow is combined, so lists holds a single list and flatMap returns its contents
        // unchanged.
        return combine(
                offlineOutletDao.getNearbyOutletsByLocation(userLat, userLon)
            ) { lists -> lists.flatMap { it } }

    }

    suspend fun getAllThanaIds(): List<String> {
        return offlineOutletDao.getAllThanaIds()
    }

    suspend fun getOutletCountByThanaId(thanaId: String): Int {
        return offlineOutletDao.getOutletCountByThanaId(thanaId)
    }

    suspend fun getLatestDownloadTimeByThanaId(thanaId: String): Long? {
        return offlineOutletDao.getLatestDownloadTimeByThanaId(thanaId)
    }

    fun getRecentOutletsByThanaId(
        thanaId: String,
        minTime: Long
    ): Flow<List<OfflineOutletEntity>> {
        return offlineOutletDao.getRecentOutletsByThanaId(thanaId, minTime)
    }

    fun getRecentOutletsByThanaIds(
        thanaIds: List<String>,
        minTime: Long
    ): Flow<List<OfflineOutletEntity>> {
        // Unlike getOutletsByThanaIds, the whole id list goes to a single DAO query with no
        // empty-list check here.
        return offlineOutletDao.getRecentOutletsByThanaIds(thanaIds, minTime)
    }

    suspend fun getThanaStatistics(): List<ThanaStatistics> {
        return offlineOutletDao.getThanaStatistics()
    }

    suspend fun deleteOldData(cutoffTime: Long): Int {
        return offlineOutletDao.deleteOldData(cutoffTime)
    }

    suspend fun deleteOldDataByThana(thanaId: String, cutoffTime: Long): Int {
        return offlineOutletDao.deleteOldDataByThana(thanaId, cutoffTime)
    }

    fun getOutletsByThanaAndLocation(
        thanaId: String,
        minLat: Double,
        maxLat: Double,
        minLon: Double,
        maxLon: Double
    ): Flow<List<OfflineOutletEntity>> {
        return offlineOutletDao.getOutletsByThanaAndLocation(
            thanaId, minLat, maxLat, minLon, maxLon
        )
    }

    /**
     * The offset counts rows to skip. For example, page 3 with 20 rows per page is limit 20,
     * offset 40.
     */
    suspend fun getOutletsByThanaIdPaged(thanaId: String, limit: Int, offset: Int): List<OfflineOutletEntity> {
        return offlineOutletDao.getOutletsByThanaIdPaged(thanaId, limit, offset)
    }

    suspend fun updateDownloadTimeByThana(thanaId: String, newTime: Long): Int {
        return offlineOutletDao.updateDownloadTimeByThana(thanaId, newTime)
    }

    suspend fun saveOutletsBatch(outlets: List<OfflineOutletEntity>) {
        offlineOutletDao.insertAll(outlets)
    }


}
