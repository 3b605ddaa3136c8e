/*
 * Dagger module that provides one singleton ApiService. It is built from two HttpClient instances
 * and the IO-qualified coroutine dispatcher. All three are passed straight to ApiServiceImpl, in
 * constructor order.
 */
package com.velsator.support_ticket.di

import com.velsator.core.di.IoDispatcher
import com.velsator.core.network.ThirdPartyCrmHttpClient
import com.velsator.support_ticket.domain.repo.ApiService
import com.velsator.support_ticket.domain.repo.ApiServiceImpl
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
        return ApiServiceImpl(httpClient, crmClient, dispatcher)
    }
}
