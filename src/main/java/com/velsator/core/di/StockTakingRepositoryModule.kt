/*
 * Exposes the stock-taking DAO and its repository as singletons, with the DAO obtained from the
 * injected AppDatabase.
 */
package com.velsator.core.di

import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.dao.StockTakingDao
import com.velsator.core.roomDb.repository.StockTakingRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object StockTakingRepositoryModule {

    /**
     * The DAO is fetched once from the database and then reused.
     */
    @Provides
    @Singleton
    fun provideStockTakingDao(appDatabase: AppDatabase): StockTakingDao {
        return appDatabase.stockTakingDao()
    }

    /**
     * The repository is built on the singleton DAO, so every injection shares a single repository.
     */
    @Provides
    @Singleton
    fun provideStockTakingRepository(stockTakingDao: StockTakingDao): StockTakingRepository {
        return StockTakingRepository(stockTakingDao)
    }
}
