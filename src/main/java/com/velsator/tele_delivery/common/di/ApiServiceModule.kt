/*
 * Tells Dagger how to build the ApiService by passing the shared HttpClient and the
 * IoDispatcher-qualified dispatcher to ApiServiceImpl.
 */
package com.velsator.tele_delivery.common.di

import com.velsator.core.di.IoDispatcher
import com.velsator.tele_delivery.common.network.ApiService
import com.velsator.tele_delivery.common.network.ApiServiceImpl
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
     * Scoped so that everything injected from the Singleton component shares one instance.
     */
    @Singleton
    @Provides
    fun provideApiService(
        httpClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService{
        return ApiServiceImpl(httpClient, dispatcher)
    }

}
