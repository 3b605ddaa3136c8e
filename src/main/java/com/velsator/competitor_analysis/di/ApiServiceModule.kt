/*
 * Binds ApiService for Dagger, building one ApiServiceImpl from the shared HttpClient and the IO
 * dispatcher.
 */
package com.velsator.competitor_analysis.di

import com.velsator.competitor_analysis.domin.network.ApiService
import com.velsator.competitor_analysis.domin.network.ApiServiceImpl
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
object ApiServiceModule{

    /**
     * Singleton scope means every injection point receives the same ApiServiceImpl instance.
     */
    @Provides @Singleton
    fun provideApiService(
        httpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ) : ApiService = ApiServiceImpl(httpClient, dispatcher)
}
