/*
 * Supplies the saved-outlet DAO and its repository as singletons, with the DAO taken from the
 * injected AppDatabase.
 */
package com.velsator.core.di

import com.velsator.core.roomDb.AppDatabase
import com.velsator.core.roomDb.dao.SavedOutletDao
import com.velsator.core.roomDb.repository.SavedOutletRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object SavedOutletRepositoryModule {

    /**
     * The DAO is retrieved once from the database and reused everywhere.
     */
    @Provides
    @Singleton
    fun provideSavedOutletDao(appDatabase: AppDatabase): SavedOutletDao {
        return appDatabase.savedOutletDao()
    }

    /**
     * The repository wraps the singleton DAO, so there is one shared instance for all consumers.
     */
    @Provides
    @Singleton
    fun provideSavedOutletRepository(savedOutletDao: SavedOutletDao): SavedOutletRepository {
        return SavedOutletRepository(savedOutletDao)
    }
}
