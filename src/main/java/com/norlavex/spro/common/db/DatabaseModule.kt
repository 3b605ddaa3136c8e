/*
 * Supplies app-wide singleton database objects to Hilt, each built from the application context: a
 * DBHandler, a CommonDao, an OrderDao exposed as ShareDataRepository, and a CommonDao exposed as
 * LocationRepository.
 */
package com.norlavex.spro.common.db

import android.content.Context

import com.norlavex.spro.common.db.dao.CommonDao
import com.norlavex.spro.common.db.dao.OrderDao
import com.velsator.core.shared.db.LocationRepository
import com.velsator.core.shared.db.ShareDataRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    @Provides
    @Singleton
    fun provideDBHandler(
        @ApplicationContext context: Context
    ): DBHandler {
        return DBHandler.open(context)
    }

    @Provides
    @Singleton
    fun provideCommonDao(
        @ApplicationContext context: Context
    ): CommonDao {
        return CommonDao(context)
    }

    @Provides
    @Singleton
    fun provideOrderDao(
        @ApplicationContext context: Context
    ): ShareDataRepository {
        return OrderDao(context)
    }

    @Provides
    @Singleton
    fun provideLocationRepository(
        @ApplicationContext context: Context
    ): LocationRepository {
        // Creates a second CommonDao, separate from the one provideCommonDao returns, so these two
        // injections never share an instance.
        return CommonDao(context)
    }
}
