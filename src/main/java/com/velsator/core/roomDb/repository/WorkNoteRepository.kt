/*
 * Wraps four Room DAOs behind suspend and Flow calls for work notes, asset tracking entries,
 * distributor work notes and dealer visit stock, and turns raw insert ids and affected-row counts
 * into Booleans. For distributor notes, lifecycle 2 marks the in-progress copy.
 * getOrCreateWorkNote hands that copy out, and updateDistributorWorkNote either overwrites it or
 * stores a separate copy and removes it. Dealer stock is keyed by a uid, with Flow counters and
 * one-shot lists per stock category. The class keeps no state of its own beyond the injected DAOs.
 */
package com.velsator.core.roomDb.repository

import android.util.Log
import com.velsator.core.roomDb.dao.AssetTrackingDao
import com.velsator.core.roomDb.dao.DealerVisitStockDao
import com.velsator.core.roomDb.dao.DistributorWorkNoteDao
import com.velsator.core.roomDb.dao.WorkNoteDao
import com.velsator.core.roomDb.entity.AssetTrackingEntity
import com.velsator.core.roomDb.entity.DealerVisitStockEntity
import com.velsator.core.roomDb.entity.DistributorWorkNoteEntity
import com.velsator.core.roomDb.entity.WorkNoteEntity
import com.velsator.core.utils.loge
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class WorkNoteRepository @Inject constructor(
    private val workNoteDao: WorkNoteDao,
    private val assetTrackingDao: AssetTrackingDao,
    private val distributorWorkNoteDao: DistributorWorkNoteDao,
    private val dealerStockVisitDao: DealerVisitStockDao
) {


    // Work Note Methods

    suspend fun insertWorkNote(workNote: WorkNoteEntity): Boolean {
        val id = workNoteDao.insert(workNote)
        id.loge("insertWorkNote")
        // Any id of 0 or more counts as stored, so 5 gives true and -1 gives false. The asset
        // tracking insert below uses the same rule.
        return id > -1L
    }

    suspend fun deleteWorkNote(workNote: WorkNoteEntity) {
        workNoteDao.delete(workNote)
    }

    suspend fun deleteBySiteCode(siteId: Int) {
        workNoteDao.deleteBySiteId(siteId)
    }

    suspend fun deleteAll() {
        workNoteDao.deleteAll()
    }

    suspend fun getWorkNotesListBySiteCode(siteId: Int, today: String): List<WorkNoteEntity> {
        return workNoteDao.getWorkNotesForToday(siteId, today)
    }

    suspend fun getWorkNoteBySyncStatus(isSync: Int): List<WorkNoteEntity> {
        return workNoteDao.getWorkNotesBySyncStatus(isSync)
    }

    suspend fun updateWorkNote(workNote: WorkNoteEntity): Boolean {
        val updateRes = workNoteDao.update(workNote)
        // True only when at least one row matched the entity's key. A count of 0 means no stored
        // row had that key.
        return updateRes > 0
    }

    suspend fun updateWorkNoteSyncStatus(id: Int, syncStatus: Int): Boolean {
        // The row is found by id alone, and the same at-least-one-row rule decides the result.
        val updateRes = workNoteDao.updateWorkNoteSyncStatus(id, syncStatus)
        return updateRes > 0
    }

    // asset monitoring point

    suspend fun insertAssetTrackingEntity(
        assetTrackingEntity: AssetTrackingEntity
    ): Boolean {
        val id = assetTrackingDao.insertAssetTrackingEntry(assetTrackingEntity)
        id.loge("insertAssetMonitoringData")
        return id > -1L
    }

    suspend fun updateAssetTrackingEntity(
        assetTrackingEntity: AssetTrackingEntity
    ): Boolean {
        val affectedRow = assetTrackingDao.updateAssetTrackingEntry(assetTrackingEntity)
        return affectedRow > 0
    }

    suspend fun getAssetTrackingListByOutletId(outletId: Int): List<AssetTrackingEntity> {
        return assetTrackingDao.getAssetTrackingListByOutletId(outletId)
    }

    suspend fun getAllAssetTrackingListBySyncStatus(isSynced: Int): List<AssetTrackingEntity> {
        return assetTrackingDao.getAllAssetTrackingListBySyncStatus(isSynced)
    }

    suspend fun getOrCreateWorkNote(
        distributorId: Int,
        code: String,
        name: String
    ): DistributorWorkNoteEntity {

        Log.d("check1", "distributor returned")

        // Only the note the DAO returns for this distributor is checked. If it exists with any
        // lifecycle other than 2, it is not reused and a second row is inserted below.
        val graceEntity =
            distributorWorkNoteDao.getByDistributorId(distributorId)

        // Reuse the note that is still in progress (lifecycle 2)
        if (graceEntity != null &&
            graceEntity.lifecycle == 2
        ) {
            return graceEntity
        }

        Log.d("check1", "new distributor created")

        // Each new note starts unsynced and in progress, so a second call for the same distributor
        // finds it and returns it.
        val newEntity = DistributorWorkNoteEntity(
            distributorId = distributorId,
            distributorCode = code,
            distributorName = name,
            isSynced = 0,
            lifecycle = 2
        )

        distributorWorkNoteDao.insert(newEntity)

        return newEntity
    }

    suspend fun updateDistributorWorkNote(note: DistributorWorkNoteEntity) {
        // Lifecycle 2 is still in progress, so the existing row is overwritten in place rather
        // than duplicated.
        if (note.lifecycle == 2) {
            distributorWorkNoteDao.upsert(note)
        } else {
            // Any other lifecycle first stores the note as its own row and then removes the
            // matching in-progress row. For example, a note for distributor 7 with lifecycle 3 and
            // isSynced 0 is inserted, then (7, 2, 0) is deleted. An in-progress row with a
            // different isSynced value is left in place.
            distributorWorkNoteDao.insert(note)

            // Drop the in-progress copy of this distributor's note
            distributorWorkNoteDao.deleteByCompositeKey(note.distributorId, 2, note.isSynced)
        }


    }

    suspend fun deleteDistributor(
        distributorId: Int,
        lifecycle: Int,
    ) {

        // Both the distributor id and the lifecycle go to the DAO, so the caller chooses which
        // stage of that distributor's note is dropped.
        distributorWorkNoteDao.deleteByDistributorId(
            distributorId,
            lifecycle,
        )
    }

    suspend fun getAllPendingDistributorWorkNotes(): List<DistributorWorkNoteEntity> {
        "dist".loge("called123")
        return distributorWorkNoteDao.getPending()
    }

    fun getDealerVisitStockItemsFlowByUid(uid: Int): Flow<List<DealerVisitStockEntity>> {
        // A Room Flow query re-emits the full list whenever the underlying table changes, so
        // collectors see updates for this uid without polling.
        return dealerStockVisitDao.getItemsByUidAsFlow(uid)
    }

    suspend fun replaceDealerVisitStockForUid(uid: Int, items: List<DealerVisitStockEntity>) {
        // The whole list goes to the DAO in one call, so this uid's stock is replaced as a set
        // instead of merged item by item.
        dealerStockVisitDao.replaceByUid(uid, items)
    }

    suspend fun deleteDealerVisitStockByUid(uid: Int) {
        dealerStockVisitDao.deleteByUid(uid)
    }

    fun getSlowMovingStockCount(uid: Int): Flow<Int> {
        // The four count Flows pair with the four one-shot list getters below, one per stock
        // category, all scoped to the same uid.
        return dealerStockVisitDao.slowMovingStockCount(uid)
    }

    fun getShortExpiryStockCount(uid: Int): Flow<Int> {
        return dealerStockVisitDao.shortExpiryStockCount(uid)
    }

    fun getDamageStockCount(uid: Int): Flow<Int> {
        return dealerStockVisitDao.damagedStockCount(uid)
    }

    fun getPresentStockCount(uid: Int): Flow<Int> {
        return dealerStockVisitDao.presentStockCount(uid)

    }

    suspend fun getAllSlowMovingItems(uid: Int) =
        dealerStockVisitDao.getAllSlowMovingStock(uid)

    suspend fun getAllShortExpiryItems(uid: Int) =
        dealerStockVisitDao.getAllShortExpiryStock(uid)

    suspend fun getAllDamageItems(uid: Int) =
        dealerStockVisitDao.getAllDamageStock(uid)

    suspend fun getAllPresentItems(uid: Int) =
        dealerStockVisitDao.getAllPresentStock(uid)

    /**
     * Unlike the other stock reads, this one is not filtered by uid.
     */
    fun getAllDealerVisitStockItems() = dealerStockVisitDao.getAllAsFlow()

    suspend fun getStockVisitLocalPhotoPath(uid: Int) =
        dealerStockVisitDao.getLocalPhotoPath(uid)


    suspend fun getDistributorLocalPhotoPath(uid: Int) : List<String> {
        // Image paths come from distributor work note rows for the given uid, returned as a list
        // of strings.
        return distributorWorkNoteDao.getPendingImages(uid)

    }

}
