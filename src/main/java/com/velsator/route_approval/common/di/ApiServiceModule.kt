/*
 * Supplies the dependency graph with one ApiService, built from HTTP clients and the IO coroutine
 * dispatcher that the graph already provides.
 */
package com.velsator.route_approval.common.di

import com.velsator.core.di.IoDispatcher
import com.velsator.core.network.ThirdPartyDoHttpClient
import com.velsator.route_approval.common.network.ApiService
import com.velsator.route_approval.common.network.ApiServiceImpl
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
     * Singleton scope means every injection point shares one ApiServiceImpl, and the clients it
     * holds, for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideApiService(
        httpClient: HttpClient,
        @ThirdPartyDoHttpClient doHttpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService = ApiServiceImpl(
        ktorClient = httpClient,
        doHttpClient = doHttpClient,
        dispatcher = dispatcher
    )
}
