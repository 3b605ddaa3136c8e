/*
 * Supplies the network layer to Dagger: one ApiService built from the injected HttpClient and the
 * IO-qualified dispatcher, and one repository wrapping it, both singletons for the component.
 */
package com.velsator.visitor_request.di

import com.velsator.core.di.IoDispatcher
import com.velsator.visitor_request.data.repository.VisitorRequestRepository
import com.velsator.visitor_request.data.repository.VisitorRequestRepositoryImpl
import com.velsator.visitor_request.domain.repo.ApiService
import com.velsator.visitor_request.domain.repo.ApiServiceImpl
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
        crmClient: HttpClient,
        @IoDispatcher dispatcher: CoroutineDispatcher
    ): ApiService {
        return ApiServiceImpl(
            crmClient,
            dispatcher
        )
    }

    /**
     * Takes the ApiService binding above rather than building its own, so repository calls share
     * that one client.
     */
    @Provides
    @Singleton
    fun provideVisitorRequestRepository(
        apiService: ApiService
    ): VisitorRequestRepository {
        return VisitorRequestRepositoryImpl(apiService)
    }
}
