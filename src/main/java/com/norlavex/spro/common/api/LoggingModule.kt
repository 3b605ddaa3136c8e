/*
 * Tells Hilt to supply ApiLoggingInterceptor wherever a LoggingInterceptor is injected, as one
 * instance for the whole app.
 */
package com.norlavex.spro.common.api

import com.velsator.core.network.LoggingInterceptor
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class LoggingModule {

    @Binds
    @Singleton
    abstract fun bindLoggingInterceptor(apiLoggingInterceptor: ApiLoggingInterceptor): LoggingInterceptor
}
