/*
 * Moves image rows through a two-state sync cycle: getPending reads rows with status 0, and
 * markSynced sets the chosen ids to 1.
 */
package com.velsator.core.roomDb.repository

import com.velsator.core.roomDb.dao.MarkiImageDao
import com.velsator.core.roomDb.entity.MarkiImageEntity
import javax.inject.Inject

class MarkiImageRepository @Inject constructor(
    private val dao: MarkiImageDao
) {

    /**
     * Returns true when the list returned by the DAO is non-empty.
     */
    suspend fun insertAll(items: List<MarkiImageEntity>): Boolean =
        dao.insertAll(items).isNotEmpty()

    suspend fun getPending(): List<MarkiImageEntity> =
        dao.getBySyncStatus(0) // 0 pending

    suspend fun delete(items: List<MarkiImageEntity>) {
        dao.delete(items)
    }

    suspend fun markSynced(ids: List<Int>) {
        // An empty id list skips the DAO call entirely.
        if (ids.isNotEmpty()) dao.updateSyncStatus(ids, 1)
    }
}
