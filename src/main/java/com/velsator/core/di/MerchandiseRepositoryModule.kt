/*
 * Exposes the merchandise DAO and its repository as singletons, with the DAO coming from the
 * injected AppDatabase.
 */
package com.velsator.core.di

import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.dao.MerchandiseDao
import com.velsator.core.roomDb.repository.MerchandiseRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MerchandiseRepositoryModule {

    /**
     * The DAO is taken from the database once and then shared.
     */
    @Singleton
    @Provides
    fun provideMechandiseDao(appDatabase: AppDatabase): MerchandiseDao {
        return appDatabase.merchandiseDao()
    }

    /**
     * The repository is constructed around that single DAO, so every consumer uses the same
     * repository.
     */
    @Singleton
    @Provides
    fun provideMerchandiseRepository(merchandiseDao: MerchandiseDao): MerchandiseRepository {
        return MerchandiseRepository(merchandiseDao)
    }
}
