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
        val res = merchandiseDao.getMerchandiseListByOutletId(outletId, todayDate)
        return res
    }

    suspend fun updateMerchandise(merchandiseEntity: MerchandiseEntity): Boolean {
        val updateResult = merchandiseDao.updateMerchandise(merchandiseEntity)
        // The updated-row count is converted with toInt, so one or more changed rows returns true.
        return updateResult.toInt() > 0
    }


    suspend fun getMerchandiseById(id: Int): MerchandiseEntity? {
        // The id is passed as is to the DAO's outlet-named query.
        val res = merchandiseDao.getMerchandiseByOutletId(id)
        return res
    }

    suspend fun deleteMerchandiseById(id: Int): Int {
        // Returns the DAO's deleted-row count unchanged.
        val res = merchandiseDao.deleteMerchandiseByOutletId(id)
        return res
    }

    suspend fun deleteAllMerchandise(): Int {
        val res = merchandiseDao.deleteAll()
        return res
    }

    suspend fun deleteMerchandise(merchandiseEntity: MerchandiseEntity): Int {
        val res = merchandiseDao.deleteMerchandise(merchandiseEntity)
        return res
    }

    suspend fun getCountByOutletId(id: Int): Int {
        val res = merchandiseDao.getCountByOutletId(id)
        return res
    }

    suspend fun getMerchandiseBySyncStatus(isSynced: Int): List<MerchandiseEntity> {
        val res = merchandiseDao.getMerchandiseBySyncStatus(isSynced)
        return res
    }

}
