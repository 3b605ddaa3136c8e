/*
 * Wraps StockTakingDao for stock-taking records, passing each call straight through as a suspend
 * function, so callers must run it in a coroutine. Save and update turn the DAO's numeric result
 * into a Boolean, while the delete and count methods return the DAO's Int unchanged. No state is
 * held beyond the injected DAO.
 */
package com.velsator.core.roomDb.repository

import com.velsator.core.roomDb.dao.StockTakingDao
import com.velsator.core.roomDb.entity.StockTakingEntity

import javax.inject.Inject

class StockTakingRepository @Inject constructor(
    val stockTakingDao: StockTakingDao
) {

    /**
     * Returns true only when the DAO's insert result is above zero; zero or a negative result
     * gives false.
     */
    suspend fun saveStock(stockTakingEntity: StockTakingEntity): Boolean {
        return stockTakingDao.insetStockTakingData(stockTakingEntity) > 0
    }

    suspend fun getStockListByOutletId(outletId :Int, todayDate:String): List<StockTakingEntity> {
        return stockTakingDao.getStockTakingListByOutletId(outletId,todayDate)
    }
    /**
     * Same rule as saveStock: a DAO result of 0 becomes false.
     */
    suspend fun updateStockTaking(stockTakingEntity: StockTakingEntity): Boolean {
        return stockTakingDao.updateStockTaking(stockTakingEntity) > 0
    }

    suspend fun getStockTakingById(id: Int): StockTakingEntity? {
        return stockTakingDao.getStockTakingByOutletId(id)
    }

    suspend fun deleteStockTakingById(id:Int): Int {
        return stockTakingDao.deleteStockTakingByOutletId(id)
    }
    suspend fun deleteAllStockTaking(): Int {
        return stockTakingDao.deleteAll()
    }

    suspend fun deleteStockTaking(stockTakingEntity: StockTakingEntity): Int {
        return stockTakingDao.deleteStockTaking(stockTakingEntity)
    }

    suspend fun getCountByOutletId(id:Int): Int {
        return stockTakingDao.getCountByOutletId(id)
    }

    /**
     * The sync status is an Int flag passed to the DAO as given.
     */
    suspend fun getStockBySyncStatus(isSynced: Int): List<StockTakingEntity> {
        return stockTakingDao.getStockTakingBySyncStatus(isSynced)
    }
}
