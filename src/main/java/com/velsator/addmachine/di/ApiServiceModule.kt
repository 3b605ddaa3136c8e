/*
 * Dagger module that gives the graph one shared ApiService: it builds ApiServiceImpl from the
 * injected HttpClient and the CoroutineDispatcher qualified with IoDispatcher.
 */
package com.velsator.addmachine.di

import com.velsator.addmachine.domain.network.ApiService
import com.velsator.addmachine.domain.network.ApiServiceImpl
import com.velsator.core.di.IoDispatcher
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
     * Singleton scope means every consumer in the component gets the same instance, and so the
     * same client and dispatcher.
     */
    @Singleton
    @Provides
    fun provideApiService(
        httpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService =
        ApiServiceImpl(httpClient, dispatcher)
}
