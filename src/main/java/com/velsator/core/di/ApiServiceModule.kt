/*
 * Dagger module that supplies the app-wide ApiService, built on the shared HttpClient and the IO
 * dispatcher.
 */
package com.velsator.core.di

import com.velsator.core.network.ApiService
import com.velsator.core.network.ApiServiceImpl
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
     * The cast makes the declared return type ApiService, so the binding is keyed by the
     * interface, not by the implementation.
     */
    @Provides
    @Singleton
    fun provideApiService(
        httpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ) = ApiServiceImpl(
        ktorClient = httpClient,
        dispatcher = dispatcher
    ) as ApiService

}
