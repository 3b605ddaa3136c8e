/*
 * Forwards data-availability reads, upserts and deletes unchanged to the injected
 * DataAvailableDao.
 */
package com.velsator.core.roomDb.repository

import com.velsator.core.roomDb.dao.DataAvailableDao
import com.velsator.core.roomDb.entity.DataAvailableEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class DataAvailableRepository @Inject constructor(private val dataAvailableDao: DataAvailableDao) {

    /**
     * Hands back the DAO's Flow as is, so collectors receive DataAvailableEntity values rather
     * than a Boolean.
     */
    suspend fun isDataAvailable(): Flow<DataAvailableEntity?> {
        return dataAvailableDao.getDataAvailable()
    }

    suspend fun upsertDataAvailable(entity: DataAvailableEntity) {
        dataAvailableDao.upsertDataAvailable(entity)
    }

    suspend fun deleteDataAvailable() {
        dataAvailableDao.deleteAll()
    }
}
