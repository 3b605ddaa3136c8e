/*
 * Hilt module that binds the Google-backed implementation as the single TrustedTimeService for the
 * whole application.
 */
package com.velsator.core.trustedTime.module

import com.velsator.core.trustedTime.service.GoogleTrustedTimeService
import com.velsator.core.trustedTime.service.TrustedTimeService

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Google Trusted Time Service Module
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class TimeModule {
    /**
     * Singleton scope means one service instance, and so one cached client, is shared by every
     * injection point.
     */
    @Binds
    @Singleton
    abstract fun bindTrustedTimeService(
        googleTrustedTimeService: GoogleTrustedTimeService
    ): TrustedTimeService
}
