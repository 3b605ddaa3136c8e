/*
 * Wraps the injected MerchandiseDao, turning insert and update results into Booleans and passing
 * reads, counts and deletes through unchanged. Reads select records by outlet and date string, by
 * id, or by an integer sync status.
 */
package com.velsator.core.roomDb.repository

import com.velsator.core.roomDb.dao.MerchandiseDao
import com.velsator.core.roomDb.entity.MerchandiseEntity
import javax.inject.Inject

class MerchandiseRepository @Inject constructor(val merchandiseDao: MerchandiseDao) {

    suspend fun saveMerchandise(merchandiseEntity: MerchandiseEntity): Boolean {
        val insertResult = merchandiseDao.insetMerchandiseData(merchandiseEntity)
        // Any positive value returned by the insert counts as success, and zero or a negative
        // value gives false.
        return insertResult > 0
    }

    suspend fun getMerchandiseListByOutletId(outletId: Int, todayDate: String): List<MerchandiseEntity> {
        return merchandiseDao.getMerchandiseListByOutletId(outletId, todayDate)
    }

    suspend fun updateMerchandise(merchandiseEntity: MerchandiseEntity): Boolean {
        val updateResult = merchandiseDao.updateMerchandise(merchandiseEntity)
        // The updated-row count is converted with toInt, so one or more changed rows returns true.
        return updateResult.toInt() > 0
    }


    suspend fun getMerchandiseById(id: Int): MerchandiseEntity? {
        // The id is passed as is to the DAO's outlet-named query.
        return merchandiseDao.getMerchandiseByOutletId(id)
    }

    suspend fun deleteMerchandiseById(id: Int): Int {
        // Returns the DAO's deleted-row count unchanged.
        return merchandiseDao.deleteMerchandiseByOutletId(id)
    }

    suspend fun deleteAllMerchandise(): Int {
        return merchandiseDao.deleteAll()
    }

    suspend fun deleteMerchandise(merchandiseEntity: MerchandiseEntity): Int {
        return merchandiseDao.deleteMerchandise(merchandiseEntity)
    }

    suspend fun getCountByOutletId(id: Int): Int {
        return merchandiseDao.getCountByOutletId(id)
    }

    suspend fun getMerchandiseBySyncStatus(isSynced: Int): List<MerchandiseEntity> {
        return merchandiseDao.getMerchandiseBySyncStatus(isSynced)
    }

}
