/*
 * Exposes the data-available DAO and the repository that wraps it as singletons, taken from the
 * injected AppDatabase.
 */
package com.velsator.core.di

import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.dao.DataAvailableDao
import com.velsator.core.roomDb.repository.DataAvailableRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DataAvailableRepositoryModule {

    /**
     * The DAO is fetched once from the database and then reused.
     */
    @Provides
    @Singleton
    fun provideDataAvailableDao(appDatabase: AppDatabase): DataAvailableDao {
        return appDatabase.dataAvailableDao()
    }

    /**
     * Built on the singleton DAO above, so every consumer shares one repository and one DAO.
     */
    @Provides
    @Singleton
    fun provideDataAvailableRepository(dataAvailableDao: DataAvailableDao): DataAvailableRepository {
        return DataAvailableRepository(dataAvailableDao)
    }
}
