/*
 * Dagger module that creates a single ApiService per singleton component and a ProductRepository
 * wrapping that same ApiService.
 */
package com.velsator.product_problem.di

import com.velsator.core.di.IoDispatcher
import com.velsator.core.network.ThirdPartyCrmHttpClient
import com.velsator.product_problem.data.reopsitory.ProductRepository
import com.velsator.product_problem.data.source.remote.ApiService
import com.velsator.product_problem.data.source.remote.ApiServiceImpl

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
        @ThirdPartyCrmHttpClient crmClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService {
        // Both HttpClient arguments go to ApiServiceImpl in this order, along with the IO
        // dispatcher.
        return ApiServiceImpl(httpClient, crmClient, dispatcher) // Pass both clients
    }

    @Provides
    @Singleton
    fun provideRepository(
        apiService: ApiService
    ): ProductRepository {
        return ProductRepository(apiService)
    }
}
