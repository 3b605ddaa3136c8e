/*
 * Supplies the image DAO and its repository as singletons built from the injected AppDatabase.
 */
package com.velsator.core.di

import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.dao.MarkiImageDao
import com.velsator.core.roomDb.repository.MarkiImageRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MarkiImageRepositoryModule {

    /**
     * The DAO is obtained once from the database instance.
     */
    @Provides
    @Singleton
    fun provideMarkiImageDao(appDatabase: AppDatabase): MarkiImageDao {
        return appDatabase.markiImageDao()
    }

    /**
     * The repository wraps the shared DAO, so all callers go through one instance.
     */
    @Provides
    @Singleton
    fun provideMarkiImageRepository(dao: MarkiImageDao): MarkiImageRepository {
        return MarkiImageRepository(dao)
    }
}
