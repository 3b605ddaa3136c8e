/*
 * Provides the application-wide TimeRepository, built on whichever TrustedTimeService the
 * singleton component binds.
 */
package com.velsator.core.trustedTime.module

import com.velsator.core.trustedTime.repository.TimeRepository
import com.velsator.core.trustedTime.service.TrustedTimeService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Time Repository Module
 */
@Module
@InstallIn(SingletonComponent::class)
object TimeRepositoryModule {

    /**
     * Singleton here matches the class annotation, so every consumer receives the same repository.
     */
    @Provides
    @Singleton
    fun provideTimeRepository(trustedTimeService: TrustedTimeService): TimeRepository {
        return TimeRepository(trustedTimeService)
    }
}
