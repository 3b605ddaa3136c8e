/*
 * Tells Dagger to supply ApiService as a singleton ApiServiceImpl, built from the shared
 * HttpClient and IO dispatcher.
 */
package com.velsator.sos.common.di

import com.velsator.core.di.IoDispatcher
import com.velsator.sos.common.network.ApiService
import com.velsator.sos.common.network.ApiServiceImpl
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
        // Built by hand here, so Dagger does not use ApiServiceImpl's @Inject constructor for this
        // binding.
        return ApiServiceImpl(httpClient, dispatcher)
    }
}
