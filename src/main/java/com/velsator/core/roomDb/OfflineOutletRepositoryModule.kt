/*
 * Dagger module that takes the OfflineOutletDao from an injected AppDatabase and wraps it in an
 * OfflineOutletRepository, both as singletons. The graph must also bind AppDatabase for these
 * providers to resolve.
 */
package com.velsator.core.roomDb

import com.velsator.core.roomDb.dao.OfflineOutletDao
import com.velsator.core.roomDb.repository.OfflineOutletRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object OfflineOutletRepositoryModule {

    @Provides
    @Singleton
    fun provideOfflineOutletDao(database: AppDatabase): OfflineOutletDao {
        return database.offlineOutletDao()
    }

    @Provides
    @Singleton
    fun provideOfflineOutletRepository(offlineOutletDao: OfflineOutletDao): OfflineOutletRepository {
        return OfflineOutletRepository(offlineOutletDao)
    }
}
