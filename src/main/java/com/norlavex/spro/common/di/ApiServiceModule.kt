/*
 * Registers one shared ApiService with Hilt, implemented by ApiServiceImpl, which receives the
 * graph's HttpClient and the CoroutineDispatcher qualified with @IoDispatcher; other modules must
 * provide both.
 */
package com.norlavex.spro.common.di

import com.norlavex.spro.spaceManagement.network.ApiService
import com.norlavex.spro.spaceManagement.network.ApiServiceImpl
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

    @Provides
    @Singleton
    fun provideApiService(
        httpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService {
        return ApiServiceImpl(httpClient, dispatcher)
    }
}
