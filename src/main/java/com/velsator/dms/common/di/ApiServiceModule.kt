/*
 * Tells Dagger how to build the one ApiService: two HttpClient instances and the IO dispatcher go
 * to ApiServiceImpl, and @Singleton keeps a single shared instance per component.
 */
package com.velsator.dms.common.di

import com.velsator.core.di.IoDispatcher
import com.velsator.core.network.ThirdPartyDoHttpClient
import com.velsator.dms.common.network.ApiService
import com.velsator.dms.common.network.ApiServiceImpl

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

    @Provides
    @Singleton
    fun provideApiService(
        httpClient: HttpClient,
        @ThirdPartyDoHttpClient doHttpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService = ApiServiceImpl(httpClient, doHttpClient, dispatcher)
}
