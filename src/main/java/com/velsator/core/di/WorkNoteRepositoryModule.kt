/*
 * Wires the Room-backed work-note data layer into Dagger. Each DAO is read from the shared
 * AppDatabase, and the repository is assembled from those four DAOs. Every binding is a singleton,
 * so within one component the DAOs and the repository are created once and reused.
 */
package com.velsator.core.di

import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.dao.AssetTrackingDao
import com.velsator.core.roomDb.dao.DealerVisitStockDao
import com.velsator.core.roomDb.dao.DistributorWorkNoteDao
import com.velsator.core.roomDb.dao.WorkNoteDao
import com.velsator.core.roomDb.repository.WorkNoteRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object WorkNoteRepositoryModule {
    @Provides
    @Singleton
    fun provideWorkNoteDao(appDatabase: AppDatabase): WorkNoteDao {
        return appDatabase.workNoteDao()
    }

    @Provides
    @Singleton
    fun provideAssetMonitoringDao(appDatabase: AppDatabase): AssetTrackingDao {
        return appDatabase.assetTrackingDao()
    }

    @Provides
    @Singleton
    fun provideDistributorWorkNoteDao(appDatabase: AppDatabase): DistributorWorkNoteDao {
        return appDatabase.distributorWorkNoteDao()
    }

    @Provides
    @Singleton
    fun provideDealerStockVisitDao(appDatabase: AppDatabase): DealerVisitStockDao {
        return appDatabase.dealerVisitStockDao()
    }

    /**
     * Dagger fills these parameters from the providers above, so the repository receives the same
     * cached DAO instances that any other consumer gets.
     */
    @Provides
    @Singleton
    fun provideWorkNoteRepository(
        workNoteDao: WorkNoteDao,
        assetMonitoringDao: AssetTrackingDao,
        distributorWorkNoteDao: DistributorWorkNoteDao,
        dealerStockVisitDao: DealerVisitStockDao
    ): WorkNoteRepository {
        return WorkNoteRepository(
            workNoteDao, assetMonitoringDao, distributorWorkNoteDao, dealerStockVisitDao
        )
    }
}
