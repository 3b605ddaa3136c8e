/*
 * Tells Hilt to satisfy every UploadDataRepository request with a single UploadDataRepositoryImpl,
 * which Hilt must be able to construct itself.
 */
package com.norlavex.spro.common.di

import com.norlavex.spro.common.repository.UploadDataRepositoryImpl
import com.velsator.core.shared.db.UploadDataRepository

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class UploadDataRepositoryModule {

    @Binds
    @Singleton
    abstract fun bindUploadDataRepository(
        uploadDataRepositoryImpl: UploadDataRepositoryImpl
    ): UploadDataRepository
}
