/*
 * Builds the network ApiService for Dagger from an injected Ktor HttpClient and the dispatcher
 * qualified with IoDispatcher, returning it as the interface.
 */
package com.velsator.merchandise.di

import com.velsator.core.di.IoDispatcher
import com.velsator.merchandise.network.ApiService
import com.velsator.merchandise.network.ApiServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Module providing API service dependencies.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiServiceModule {
    
    /**
     * Provides the API service implementation.
     * 
     * @param httpClient Ktor HTTP client
     * @param dispatcher IO dispatcher for coroutines
     * @return API service implementation
     */
    @Provides
    @Singleton
    fun provideApiService(
        httpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService {
        // The Singleton scope makes Dagger run this once per component and reuse that one
        // ApiServiceImpl for every injection.
        return ApiServiceImpl(httpClient, dispatcher)
    }
}
