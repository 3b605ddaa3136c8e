/*
 * Stores dealer-visit stock lines grouped by uid, each tagged with a stockType of DAMAGE, PRESENT,
 * SHORT_EXPIRY or SLOW_MOVING. replaceByUid swaps a uid's whole set in one transaction. Flow
 * queries keep per-type counts of lines with positive quantity live for observers. The suspend
 * lists return the same filtered lines ordered by itemCode, and getLocalPhotoPath lists photos
 * that have no remoteUrl yet.
 */
package com.velsator.core.roomDb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.velsator.core.roomDb.entity.DealerVisitStockEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface DealerVisitStockDao {

    @Query("DELETE FROM dealer_visit_stock")
    suspend fun deleteAll()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(items: List<DealerVisitStockEntity>)

    @Query("SELECT * FROM dealer_visit_stock WHERE uid = :uid ORDER BY itemCode")
    fun getItemsByUidAsFlow(uid: Int): Flow<List<DealerVisitStockEntity>>

    @Query("DELETE FROM dealer_visit_stock WHERE uid = :uid")
    suspend fun deleteByUid(uid: Int)

    /**
     * Runs the delete and the insert in one transaction, so Flow observers never see the uid with
     * its old rows gone and the new ones still missing.
     */
    @Transaction
    suspend fun replaceByUid(uid: Int, newItems: List<DealerVisitStockEntity>) {
        deleteByUid(uid)
        // An empty list leaves the uid with no rows; the insert is skipped because there is
        // nothing to write.
        if (newItems.isNotEmpty()) insert(newItems)
    }

    @Query("SELECT * FROM dealer_visit_stock ORDER BY itemCode")
    fun getAllAsFlow(): Flow<List<DealerVisitStockEntity>>

    // Damage
    @Query("SELECT COUNT(*) FROM dealer_visit_stock WHERE uid = :uid AND stockType = 'DAMAGE' AND quantity > 0")
    fun damagedStockCount(uid: Int): Flow<Int>

    // Present
    @Query("SELECT COUNT(*) FROM dealer_visit_stock WHERE uid = :uid AND stockType = 'PRESENT' AND quantity > 0")
    fun presentStockCount(uid: Int): Flow<Int>

    @Query("SELECT COUNT(*) FROM dealer_visit_stock WHERE uid = :uid AND stockType = 'SHORT_EXPIRY' AND quantity > 0")
    fun shortExpiryStockCount(uid: Int): Flow<Int>

    @Query("SELECT COUNT(*) FROM dealer_visit_stock WHERE uid = :uid AND stockType = 'SLOW_MOVING' AND quantity > 0")
    fun slowMovingStockCount(uid: Int): Flow<Int>


    @Query("SELECT * FROM dealer_visit_stock WHERE uid = :uid AND stockType = 'PRESENT' AND quantity > 0 ORDER BY itemCode")
    suspend fun getAllPresentStock(uid:Int): List<DealerVisitStockEntity>

    @Query("SELECT * FROM dealer_visit_stock WHERE uid = :uid AND stockType = 'DAMAGE' AND quantity > 0 ORDER BY itemCode")
    suspend fun getAllDamageStock(uid:Int): List<DealerVisitStockEntity>

    @Query("SELECT * FROM dealer_visit_stock WHERE uid = :uid AND stockType = 'SHORT_EXPIRY' AND quantity > 0 ORDER BY itemCode")
    suspend fun getAllShortExpiryStock(uid: Int): List<DealerVisitStockEntity>

    @Query("SELECT * FROM dealer_visit_stock WHERE uid = :uid AND stockType = 'SLOW_MOVING' AND quantity > 0 ORDER BY itemCode")
    suspend fun getAllSlowMovingStock(uid: Int): List<DealerVisitStockEntity>

    /**
     * Returns the photo value of rows whose remoteUrl is still null, that is, photos held only as
     * a local path.
     */
    @Query("SELECT photo FROM dealer_visit_stock WHERE uid = :uid AND remoteUrl IS null")
    suspend fun getLocalPhotoPath(uid: Int): List<String>

}
