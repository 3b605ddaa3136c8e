package com.norlavex.spro.common.api

import com.velsator.core.network.LoggingInterceptor
import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
abstract class LoggingModule {

    @Binds
    @Singleton
    abstract fun bindLoggingInterceptor(apiLoggingInterceptor: ApiLoggingInterceptor): LoggingInterceptor
}
