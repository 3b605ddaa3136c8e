/*
 * Dagger module that provides ApiService as an ApiServiceImpl built from the injected HttpClient
 * and the @IoDispatcher-qualified dispatcher; @Singleton gives one instance per component.
 */
package com.velsator.order.di

import com.velsator.core.di.IoDispatcher
import com.velsator.order.data.source.ApiService
import com.velsator.order.data.source.ApiServiceImpl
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
        return ApiServiceImpl(
            httpClient = httpClient,
            dispatcher = dispatcher
        )
    }
}
