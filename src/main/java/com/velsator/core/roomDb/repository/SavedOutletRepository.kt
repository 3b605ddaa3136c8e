/*
 * Saves, deletes and reads saved-outlet records through SavedOutletDao, passing each call straight
 * through.
 */
package com.velsator.core.roomDb.repository

import com.velsator.core.roomDb.dao.SavedOutletDao
import com.velsator.core.roomDb.entity.SavedOutletEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SavedOutletRepository @Inject constructor(
    val savedOutletDao: SavedOutletDao
) {

    suspend fun saveOutlet(savedOutletEntity: SavedOutletEntity) {
        savedOutletDao.insert(savedOutletEntity)
    }

    suspend fun saveOutlets(savedOutletEntities: List<SavedOutletEntity>) {
        // Inserts one entity per DAO call, in list order.
        savedOutletEntities.forEach { savedOutletDao.insert(it) }
    }

    /**
     * This is not a suspend function, so the delete runs on the caller's thread.
     */
    fun deleteOutlet(savedOutletEntity: SavedOutletEntity) {
        savedOutletDao.delete(savedOutletEntity)
    }

    suspend fun deleteAll(){
        savedOutletDao.deleteAll()
    }

    /**
     * The DAO's Flow is returned as it is, so callers collect the saved outlet as a stream.
     */
    fun getSavedOutlet(): Flow<SavedOutletEntity?> = savedOutletDao.getSavedOutlet()

    fun getSavedOutletById(outletId :Int) = savedOutletDao.getSavedOutletById(outletId)

}
