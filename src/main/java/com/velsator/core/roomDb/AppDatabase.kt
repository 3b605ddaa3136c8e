/*
 * Holds the app's Room database and exposes one DAO accessor for each group of tables. getDatabase
 * returns the cached instance when one is set; otherwise it builds a database under a lock and
 * caches it. Two wipe methods differ in scope: one clears every table, the other clears only the
 * tables behind seven of the DAOs.
 */
package com.velsator.core.roomDb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import com.velsator.core.roomDb.dao.AssetTrackingDao
import com.velsator.core.roomDb.dao.DataAvailableDao
import com.velsator.core.roomDb.dao.DealerVisitStockDao
import com.velsator.core.roomDb.dao.DistributorWorkNoteDao
import com.velsator.core.roomDb.dao.MarkiImageDao
import com.velsator.core.roomDb.dao.MerchandiseDao
import com.velsator.core.roomDb.dao.OfflineOutletDao
import com.velsator.core.roomDb.dao.SavedOutletDao
import com.velsator.core.roomDb.dao.StockTakingDao
import com.velsator.core.roomDb.dao.WorkNoteDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun offlineOutletDao(): OfflineOutletDao
    abstract fun markiImageDao(): MarkiImageDao
    abstract fun workNoteDao(): WorkNoteDao
    abstract fun stockTakingDao(): StockTakingDao
    abstract fun assetTrackingDao(): AssetTrackingDao
    abstract fun dataAvailableDao(): DataAvailableDao
    abstract fun merchandiseDao(): MerchandiseDao
    abstract fun savedOutletDao(): SavedOutletDao
    abstract fun dealerVisitStockDao(): DealerVisitStockDao
    abstract fun distributorWorkNoteDao(): DistributorWorkNoteDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                // Building from applicationContext keeps the database from holding a shorter-lived
                // context. fallbackToDestructiveMigration drops and recreates the tables when the
                // schema version changes without a migration, so all local data is lost.
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "sproRoomDb"
                ).fallbackToDestructiveMigration().build()
                INSTANCE = instance
                instance
            }
        }
    }

    /**
     * clearAllTables empties every table that this database manages.
     */
    suspend fun clearDatabase() {
        clearAllTables()

    }

    /**
     * Deletes through only seven DAOs, so offline outlet, marki image and saved outlet data
     * survive this call.
     */
    suspend fun clearAllRoomData() {
        assetTrackingDao().deleteAll()
        workNoteDao().deleteAll()
        merchandiseDao().deleteAll()
        stockTakingDao().deleteAll()
        dataAvailableDao().deleteAll()
        distributorWorkNoteDao().deleteAll()
        dealerVisitStockDao().deleteAll()
    }
}
