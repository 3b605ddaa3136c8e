/*
 * Dagger module supplying one shared ApiService, built as ApiServiceImpl from the injected Ktor
 * HttpClient and the IoDispatcher-qualified dispatcher.
 */
package com.velsator.work_note.common.di

import com.velsator.core.di.IoDispatcher
import com.velsator.work_note.common.network.ApiService
import com.velsator.work_note.common.network.ApiServiceImpl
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
    ): ApiService = ApiServiceImpl(httpClient, dispatcher)
}
