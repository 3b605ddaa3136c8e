/*
 * Dagger module that supplies ApiService as ApiServiceImpl, built from the injected HttpClient and
 * the IoDispatcher-qualified CoroutineDispatcher.
 */
package com.velsator.stock_taking.di

import com.velsator.core.di.IoDispatcher
import com.velsator.stock_taking.network.ApiService
import com.velsator.stock_taking.network.ApiServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Module
@InstallIn(SingletonComponent::class)
object ApiServiceModule {
    /**
     * Singleton scope means one ApiServiceImpl is reused for the lifetime of the component that
     * includes this module.
     */
    @Provides
    @Singleton
    fun provideApiService(
        httpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService = ApiServiceImpl(httpClient, dispatcher)
}
