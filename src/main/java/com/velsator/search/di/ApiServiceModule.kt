/*
 * Dagger module that binds ApiService to ApiServiceImpl over the injected Ktor HttpClient.
 */
package com.velsator.search.di

import com.velsator.search.network.ApiService
import com.velsator.search.network.ApiServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ApiServiceModule {

    @Provides
    @Singleton
    fun provideApiService(httpClient: HttpClient): ApiService {
        return ApiServiceImpl(httpClient)
    }
}
